/*
 * Runs the sign-in screen, offering email-and-password login, Facebook login, registration and
 * password recovery. A login click disables buttons and calls User.login, and the answer arrives
 * in onLoginResult. On success that method stores encrypted credentials, posts login events on two
 * buses, registers the user with Intercom and finishes with loginFlag as the result code. The
 * Facebook path goes through the SDK when no access token is cached, and FacebookLoginCallback
 * reads this activity's private state through the package-level static accessors. loginFlag is
 * read from the launching intent or saved state, sent on to RegisterActivity, and combined with
 * returned result codes in onActivityResult.
 */
package kuo.android.app.page.login;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.android.volley.Response;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.dradadex.projectx.utils.XLog;

import io.intercom.android.sdk.Intercom;
import io.intercom.android.sdk.UserAttributes;
import io.intercom.android.sdk.identity.Registration;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import com.dradadex.projectx.R;

import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.model.AppConfig;
import kuo.android.app.model.Apps;
import kuo.android.app.model.GeneralCoupons;
import kuo.android.app.model.LoginRxMessage;
import kuo.android.app.model.RxBus;
import kuo.android.app.model.RxBus3;
import kuo.android.app.model.TextHolder;
import kuo.android.app.model.User;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.IntentKeys;
import kuo.android.app.utils.IntentRouter;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.callback.CouponsCallback;
import kuo.android.app.utils.encryption.AESencrp;
import kuo.android.app.view.DialogBuilder;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.base.MyBaseFragmentContainerActivity;
import kuo.android.app.view.ProgressHelper;

import org.json.JSONObject;

public class LoginActivity extends MyBaseAppCompatActivity implements CouponsCallback {

	private static final String TAG = "LoginActivity";
	private AppCompatImageView showPasswordIcon;
	private AppCompatImageView hidePasswordIcon;
	private Button loginButton;
	private Button facebookButton;
	private EditText emailInput;
	private EditText passwordInput;
	private TextView forgetPasswordView;
	private TextView registerView;
	private SharedPreferences preferences;
	private CallbackManager callbackManager;
	private Dialog loadingDialog;

	/**
	 * Read from the "flag" extra (default 102) or from saved state, forwarded to RegisterActivity,
	 * and returned as the result code after a successful login.
	 */
	private int loginFlag = 102;

	/**
	 * Set by whichever login button was clicked last; onLoginResult uses it to pick the success or
	 * failure tracking label, and FacebookLoginCallback passes it to User.login.
	 */
	private boolean isFacebookLogin = false;

	/**
	 * True only when the user key is non-null, not blank, not the literal text "null", and the
	 * user is not verified; onLoginResult relies on it to decide whether to open the enterprise
	 * page.
	 */
	private boolean isValidUser(User user){
		return user.getUserKey() != null && !user.getUserKey().isBlank() && !"null".equals(user.getUserKey()) && !user.isVerified();
	}

	// Accessors used by FacebookLoginCallback
	static Dialog getLoadingDialog(LoginActivity activity) {
		return activity.loadingDialog;
	}

	static Button getLoginButton(LoginActivity activity) {
		return activity.loginButton;
	}

	static Button getFacebookButton(LoginActivity activity) {
		return activity.facebookButton;
	}

	static boolean isFacebookLogin(LoginActivity activity) {
		return activity.isFacebookLogin;
	}

	static String getTag() {
		return TAG;
	}

	/**
	 * Called after a successful server login: Analytics gets the user id, Crashlytics gets the API
	 * client's id, then encrypted credentials are stored. For non-"fb" login types the email and
	 * password are read from the input fields at this moment; for "fb" the password stays empty
	 * and the email comes from the user. Any exception, including a null login type failing the
	 * equals call, clears stored credentials and resets the login state instead.
	 */
	private void saveCredentials(User user) {
		Logger.debug(TAG, "credentialSave");
		try {
			XLog.Companion.e(TAG, "user : " + user.toString());
			FirebaseAnalytics.getInstance(LoginActivity.this).setUserId(String.valueOf(user.getId()));
			FirebaseCrashlytics.getInstance().setUserId(ApiClient.peekInstance().getUserId());

			String password = "";
			String email;
			if (!user.getLoginType().equals("fb")) {
				password = AESencrp.encrypt(ApplicationService.siteName, passwordInput.getText().toString());
				email = AESencrp.encrypt(ApplicationService.siteName, emailInput.getText().toString());
				ApplicationService.setSavedFrom(emailInput.getText().toString());
			} else {
				email = AESencrp.encrypt(ApplicationService.siteName, user.getEmail());
				ApplicationService.setSavedFrom(user.getEmail());
			}
			ApplicationService.storeCredentials(email, password);
		} catch (Exception e) {
			ApplicationService.clearCredentials();
			ApplicationService.resetLoginState();
			e.printStackTrace();
		}
	}

