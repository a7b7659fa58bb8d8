package app.replay.log

import app.cache.ViewCache
import app.snapshot.Logger2
import app.walk.ViewTreeWalker
import com.amplitude.android.norlavo.Diagnostics

/**
 * Components necessary to capture and process events.
 */
internal class ReplayComponents(
    val logger: Logger2,
    val diagnostics: Diagnostics?,
    viewCache: ViewCache,
) {
    /**
     * Built once per components instance, sharing the logger and view cache passed in.
     */
    val viewSnapshotter: ViewTreeWalker = ViewTreeWalker(logger, viewCache)
}
