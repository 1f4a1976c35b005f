/*
 * Changes the account password. Three local checks come first: the old password is not empty, the
 * new one is not empty, and the new one matches its confirmation. Only then are the old and new
 * values posted to /user_api/change_password. An error status keeps the screen open with an alert
 * showing the server's message. Otherwise a message is shown, the stored credentials are refreshed
 * if a password had been saved, and the screen closes. The send button also reports a tracking
 * event on every tap.
 */
package kuo.android.app.page.login;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import java.util.HashMap;
import java.util.Map;

import app.net.ApiClient;
import com.dradadex.projectx.R;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.Logger;
import kuo.android.app.utils.encryption.AESencrp;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.ProgressHelper;

import org.json.JSONObject;

public class ResetPasswordActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "ResetPasswordActivity";
    EditText confirmPasswordInput;
    EditText newPasswordInput;
    EditText oldPasswordInput;

    /**
     * Checks run in order and stop at the first failure, each with its own message. For example,
     * old "abc", new "x1", confirm "x2" passes the first two checks and stops at the mismatch.
     * Only a full pass sends a request, and an exception from building it is printed with nothing
     * shown.
     */
    private void changePassword(View view) {
        try {
            hideKeyboard(this, view);
            if (this.oldPasswordInput.length() == 0) {
                ApplicationService.showMessage(this, "請輸入舊密碼", 18, 2);
            } else if (this.newPasswordInput.length() == 0) {
                ApplicationService.showMessage(this, "請輸入新密碼", 18, 2);
            } else if (!this.newPasswordInput.getText().toString().equals(this.confirmPasswordInput.getText().toString())) {
                ApplicationService.showMessage(this, "新密碼不相符", 18, 2);
            } else {
                JSONObject requestBody = new JSONObject();
                requestBody.put("currentPassword", this.oldPasswordInput.getText().toString());
                requestBody.put("password", this.newPasswordInput.getText().toString());
                LoadingDialog.getInstance(this).show("送出中");
                ApiClient.getInstance(this).post(this, "/user_api/change_password", requestBody, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LoadingDialog.dismiss();
                        ProgressHelper.hide();
                        try {
                            // A null response throws here and lands in the catch below, so no
                            // message is shown and the screen stays open.
                            Logger.error(ResetPasswordActivity.TAG, "response : " + response.toString());
                            if ("error".equals(response.optString("status"))) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(ResetPasswordActivity.this, R.style.alertDialog);
                                // A null listener on the neutral button simply closes the dialog,
                                // and the form keeps its input for another try.
                                builder.setTitle((CharSequence) "錯誤").setMessage((CharSequence) response.optString("msg")).setNeutralButton((CharSequence) "知道了", (DialogInterface.OnClickListener) null);
                                builder.create().show();
                                return;
                            }
                            // optString gives "" when msg is missing, which selects the fixed
                            // success text instead.
                            if (!"".equals(response.optString("msg"))) {
                                ApplicationService.showMessage(ResetPasswordActivity.this, response.optString("msg"), 18, 2);
                            } else {
                                ApplicationService.showMessage(ResetPasswordActivity.this, "密碼變更成功", 18, 2);
                            }
                            // Update the stored credentials only when a password was saved before
                            SharedPreferences prefs = ApplicationService.getPreferences();
                            if (!"".equals(prefs.getString("password", ""))) {
                                // The stored email is reused and only the password changes. The
                                // password is encrypted by AESencrp with
                                // ApplicationService.siteName as the first argument, and its raw
                                // text is read from the field when the response arrives.
                                ApplicationService.storeCredentials(prefs.getString("email", ""), AESencrp.encrypt(ApplicationService.siteName, ResetPasswordActivity.this.newPasswordInput.getText().toString()));
                            }
                            ResetPasswordActivity.this.finish();
                            ResetPasswordActivity.this.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_password);
        this.oldPasswordInput = findViewById(R.id.oldPasswordInput);
        this.newPasswordInput = findViewById(R.id.newPasswordInput);
        this.confirmPasswordInput = findViewById(R.id.confirmPasswordInput);
        ((Button) findViewById(R.id.cancelButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ResetPasswordActivity.this.hideKeyboard(ResetPasswordActivity.this, v);
                // Cancel closes the screen without sending anything.
                ResetPasswordActivity.this.finish();
                ResetPasswordActivity.this.overridePendingTransition(R.anim.close_enter, R.anim.close_exit);
            }
        });
        ((Button) findViewById(R.id.sendButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // changePassword returns as soon as it has validated and queued the request, so
                // the tracking event below is sent for every tap, including taps that fail
                // validation.
                ResetPasswordActivity.this.changePassword(v);
                Map<String, String> attributes = new HashMap<>();
                attributes.put("ref", "a_passwordEdit_send");
                attributes.put("event", "password_edit");
                ApplicationService.sendDejavuTrackingNew(ResetPasswordActivity.this, attributes);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
