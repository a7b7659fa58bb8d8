/*
 * Answers on each call by asking ConnectivityManager for the active network's capabilities. A
 * missing manager, no active network, missing capabilities or a SecurityException all give false,
 * and only the last is logged.
 */
package monitor

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import app.snapshot.SessionReplayLogger

/**
 * Tells whether the active network is unmetered.
 */
class ConnectivityChecker(
    private val context: Context,
    private val logger: SessionReplayLogger,
) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return try {
            // A connected but metered network also gives false.
            manager.getNetworkCapabilities(manager.activeNetwork)
                ?.hasCapability(NetworkCapabilities.NET_CAPABILITY_NOT_METERED) == true
        } catch (e: SecurityException) {
            logger.warn("Cannot read the network state: $e")
            false
        }
    }
}
