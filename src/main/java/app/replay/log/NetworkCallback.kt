package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo

/**
 * Keeps bandwidth throttling off while the network is unmetered.
 */
internal class NetworkCallback(private val replay: NorlaVo) : (Boolean) -> Unit {
    override fun invoke(unmetered: Boolean) {
        // Called with false on a metered network, which turns throttling on.
        replay.bandwidthThrottler.active = !unmetered
    }
}
