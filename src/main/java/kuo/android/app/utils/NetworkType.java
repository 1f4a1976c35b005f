/*
 * Reports the active network as one of three int constants, taken from the ConnectivityManager.
 */
package kuo.android.app.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The kind of network the device is on: WIFI, MOBILE or NONE. */
public class NetworkType {
    public static final int NONE = 0, WIFI = 1, MOBILE = 2;

    public static int getType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // When there is no connectivity service or no active network, the result is NONE.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return NONE;
        // Any connected network that is not Wi-Fi counts as MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? WIFI : MOBILE;
    }

    public static int getNetworkType(Context context) {
        return getType(context);
    }
}
