/*
 * Bounded cache of up to 1000 ViewEntry values keyed by view hash; when an entry leaves without a
 * replacement, it detaches the pre-draw listener that ViewCache registered under the same key.
 */
package app.cache

import androidx.collection.LruCache
import app.snapshot.ViewEntry

internal class ViewLruCache(
    val viewCache: ViewCache,
) : LruCache<Int, ViewEntry>(1000) {
    override fun entryRemoved(
        evicted: Boolean,
        key: Int,
        oldValue: ViewEntry,
        newValue: ViewEntry?,
    ) {
        // LruCache passes a null newValue on eviction or removal but not when put replaces a key,
        // so a replaced entry keeps its listener.
        if (newValue == null) {
            try {
                val preDrawListener = viewCache.preDrawListeners[key]
                if (preDrawListener != null) {
                    val view = oldValue.viewRef.get()
                    if (view != null) {
                        viewCache.preDrawListeners.remove(key)
                        view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
                    }
                }
            } catch (_: Throwable) {
                // Failures while removing the listener are ignored.
            }
        }
    }
}
