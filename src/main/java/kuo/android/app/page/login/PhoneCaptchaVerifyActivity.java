/*
 * Second step of phone verification: the user types the SMS code sent to the phone number passed
 * in the launching intent, and the screen posts it to /user_api/verify. onCreate wires the views
 * and starts a one-second countdown that keeps the resend link waiting. When the countdown reaches
 * zero, the link posts the phone number to /user_api/verify_number again and, on success, restarts
 * the countdown. A successful verify that carries a server message shows a dialog whose button
 * returns result 25 or 14, chosen by the intent's "flag" extra, and then finishes.
 * buildVerifyParams is the request-body hook that subclasses override.
 */
package kuo.android.app.page.login;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.android.volley.Response;

import java.util.Timer;
import java.util.TimerTask;

import app.net.ApiClient;
import com.dradadex.projectx.R;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.utils.InputValidator;
import kuo.android.app.utils.Logger;
import kuo.android.app.view.LoadingDialog;
import kuo.android.app.view.ProgressHelper;

import org.json.JSONObject;

public class PhoneCaptchaVerifyActivity extends MyBaseAppCompatActivity {
    private static final String TAG = "PhoneCaptchaVerifyActivity";

    protected EditText phoneInput;
    protected Button verifyButton;
    protected TextView resendView;
    protected Timer countdownTimer;
    protected TimerTask countdownTask;
    /**
     * Seconds left before resend unlocks. It is reset to 60 on every startCountdown call and
     * decremented by each tick on the UI thread.
     */
    protected int countdownSeconds = 60;
    /**
     * Copied from the intent's "flag" extra in onCreate and 0 when that extra is absent. The value
     * 25 selects the coupon request type and result code 25; any other value gives result 14.
     */
    private int verifyFlag = 0;

