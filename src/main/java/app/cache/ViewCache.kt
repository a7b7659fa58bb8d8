package app.cache

import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver.OnPreDrawListener
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import app.snapshot.SessionReplayLogger
import app.snapshot.ViewEntry
import java.lang.ref.WeakReference

/**
 * Caches a [ViewEntry] per view hash and marks an entry dirty when its [View] is redrawn.
 */
internal class ViewCache(
    var privacyConfig: PrivacyConfig,
    val logger: SessionReplayLogger,
) {
    /**
     * The cache gets this instance so that eviction can detach listeners registered in
     * preDrawListeners.
     */
    val lruCache = ViewLruCache(this)
    val preDrawListeners = mutableMapOf<Int, OnPreDrawListener>()

    /**
     * At most one listener per view hash; ViewGroup, TextureView and SurfaceView never get one.
     */
    fun addPreDrawListener(
        view: View,
        viewHash: Int,
    ) {
        if (!preDrawListeners.containsKey(viewHash) &&
            view !is ViewGroup &&
            view !is TextureView &&
            view !is SurfaceView
        ) {
            val preDrawListener =
                OnPreDrawListener {
                    // Only marks an entry that is still cached; the listener always returns true
                    // so drawing is never cancelled.
                    if (view.isDirty) {
                        lruCache[viewHash]?.let {
                            it.dirty = true
                        }
                    }
                    true
                }
            view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
            preDrawListeners[viewHash] = preDrawListener
        }
    }

    fun getOrCreate(
        view: View,
        viewHash: Int,
    ): ViewEntry {
        addPreDrawListener(view, viewHash)
        var cachedView = lruCache[viewHash]
        // A cached entry is reused only when it is clean and the view's width and height are
        // unchanged; otherwise a fresh entry replaces it. A capture runs in the window's pre-draw
        // pass before this cache's own listeners mark the entry, so a view that is dirty now
        // counts too.
        if (cachedView == null ||
            cachedView.dirty || view.isDirty ||
            cachedView.width != view.width ||
            cachedView.height != view.height
        ) {
            cachedView = ViewEntry(WeakReference(view), logger, privacyConfig)
            lruCache.put(viewHash, cachedView)
        }
        return cachedView
    }
}
