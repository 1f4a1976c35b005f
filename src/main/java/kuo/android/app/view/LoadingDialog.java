package kuo.android.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one "please wait" dialog of the app: a spinner and a message. At most one shows at a time;
 * the static calls close whichever is showing.
 */
public class LoadingDialog {
    private static LoadingDialog current;
    private final Dialog dialog;
    private final TextView messageView;

    private LoadingDialog(Context context) {
        dialog = new Dialog(context);
        dialog.setCancelable(false);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        int pad = (int) (24 * context.getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(context));
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        content.addView(messageView);
        dialog.setContentView(content);
    }

    /** The dialog for this context, made anew when the last one belonged to another context. */
    public static synchronized LoadingDialog getInstance(Context context) {
        if (current == null || current.dialog.getContext() != context && !current.dialog.isShowing()) {
            current = new LoadingDialog(context);
        }
        return current;
    }

    public static LoadingDialog with(Context context) {
        return getInstance(context);
    }

    /** Shows the dialog for this context with no message yet. */
    public static LoadingDialog show(Context context) {
        LoadingDialog d = getInstance(context);
        d.dialog.show();
        return d;
    }

    /** Shows the last dialog again, if there is one. */
    public static void show() {
        if (current != null) {
            current.dialog.show();
        }
    }

    public LoadingDialog setMessage(String message) {
        messageView.setText(message);
        return this;
    }

    public LoadingDialog show(String message) {
        setMessage(message);
        dialog.show();
        return this;
    }

    public LoadingDialog showMessage(String message) {
        return show(message);
    }

    public LoadingDialog showLoading(String message) {
        return show(message);
    }

    public static boolean isShowing() {
        return current != null && current.dialog.isShowing();
    }

    /** Closes the dialog that shows, if any. */
    public static synchronized void dismiss() {
        if (current != null && current.dialog.isShowing()) {
            current.dialog.dismiss();
        }
    }

    public static void close() {
        dismiss();
    }

    public static void dismissDialog() {
        dismiss();
    }

    public static void dismissLoading() {
        dismiss();
    }

    public static void hideLoading() {
        dismiss();
    }
}
