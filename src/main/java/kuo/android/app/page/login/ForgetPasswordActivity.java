package kuo.android.app.page.login;

import android.os.Bundle;
import android.util.Patterns;
import android.widget.EditText;

import com.android.volley.Response;
import com.dradadex.projectx.R;

import org.json.JSONObject;

import app.net.ApiClient;
import kuo.android.app.base.MyBaseAppCompatActivity;
import kuo.android.app.utils.ApplicationService;
import kuo.android.app.view.LoadingDialog;

/**
 * Forgotten password (opened from LoginActivity): the e-mail goes to /user_api/forget_password, which
 * mails the member a link to set a new password; the server's message is shown and the screen closes.
 */
public class ForgetPasswordActivity extends MyBaseAppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_forget_password);
        EditText emailInput = findViewById(R.id.emailInput);
        findViewById(R.id.sendButton).setOnClickListener(v -> {
            hideKeyboard(this, v);
            String email = emailInput.getText().toString().trim();
            if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                ApplicationService.showMessage(this, "請輸入正確的email格式", 18, 2);
                return;
            }
            JSONObject body = new JSONObject();
            try {
                body.put("email", email);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LoadingDialog.show(this).setMessage("送出中");
            ApiClient.getInstance(this).postApi(this, "/user_api/forget_password", body, (Response.Listener<JSONObject>) response -> {
                LoadingDialog.dismiss();
                if (response != null && "success".equals(response.optString("status"))) {
                    ApplicationService.showMessage(this, response.optString("msg"), 18, 2);
                    finish();
                }
            });
        });
    }
}
