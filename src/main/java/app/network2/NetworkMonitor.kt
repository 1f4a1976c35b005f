/*
 * Tracks whether any network offers internet access and reports changes to a ConnectionCallback.
 * Construction registers a callback for networks with the INTERNET capability. Each available or
 * lost event recomputes the overall state across all networks. isConnected answers on demand, and
 * shutdown unregisters the callback, after which no more events arrive.
 */
package app.network2

import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest

internal class NetworkMonitor(
    private val connectivityManager: ConnectivityManager,
    private val listener: ConnectionListener.ConnectionCallback
) : ConnectionListener {

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {
        override fun onAvailable(network: Network) = updateState(network, true)
        override fun onLost(network: Network) = updateState(network, false)
    }

    init {
        connectivityManager.registerNetworkCallback(
            NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build(),
            networkCallback
        )
    }

    /**
     * Null capabilities, such as those of a network that is already gone, yield false.
     */
    private fun hasInternetCapability(network: Network?): Boolean {
        val caps = connectivityManager.getNetworkCapabilities(network)
        return caps?.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) == true
    }

    /**
     * 在網路狀態變動時呼叫的內部方法
     */
    private fun updateState(network: Network, isAvailable: Boolean) {
        // For example, losing Wi-Fi while cellular still has INTERNET gives true; losing the only
        // network gives false.
        val connected =
            connectivityManager.allNetworks.any { net ->
                if (net == network) {
                    // 觸發事件的網路，採用事件本身的狀態
                    isAvailable
                } else {
                    // 其他網路直接檢查其能力
                    hasInternetCapability(net)
                }
            }
        listener.onConnectionChanged(connected)
    }

    // 檢查目前所有網路，看是否有任何一個具備 INTERNET 能力
    override fun isConnected(): Boolean =
        connectivityManager.allNetworks.any { hasInternetCapability(it) }

    override fun shutdown() {
        connectivityManager.unregisterNetworkCallback(networkCallback)
    }
}
