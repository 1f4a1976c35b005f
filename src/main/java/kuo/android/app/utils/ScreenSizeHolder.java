/*
 * Stores the pixel size of the activity's default display in a static Point, which every
 * construction overwrites for all instances.
 */
package kuo.android.app.utils;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;

public class ScreenSizeHolder {

    private static Point screenSize;

    public ScreenSizeHolder(Activity source) {
        Display display = source.getWindowManager().getDefaultDisplay();
        screenSize = new Point();
        display.getSize(screenSize);
    }


}
