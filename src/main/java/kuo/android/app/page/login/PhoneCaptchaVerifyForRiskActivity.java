/*
 * Variant of the code-entry screen that reuses all of the parent's countdown, resend and submit
 * logic. It replaces the verify body so it sends set_verify true and no type, and after the
 * parent's onCreate it shows a centered hint and makes the risk notice view visible.
 */
package kuo.android.app.page.login;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import org.json.JSONObject;

import com.dradadex.projectx.R;

public class PhoneCaptchaVerifyForRiskActivity extends PhoneCaptchaVerifyActivity {
    private TextView riskDetailView;
    private TextView riskHintView;

    @Override
    protected JSONObject buildVerifyParams() {
        JSONObject params = new JSONObject();
        try {
            params.put("phone", getIntent().getStringExtra("phone"));
            params.put("verify", this.phoneInput.getText().toString());
            params.put("set_verify", true);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return params;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates the layout, so the view lookups below must follow it.
        super.onCreate(savedInstanceState);
        this.riskHintView = findViewById(R.id.captchaHint);
        this.riskDetailView = findViewById(R.id.captchaRiskNotice);
        this.riskHintView.setText("＊為確保您的個資安全，\n請您驗證您的手機號碼");
        this.riskHintView.setGravity(Gravity.CENTER);
        this.riskHintView.setTextColor(getResources().getColor(R.color.riskHint));
        this.riskDetailView.setVisibility(View.VISIBLE);
    }
}