	/**
	 * Opens an in-app web page titled for enterprise account activation only when isValidUser
	 * holds; otherwise it does nothing and onLoginResult goes straight on to finish.
	 */
	private void openEnterpriseAccount(User user) {
		if (isValidUser(user)) {
			Intent intent = new Intent(LoginActivity.this, MyBaseFragmentContainerActivity.class)
					.putExtra("fragmentType", getString(R.string.fragment_webview))
					.putExtra(IntentKeys.TITLE, "企業用戶帳號啟用")
					.putExtra(IntentKeys.URL, "https://shop.example/enterprise/register");
			IntentRouter.INSTANCE.navigateToWebView(this, intent, "");
		}
	}

	private boolean isValidEmail(CharSequence email) {
		return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
	}

	private void hidePassword(View view) {
		// Visible-password text keeps the text class, so the password is shown as plain text
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
		// This method is bound to the show icon, so the icons swap and the hide icon becomes the
		// one to tap to mask the text again.
		showPasswordIcon.setVisibility(View.INVISIBLE);
		hidePasswordIcon.setVisibility(View.VISIBLE);
	}

	private void showPassword(View view) {
		// Restores masked entry; bound to the hide icon, which swaps the icons back.
		passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
		showPasswordIcon.setVisibility(View.VISIBLE);
		hidePasswordIcon.setVisibility(View.INVISIBLE);
	}

	private void onLoginClick(View view) {
		Map params = new HashMap();
		params.put("ref", "a_login_send");
		params.put("event", "login");
		ApplicationService.sendDejavuTrackingNew(LoginActivity.this, params);

		hideKeyboard(LoginActivity.this, view);
		if (isValidEmail(emailInput.getText().toString())) {
			isFacebookLogin = false;

			// Only the email button is disabled; onLoginResult or onActivityResult re-enables it.
			loginButton.setEnabled(false);
			User.login(isFacebookLogin, emailInput.getText().toString(), passwordInput.getText().toString(), LoginActivity.this, LoginActivity.this);
			// This is the indicator that LoadingDialog.dismiss in onLoginResult closes; the
			// full-screen loadingDialog is used only on the Facebook paths.
			LoadingDialog.show(LoginActivity.this).setMessage("登入中");
		} else {
			ApplicationService.showMessage(LoginActivity.this, "請輸入正確的email格式", 18, 2);
		}
	}

	private void onCloseClick(View view) {
		hideKeyboard(LoginActivity.this, view);
		finish();
	}

	private void onForgetPasswordClick(View view) {
		tracker.logEvent("a_login_passwordForget");
		ApplicationService.trackEvent(getString(R.string.loginCategory), "forget password", null, null);
		Intent intent = new Intent(LoginActivity.this, ForgetPasswordActivity.class);
		startActivity(intent);
	}

	private void onFacebookLoginClick(View view) {
		Map params = new HashMap();
		params.put("ref", "a_login_facebook");
		params.put("event", "login");
		ApplicationService.sendDejavuTrackingNew(LoginActivity.this, params);

		// Set before the token check so both branches below, and the callback's later User.login,
		// run as Facebook logins.
		isFacebookLogin = true;

		loginButton.setEnabled(false);
		facebookButton.setEnabled(false);

		// Without a cached token, the SDK login opens and asks only for email permission; its
		// result returns through onActivityResult to callbackManager and then to
		// FacebookLoginCallback. With a token, the SDK is skipped and the server login starts at
		// once.
		if (AccessToken.getCurrentAccessToken() == null) {
			Logger.debug(TAG, "No AccessToken");
			LoginManager.getInstance().registerCallback(callbackManager, new FacebookLoginCallback(LoginActivity.this));
			LoginManager.getInstance().logInWithReadPermissions(LoginActivity.this, Arrays.asList("email"));
		} else {
			Logger.debug(TAG, "CurrentAccessToken found");
			loadingDialog.show();
			User.login(isFacebookLogin, AccessToken.getCurrentAccessToken().getUserId(), AccessToken.getCurrentAccessToken().getToken(), LoginActivity.this, LoginActivity.this);
		}
	}

	private void onRegisterClick(View view) {
		tracker.logEvent("a_login_registerAccount");
		ApplicationService.trackEvent(getString(R.string.loginCategory), "register", null, null);
		Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
		intent.putExtra("flag",loginFlag);
		// Request code 1; RegisterActivity gets loginFlag as "flag", and its result code is
		// handled in onActivityResult.
		startActivityForResult(intent, 1);
		LoginActivity.this.overridePendingTransition(R.anim.main_in, R.anim.detail_out);
	}

