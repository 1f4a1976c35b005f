package kuo.android.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.ProgressBar;

/**
 * The one app-wide "busy" spinner: show puts it over a screen, hide (also dismiss, hideProgress)
 * takes it away wherever it was shown; request error paths call hide.
 */
public final class ProgressHelper {
    private static Dialog dialog;

    private ProgressHelper() {
    }

    public static synchronized void show(Context context) {
        hide();
        dialog = new Dialog(context);
        ProgressBar spinner = new ProgressBar(context);
        dialog.setContentView(spinner);
        dialog.getWindow().setGravity(Gravity.CENTER);
        dialog.setCancelable(false);
        dialog.show();
    }

    public static synchronized void hide() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            dialog = null;
        }
    }

    public static void dismiss() {
        hide();
    }

    public static void hideProgress() {
        hide();
    }
}
