/*
 * First step of phone verification: the user enters a phone number, which is checked and posted to
 * /user_api/verify_number so an SMS code is sent. On success the screen opens
 * PhoneCaptchaVerifyActivity for a result, passing the number, the incoming "flag" extra and any
 * server message. When that screen returns 14 or 25, this one returns the same code and closes, so
 * its own caller receives the final outcome directly. The back button instead returns RESULT_OK.
 */
package kuo.android.app.page.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;

import app.net.ApiClient;
import com.dradadex.projectx.R;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.InputValidator;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.ProgressHelper;

import org.json.JSONObject;

public class PhoneVerifyActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "PhoneVerifyActivity";

    protected EditText phoneInput;
    protected Button nextButton;
    /**
     * Starts empty and is not assigned anywhere in this class; while it is empty, the exception in
     * the click handler never applies.
     */
    protected String verifiedPhone = "";
    /**
     * Read from the intent's "flag" extra (0 when absent) and passed unchanged to the captcha
     * screen.
     */
    private int verifyFlag = 0;

    protected void initTitleBar(String leftLabel) {
        View titleBar = findViewById(R.id.titleBar);
        TextView backButton = titleBar.findViewById(R.id.titleBarBack);
        ApplicationService.setCustomTypefaceText(backButton, leftLabel);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // RESULT_OK is neither 14 nor 25, the two codes this flow uses to report that the
                // code was accepted.
                PhoneVerifyActivity.this.setResult(RESULT_OK);
                PhoneVerifyActivity.this.finish();
                PhoneVerifyActivity.this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            }
        });
        ((TextView) titleBar.findViewById(R.id.titleBarTitle)).setText("驗證手機號碼");
        ((TextView) titleBar.findViewById(R.id.titleBarPrevious)).setText("< 付款資訊");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_verify);
        ApplicationService.trackEvent(getString(R.string.screenPhoneVerify), "screen", null, null);
        if (getIntent() != null) {
            this.verifyFlag = getIntent().getIntExtra("flag", 0);
        }
        this.phoneInput = findViewById(R.id.phoneInput);
        this.nextButton = findViewById(R.id.phoneSubmit);
        bindNextButton();
    }

    /**
     * Also builds the title bar, so both are set up from onCreate through this one protected
     * method. It must run after nextButton is looked up, since it attaches a listener to it.
     */
    protected void bindNextButton() {
        initTitleBar("返回");
        this.nextButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneVerifyActivity.this.hideKeyboard(PhoneVerifyActivity.this, v);
                // An invalid number is still accepted when it equals the already verified phone
                if (!InputValidator.isValidPhone(PhoneVerifyActivity.this.phoneInput.getText().toString()) && (PhoneVerifyActivity.this.verifiedPhone == null || PhoneVerifyActivity.this.verifiedPhone.equals("") || !PhoneVerifyActivity.this.phoneInput.getText().toString().equals(PhoneVerifyActivity.this.verifiedPhone))) {
                    ApplicationService.showMessage(PhoneVerifyActivity.this, "請檢查你的電話", 16, 3);
                    return;
                }
                try {
                    // The button stays disabled while the request is pending and is re-enabled on
                    // any response or exception, so repeated taps do not send duplicate SMS
                    // requests.
                    PhoneVerifyActivity.this.nextButton.setEnabled(false);
                    LoadingDialog.getInstance(PhoneVerifyActivity.this).show("送出中");
                    JSONObject requestBody = new JSONObject();
                    requestBody.put("phone", PhoneVerifyActivity.this.phoneInput.getText().toString());
                    ApiClient.getInstance(PhoneVerifyActivity.this).post(PhoneVerifyActivity.this, "/user_api/verify_number", requestBody, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            LoadingDialog.dismiss();
                            ProgressHelper.hide();
                            PhoneVerifyActivity.this.nextButton.setEnabled(true);
                            if (response == null) {
                                Logger.error(PhoneVerifyActivity.TAG, "response null");
                                return;
                            }
                            Logger.error(PhoneVerifyActivity.TAG, "response : " + response.toString());
                            if (response.optString("status").equals("success")) {
                                // Only a success status moves on. An error status shows the
                                // server's msg, and any other status just unlocks the button.
                                Intent intent = new Intent(PhoneVerifyActivity.this, PhoneCaptchaVerifyActivity.class);
                                intent.putExtra("phone", PhoneVerifyActivity.this.phoneInput.getText().toString());
                                intent.putExtra("flag", PhoneVerifyActivity.this.verifyFlag);
                                if (!(response.optJSONObject("res") == null || "".equals(response.optJSONObject("res").optString("msg")))) {
                                    ApplicationService.showMessage(PhoneVerifyActivity.this, response.optJSONObject("res").optString("msg"), 16, 3);
                                    // The message is shown here and also forwarded, so the captcha
                                    // screen shows it again when it opens.
                                    intent.putExtra("msg", response.optJSONObject("res").optString("msg"));
                                }
                                // Request code 0 is not checked in onActivityResult; only the
                                // result code decides what happens next.
                                PhoneVerifyActivity.this.startActivityForResult(intent, 0);
                                PhoneVerifyActivity.this.overridePendingTransition(R.anim.forward_enter, R.anim.forward_exit);
                            } else if (response.optString("status").equals("error")) {
                                ApplicationService.showMessage(PhoneVerifyActivity.this, response.optString("msg"), 16, 3);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    PhoneVerifyActivity.this.nextButton.setEnabled(true);
                    LoadingDialog.dismiss();
                    ProgressHelper.hide();
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug(TAG, "result :" + String.valueOf(resultCode));
        // 14 and 25 both mean the code was accepted, and relaying them before finishing closes
        // both screens at once. Other codes, such as RESULT_OK from the captcha screen's back
        // button, leave this screen open for another try.
        if (resultCode == 14) {
            setResult(14);
            finish();
        } else if (resultCode == 25) {
            setResult(25);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
