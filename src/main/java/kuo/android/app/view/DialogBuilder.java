/*
 * Produces styled toast messages in three steps. A Builder collects gravity, typeface and padding,
 * build copies them into a new DialogBuilder, and getDialog copies them into a MessageDialog that
 * shows a custom-view toast. The shared instance from getInstance uses the default settings.
 */
package kuo.android.app.view;

import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import kuo.android.app.utils.ApplicationService;

/**
 * Builds the app's short message pop-up: create() gives a Builder for gravity, typeface and
 * padding; build().getDialog().show(text, color) shows the text in that style for a moment.
 */
public class DialogBuilder {
    /**
     * The singleton keeps the defaults: gravity -1, no typeface and 0 padding. build never returns
     * it.
     */
    private static DialogBuilder instance;

    private int gravity = -1;
    private Typeface typeface;
    private int padding;

    /**
     * The instance is created lazily, and the lock stops two threads from creating it twice.
     */
    public static synchronized DialogBuilder getInstance() {
        if (instance == null) {
            instance = new DialogBuilder();
        }
        return instance;
    }

    public Builder create() {
        return new Builder();
    }

    public MessageDialog getDialog() {
        // Each call takes a snapshot of this builder's settings.
        return new MessageDialog(gravity, typeface, padding);
    }

    public static class Builder {
        private int gravity = -1;
        private Typeface typeface;
        private int padding;

        /** -1 keeps the system's place for the message. */
        public Builder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public Builder setTypeface(Typeface typeface) {
            this.typeface = typeface;
            return this;
        }

        public Builder setPadding(int padding) {
            this.padding = padding;
            return this;
        }

        public DialogBuilder build() {
            // Each build gives a new, independent object, so one Builder can be built again after
            // further changes.
            DialogBuilder builder = new DialogBuilder();
            builder.gravity = gravity;
            builder.typeface = typeface;
            builder.padding = padding;
            return builder;
        }
    }

    /** The message itself: shown on the main thread with the application's context. */
    public static class MessageDialog {
        private final int gravity;
        private final Typeface typeface;
        private final int padding;

        MessageDialog(int gravity, Typeface typeface, int padding) {
            this.gravity = gravity;
            this.typeface = typeface;
            this.padding = padding;
        }

        public void show(String text, int color) {
            // Null or empty text shows nothing.
            if (text == null || text.isEmpty()) {
                return;
            }
            // Posting to the main looper lets show be called from any thread.
            new Handler(Looper.getMainLooper()).post(() -> {
                // The application context is used, so the toast does not depend on any one
                // activity.
                TextView view = new TextView(ApplicationService.companionInstance);
                view.setText(text);
                view.setTextColor(color);
                // padding is in px and is the same on all four sides.
                view.setPadding(padding, padding, padding, padding);
                if (typeface != null) {
                    view.setTypeface(typeface);
                }
                Toast toast = new Toast(ApplicationService.companionInstance);
                toast.setView(view);
                toast.setDuration(Toast.LENGTH_SHORT);
                // -1 keeps the system's default position. Any other gravity is used with zero
                // offsets.
                if (gravity != -1) {
                    toast.setGravity(gravity, 0, 0);
                }
                toast.show();
            });
        }
    }
}