	/**
	 * Posts a TextHolder on RxBus and a LoginRxMessage on RxBus3, each only when that bus instance
	 * exists, so their subscribers learn of the login.
	 */
	private void reportLoginEvent() {
		RxBus rxBus = RxBus.INSTANCE;
		if (rxBus.getInstance() != null)
			rxBus.getInstance().post(new TextHolder());
		RxBus3 rxBus3 = RxBus3.INSTANCE;
		if (rxBus3.getInstance() != null)
			rxBus3.getInstance().post(new LoginRxMessage());
	}

	private void initViews() {
		Logger.debug(TAG, "setupViews");

		setContentView(R.layout.activity_login);
		facebookButton = findViewById(R.id.facebookLoginButton);
		emailInput = findViewById(R.id.emailInput);
		passwordInput = findViewById(R.id.passwordInput);
		forgetPasswordView = findViewById(R.id.forgetPasswordText);
		showPasswordIcon = findViewById(R.id.showPasswordIcon);
		hidePasswordIcon = findViewById(R.id.hidePasswordIcon);
		loginButton = findViewById(R.id.loginButton);
		registerView = findViewById(R.id.registerText);

		// Registration is hidden when Apps.isSpecialApp is true, so onRegisterClick can't be
		// reached from this screen there.
		if (Apps.isSpecialApp()) {
			registerView.setVisibility(View.GONE);
		}

		// This must exist before any Facebook click, since onFacebookLoginClick registers the
		// callback on it and onActivityResult forwards to it.
		callbackManager = CallbackManager.Factory.create();

		preferences = ApplicationService.getPreferences();

		// Fields are prefilled only if an email entry exists and the password entry is non-empty.
		// Both values are decrypted with the site name as key, and setText runs only after both
		// succeed, so a decryption failure prints the trace and leaves both fields empty.
		if (!preferences.contains("email") || "".equals(preferences.getString("password", ""))) {
			Logger.debug(TAG, "nopassowrd");
		} else {

			try {
				String email = AESencrp.decrypt(ApplicationService.siteName, preferences.getString("email", ""));
				String password = AESencrp.decrypt(ApplicationService.siteName, preferences.getString("password", ""));
				emailInput.setText(email);
				passwordInput.setText(password);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		showPasswordIcon.setOnClickListener(this::hidePassword);

		hidePasswordIcon.setOnClickListener(this::showPassword);

		loginButton.setOnClickListener(this::onLoginClick);

		Button closeButton = findViewById(R.id.closeButton);
		closeButton.setOnClickListener(this::onCloseClick);

		forgetPasswordView.setOnClickListener(this::onForgetPasswordClick);

		emailInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {


			}
		});

		passwordInput.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
			                              int after) {


			}

