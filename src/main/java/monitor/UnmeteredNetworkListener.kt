/*
 * Registers a ConnectivityManager callback limited to unmetered networks and forwards their
 * availability to callback. start and stop must come in pairs, because stop unregisters only the
 * callback that start stored. The callback field is read on each event, so it can be set or
 * replaced after start. A failed registration is logged and leaves nothing for stop to undo.
 */
package monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import app.snapshot.SessionReplayLogger

/**
 * Tells callback true when an unmetered network becomes available and false when it is lost,
 * from start() until stop().
 */
class UnmeteredNetworkListener(
    private val context: Context,
    private val logger: SessionReplayLogger,
) {
    var callback: ((Boolean) -> Unit)? = null

    private var networkCallback: ConnectivityManager.NetworkCallback? = null

    private val manager: ConnectivityManager?
        get() = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager

    fun start() {
        val request = NetworkRequest.Builder().addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED).build()
        val networkCallback =
            object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    // Called for each unmetered network that matches, so with two such networks
                    // true arrives twice.
                    callback?.invoke(true)
                }

                override fun onLost(network: Network) {
                    // False is sent when any one matching network is lost, even while another
                    // unmetered network remains.
                    callback?.invoke(false)
                }
            }
        try {
            manager?.registerNetworkCallback(request, networkCallback)
            // Stored only when registration throws no exception, so stop never tries to unregister
            // a callback that failed to register.
            this.networkCallback = networkCallback
        } catch (e: SecurityException) {
            logger.warn("Cannot listen to network changes: $e")
        }
    }

    fun stop() {
        val networkCallback = networkCallback ?: return
        // Cleared before unregistering, so a second stop returns at once.
        this.networkCallback = null
        try {
            manager?.unregisterNetworkCallback(networkCallback)
        } catch (e: IllegalArgumentException) {
            // it was not registered
        }
    }
}
