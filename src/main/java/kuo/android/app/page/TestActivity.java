/*
 * Shows the activity_test layout and does nothing else.
 */
package kuo.android.app.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.dradadex.projectx.R;

public final class TestActivity extends AppCompatActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
    }
}