    /**
     * Creates a new Timer on each call, so it relies on the previous one already being cancelled.
     * The old timer cancels itself at zero, and the resend link that restarts the countdown only
     * gets its listener at that point. Ticks run on the Timer thread but hop to the UI thread
     * because they touch views.
     */
    private void startCountdown() {
        this.countdownSeconds = 60;
        this.countdownTimer = new Timer();
        this.countdownTask = new TimerTask() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Each tick shows the current value and then decrements it. The first tick
                        // (delay 0) shows 60, the sixtieth shows 1 and leaves 0, and the tick
                        // after that, about 60 s in, lands here, stops the timer and unlocks
                        // resend.
                        if (PhoneCaptchaVerifyActivity.this.countdownSeconds <= 0) {
                            PhoneCaptchaVerifyActivity.this.countdownTimer.cancel();
                            PhoneCaptchaVerifyActivity.this.resendView.setText("未收到簡訊?再寄一次給我");
                            PhoneCaptchaVerifyActivity.this.resendView.setTextColor(PhoneCaptchaVerifyActivity.this.getResources().getColor(R.color.resendActive));
                            PhoneCaptchaVerifyActivity.this.resendView.setEnabled(true);
                            // The click listener that triggers a resend is attached only here,
                            // once the countdown has finished.
                            PhoneCaptchaVerifyActivity.this.resendView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PhoneCaptchaVerifyActivity.this.requestVerifyCode(v);
                                }
                            });
                            return;
                        }
                        PhoneCaptchaVerifyActivity.this.resendView.setText("未收到簡訊?再寄一次給我(" + PhoneCaptchaVerifyActivity.this.countdownSeconds-- + "秒)");
                        PhoneCaptchaVerifyActivity.this.resendView.setTextColor(PhoneCaptchaVerifyActivity.this.getResources().getColor(R.color.resendCountdown));
                    }
                });
            }
        };
        // A delay of 0 makes the first tick fire at once, then every 1000 ms after that.
        this.countdownTimer.schedule(this.countdownTask, 0, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_captcha_verify);

        // "msg" carries the server message that PhoneVerifyActivity forwards after the first SMS
        // request succeeds.
        if (getIntent().getStringExtra("msg") != null) {
            ApplicationService.showMessage(this, getIntent().getStringExtra("msg"), 16, 3);
        }
        if (getIntent() != null) {
            this.verifyFlag = getIntent().getIntExtra("flag", 0);
        }
        ApplicationService.trackEvent(getString(R.string.screenPhoneCaptchaVerify), "screen", null, null);
        initTitleBar();

        this.phoneInput = findViewById(R.id.captchaInput);
        this.verifyButton = findViewById(R.id.captchaSubmit);
        this.verifyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneCaptchaVerifyActivity.this.submitVerifyCode(v);
            }
        });
        // resendView must be assigned before startCountdown, because the first tick, queued
        // immediately, dereferences it.
        this.resendView = findViewById(R.id.captchaResend);
        startCountdown();
    }

    private void initTitleBar() {
        View titleBar = findViewById(R.id.titleBar);
        TextView backButton = titleBar.findViewById(R.id.titleBarBack);
        ApplicationService.setCustomTypefaceText(backButton, "返回");
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // PhoneVerifyActivity acts only on 14 and 25, so backing out leaves it open.
                PhoneCaptchaVerifyActivity.this.setResult(RESULT_OK);
                PhoneCaptchaVerifyActivity.this.finish();
                PhoneCaptchaVerifyActivity.this.overridePendingTransition(R.anim.back_enter, R.anim.back_exit);
            }
        });
        ((TextView) titleBar.findViewById(R.id.titleBarTitle)).setText("輸入驗證碼");
        ((TextView) titleBar.findViewById(R.id.titleBarPrevious)).setText("< 驗證手機");
    }

    /**
     * Disables the link first so repeated taps do not queue extra SMS requests while one is
     * pending. Every failure branch re-enables it, while success leaves it disabled until the
     * restarted countdown reaches zero.
     */
    private void requestVerifyCode(View view) {
        try {
            this.resendView.setEnabled(false);
            hideKeyboard(this, view);
            LoadingDialog.getInstance(this).show("送出中");
            JSONObject requestBody = new JSONObject();
            // The phone number comes from the launching intent, not from the input box, which
            // holds the code.
            requestBody.put("phone", getIntent().getStringExtra("phone"));
            ApiClient.getInstance(this).post(this, "/user_api/verify_number", requestBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LoadingDialog.dismiss();
                    ProgressHelper.hide();
                    if (response == null) {
                        Logger.error(PhoneCaptchaVerifyActivity.TAG, "response null");
                        PhoneCaptchaVerifyActivity.this.resendView.setEnabled(true);
                        return;
                    }
                    Logger.error(PhoneCaptchaVerifyActivity.TAG, "response : " + response.toString());
                    if (response.optString("status").equals("success")) {
                        PhoneCaptchaVerifyActivity.this.startCountdown();
                        // res.msg is shown only when res exists and its msg is non-empty.
                        // optString returns "" for a missing key, so both absent cases are
                        // skipped.
                        if (!(response.optJSONObject("res") == null || "".equals(response.optJSONObject("res").optString("msg")))) {
                            ApplicationService.showMessage(PhoneCaptchaVerifyActivity.this, response.optJSONObject("res").optString("msg"), 16, 3);
                        }
                    } else if (response.optString("status").equals("error")) {
                        PhoneCaptchaVerifyActivity.this.resendView.setEnabled(true);
                        ApplicationService.showMessage(PhoneCaptchaVerifyActivity.this, response.optString("msg"), 16, 3);
                    } else {
                        PhoneCaptchaVerifyActivity.this.resendView.setEnabled(true);
                    }
                }
            });
        } catch (Exception e) {
            // JSONObject.put can throw JSONException; any exception here undoes the UI lock just
            // as a failed response does.
            e.printStackTrace();
            LoadingDialog.dismiss();
            ProgressHelper.hide();
            this.resendView.setEnabled(true);
        }
    }

    /**
     * Refuses input that InputValidator.isValidCaptcha rejects before any network call. Otherwise
     * it locks the button, posts the body from buildVerifyParams (so subclass overrides apply),
     * and unlocks the button as soon as any response arrives.
     */
    private void submitVerifyCode(View view) {
        if (!InputValidator.isValidCaptcha(this.phoneInput.getText().toString())) {
            ApplicationService.showMessage(this, "請檢查你的驗證碼", 16, 3);
            return;
        }
        hideKeyboard(this, view);
        try {
            this.verifyButton.setEnabled(false);
            LoadingDialog.getInstance(this).show("送出中");
            JSONObject requestBody = buildVerifyParams();
            ApiClient.getInstance(this).post(this, "/user_api/verify", requestBody, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LoadingDialog.dismiss();
                    ProgressHelper.hide();
                    PhoneCaptchaVerifyActivity.this.verifyButton.setEnabled(true);
                    if (response == null) {
                        Logger.error(PhoneCaptchaVerifyActivity.TAG, "response null");
                        return;
                    }
                    Logger.error(PhoneCaptchaVerifyActivity.TAG, "response : " + response.toString());
                    if (response.optString("status").equals("success")) {
                        // On success with no res.msg nothing further happens and the screen stays
                        // open; the result is set only from the dialog button.
                        if (!(response.optJSONObject("res") == null || "".equals(response.optJSONObject("res").optString("msg")))) {
                            Dialog dialog = new AlertDialog.Builder(PhoneCaptchaVerifyActivity.this).setCustomTitle((View) null).setMessage(response.optJSONObject("res").optString("msg")).setPositiveButton((CharSequence) "確定", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialogInterface, int i) {
                                    dialogInterface.dismiss();
                                    // Example: flag 25 from the intent returns 25, while flag 0
                                    // (the default) or any other value returns 14.
                                    // PhoneVerifyActivity relays either code and closes as well.
                                    if (PhoneCaptchaVerifyActivity.this.verifyFlag == 25) {
                                        PhoneCaptchaVerifyActivity.this.setResult(25);
                                    } else {
                                        PhoneCaptchaVerifyActivity.this.setResult(14);
                                    }
                                    PhoneCaptchaVerifyActivity.this.finish();
                                }
                            }).create();
                            // Back presses and outside taps cannot dismiss the dialog, so the only
                            // way out is the button that sets the result and finishes.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.setCancelable(false);
                            dialog.show();
                        }
                    } else if (response.optString("status").equals("error")) {
                        ApplicationService.showMessage(PhoneCaptchaVerifyActivity.this, response.optString("msg"), 16, 3);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            this.verifyButton.setEnabled(true);
            LoadingDialog.dismiss();
            ProgressHelper.hide();
        }
    }

    /**
     * Puts the phone number from the intent and the entered code as "verify". A JSONException is
     * only printed, so a partly filled object is still returned and sent.
     */
    protected JSONObject buildVerifyParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", getIntent().getStringExtra("phone"));
            params.put("verify", this.phoneInput.getText().toString());
            // Flag 25 marks the new-coupon flow
            if (this.verifyFlag == 25) {
                params.put("type", "newCoupon");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        // Cancelling stops pending ticks from touching views after the activity is gone. Only the
        // most recent Timer is held in this field.
        if (this.countdownTimer != null) {
            this.countdownTimer.cancel();
        }
        super.onDestroy();
    }
}
