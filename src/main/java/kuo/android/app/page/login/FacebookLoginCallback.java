/*
 * Receives the outcome of the Facebook SDK login that LoginActivity starts when no access token is
 * cached, and turns it into the app's own sign-in or back into an idle screen. On success it shows
 * the activity's full-screen loading dialog and hands the Facebook user id and token to
 * User.login, whose answer reaches the activity's onLoginResult.
 */
package kuo.android.app.page.login;

import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginResult;

import kuo.android.app.model.User;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;

import com.dradadex.projectx.R;

class FacebookLoginCallback implements FacebookCallback<LoginResult> {

	final LoginActivity loginActivity;

	FacebookLoginCallback(LoginActivity loginActivity) {
		this.loginActivity = loginActivity;
	}

	@Override
	public void onSuccess(LoginResult loginResult) {
		Logger.error(LoginActivity.getTag(), "fb login onSuccess");
		ApplicationService.trackEvent(loginActivity.getString(R.string.loginCategory), "FB get login token success", null, null);
		LoginActivity.getLoadingDialog(loginActivity).show();
		// The flag read here was set to true by the Facebook click that registered this callback,
		// so the server sign-in runs as a Facebook login.
		User.login(LoginActivity.isFacebookLogin(loginActivity), loginResult.getAccessToken().getUserId(), loginResult.getAccessToken().getToken(), loginActivity, loginActivity);
	}

	@Override
	public void onCancel() {
		Logger.error(LoginActivity.getTag(), "fb login onCancel");
		ApplicationService.trackEvent(loginActivity.getString(R.string.loginCategory), "FB get login token cancel", null, null);
		// The Facebook click disabled both buttons, and no onLoginResult follows a cancel or an
		// error, so both paths must re-enable them here.
		LoginActivity.getLoginButton(loginActivity).setEnabled(true);
		LoginActivity.getFacebookButton(loginActivity).setEnabled(true);
	}

	@Override
	public void onError(FacebookException e) {
		Logger.error(LoginActivity.getTag(), "fb login onError");
		ApplicationService.trackEvent(loginActivity.getString(R.string.loginCategory), "FB get login token failed", null, null);
		e.printStackTrace();
		ApplicationService.showMessage(loginActivity, "登入失敗", 18, 2);
		LoginActivity.getLoginButton(loginActivity).setEnabled(true);
		LoginActivity.getFacebookButton(loginActivity).setEnabled(true);
	}
}
