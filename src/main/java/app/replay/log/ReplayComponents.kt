package app.replay.log

import android.view.View
import app.cache.ViewCache
import app.layout.ViewBounds
import app.snapshot.SessionReplayLogger
import app.walk.ViewTreeWalker
import com.amplitude.android.norlavo.Diagnostics
import model.ViewNode

/**
 * Components necessary to capture and process events.
 */
internal class ReplayComponents(
    val logger: SessionReplayLogger,
    val diagnostics: Diagnostics?,
    viewCache: ViewCache,
) {
    /**
     * Built once per components instance, sharing the logger and view cache passed in.
     */
    val viewSnapshotter: ViewTreeWalker = ViewTreeWalker(logger, viewCache)

    /**
     * Set for each captured window before create() walks it.
     */
    var scaleFactor: Float = 1f
    var bounds: ViewBounds? = null

    fun create(view: View): ViewNode? = viewSnapshotter.buildTree(view)
}