			@Override
			public void afterTextChanged(Editable s) {
				if (passwordInput.getText() != null && !passwordInput.getText().toString().isEmpty()) {
					if (passwordInput.getText().toString().equals("")) {

					}
				}


			}
		});

		// Full-screen and cancelable, so the back key can close it; it is shown by the Facebook
		// paths and dismissed in onLoginResult.
		loadingDialog = new Dialog(this, android.R.style.Theme_Black_NoTitleBar_Fullscreen);

		loadingDialog.setContentView(R.layout.loading_dialog_login);
		TextView scanTextView = loadingDialog.findViewById(R.id.scanText);
		scanTextView.setTypeface(ApplicationService.getIconTypeface());
		loadingDialog.setCancelable(true);

		// Builds and shows an informational dialog in the icon typeface every time the screen is
		// created.
		DialogBuilder.getInstance()
				.create()
				.setGravity(-1)
				.setTypeface(ApplicationService.getIconTypeface())
				.setPadding((int) getResources().getDimension(R.dimen.dialogPadding))
				.build().getDialog().show(getString(R.string.dialogText), getResources().getColor(R.color.dialogTextColor));

		facebookButton.setOnClickListener(this::onFacebookLoginClick);

		registerView.setOnClickListener(this::onRegisterClick);
	}

	@Override
	public void finish() {
		// Every finish, whether from the close button, onActivityResult or onLoginResult, plays
		// this exit transition.
		super.finish();
		LoginActivity.this.overridePendingTransition(R.anim.detail, R.anim.main_out);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent
			data) {
		super.onActivityResult(requestCode, resultCode, data);
		Logger.debug(TAG, "result :" + resultCode + " , flag : " + loginFlag);

		// Both buttons are re-enabled for any returning activity, whether Facebook login or
		// registration; the null checks guard against views not yet assigned.
		if (facebookButton != null)
			facebookButton.setEnabled(true);
		if (loginButton != null)
			loginButton.setEnabled(true);

		// Only a successful Facebook login result is forwarded to the SDK, which then calls
		// FacebookLoginCallback.onSuccess; the method returns without touching the result code.
		if (requestCode == CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode() && resultCode == RESULT_OK) {
			callbackManager.onActivityResult(requestCode, resultCode, data);
			return;
		} else {
			// For other results, launch flag 109 becomes this screen's result even if the activity
			// stays open.
			if (loginFlag == 109) {
				setResult(109);
			}

			// Codes 111, 112 and 113 from a returning activity become this screen's result after
			// the bus events; for example, 112 leads to reportLoginEvent, setResult(112) and
			// finish. Plain RESULT_OK finishes without setting a result here, keeping any result
			// set earlier.
			if (resultCode == 111 ||
					resultCode == 112 ||
					resultCode == 113) {
				reportLoginEvent();
				setResult(resultCode);
				finish();
			} else if (resultCode == RESULT_OK) {
				reportLoginEvent();
				finish();
			}
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		tracker.logScreen("login");
		super.onCreate(savedInstanceState);
		setTitle(getResources().getString(R.string.loginTitle));
		// A recreated screen takes its flag from onSaveInstanceState; getInt reads the boxed
		// Integer stored there, and a missing entry gives 0.
		if (savedInstanceState != null) {
			loginFlag = savedInstanceState.getInt("flag");
		} else {
			loginFlag = getIntent().getIntExtra("flag", 102);
		}

		initViews();

	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		Logger.error(TAG,"onSaveInstanceState");
		outState.putSerializable("flag",loginFlag);
	}

	/** Sign-in answers come through onLoginResult. */
	@Override
	public void onResult(Object result) {
	}

	@Override
	public void onLoginResult(User user) {
		// All three indicators are closed whichever login path started: the email path shows
		// LoadingDialog and the Facebook paths show loadingDialog.
		loadingDialog.dismiss();
		LoadingDialog.dismiss();
		ProgressHelper.dismiss();

		loginButton.setEnabled(true);
		facebookButton.setEnabled(true);

		// A null user or a negative id counts as failure: only the tracking event is sent, and the
		// screen stays open with both buttons usable again.
		if (user == null || user.getId() < 0) {
			Logger.debug(TAG,"user null");
			if(isFacebookLogin){
				ApplicationService.trackEvent(getString(R.string.loginCategory), "server FB login failed", null, null);
			} else {
				ApplicationService.trackEvent(getString(R.string.loginCategory), "server email login failed", null, null);
			}
			return;
		}
		if(isFacebookLogin){
			ApplicationService.trackEvent(getString(R.string.loginCategory), "server FB login success", null, null);
		}else{
			ApplicationService.trackEvent(getString(R.string.loginCategory), "server email login success", null, null);
		}
		try {
			Logger.error(TAG, "flag = " + loginFlag);
			// The success toast is skipped when the screen was launched with isFromMyCouponList or
			// when loginFlag is 111.
			if (!getIntent().getBooleanExtra("isFromMyCouponList", false)) {	//非從my coupon 跳轉
				if (loginFlag != 111) {
					ApplicationService.showMessage(LoginActivity.this, "登入成功!", 18, 2);
				}
			}
		} catch (Exception e) {
			Logger.debug(TAG,"login exception");
			ApplicationService.showMessage(LoginActivity.this,"登入失敗",18,2);
			e.printStackTrace();
			return;
		}

		try {
			// Credentials and analytics ids are set and the user refreshed before the bus events
			// and Intercom registration, and finish comes last so the result carries loginFlag.
			// Any exception here shows the failure message and leaves the screen open.
			saveCredentials(user);
			User.refresh();

			reportLoginEvent();

			Registration registration = Registration.create().withUserId(String.valueOf(user.getId()));

			Intercom.client().registerIdentifiedUser(registration);
			UserAttributes userAttributes = new UserAttributes.Builder().withEmail(user.getEmail()).build();
			Intercom.client().updateUser(userAttributes);
			Intercom.client().handlePushMessage();

			// Only for flag 114: posts the user id and the configured login event name to the
			// coupon endpoint on the secondary host, and on response reloads general coupons with
			// a callback that ignores them.
			if (loginFlag == 114) {
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("user_id", ApiClient.peekInstance().getUserId());
				jsonObject.put("event", AppConfig.getInstance().getLoginActivity());
				ApiClient.peekInstance().postJson(LoginActivity.this, ApiClient.secondaryHost , "/coupon_service/event/login", jsonObject, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {
						GeneralCoupons.load(LoginActivity.this, new CouponsCallback<GeneralCoupons>() {
							@Override
							public void onResult(GeneralCoupons coupons) {
							}
						});
					}
				});
			}

			openEnterpriseAccount(user);

			// The result code equals loginFlag and the data repeats it as "flag"; for example, a
			// launch with flag 114 returns 114.
			setResult(loginFlag, new Intent().putExtra("flag", loginFlag));
			finish();
		} catch (Exception e) {
			Logger.debug(TAG,"login exception");
			ApplicationService.showMessage(LoginActivity.this,"登入失敗",18,2);
			e.printStackTrace();
			return;
		}
	}
}
