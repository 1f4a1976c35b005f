package app.screenshot;

import android.app.Activity;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;

import kuo.android.app.utils.Logger;

/** A screenshot the user took of a page: kept in the app's cache (screenshot.png) for the share sheet that follows. */
public final class ScreenshotHelper {
    private ScreenshotHelper() {
    }

    public static void handleScreenshot(Activity activity, Bitmap screenshot, String path) {
        File file = new File(activity.getCacheDir(), "screenshot.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (Exception e) {
            Logger.error("ScreenshotHelper", "screenshot " + path + " not kept: " + e);
        }
    }
}
