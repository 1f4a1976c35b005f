package kuo.android.app.utils.callback;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import kuo.android.app.utils.Logger;

/**
 * Notes whether the device has a working network. ApiClient calls it directly (with a null intent)
 * when a host cannot be resolved; isConnected then tells the screens whether the device is offline.
 */
public class NetworkStatusReceiver extends BroadcastReceiver {
    private static final String TAG = "NetworkStatusReceiver";
    public static volatile boolean isConnected = true;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = manager == null ? null : manager.getNetworkCapabilities(manager.getActiveNetwork());
        isConnected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Logger.debug(TAG, "connected: " + isConnected);
    }
}
