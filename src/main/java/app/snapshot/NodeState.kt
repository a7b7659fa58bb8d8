package app.snapshot

import android.graphics.drawable.Drawable
import android.view.View
import java.lang.ref.WeakReference

/**
 * What a node keeps of its view between the walk and post-processing: the view (weakly), its
 * cached drawing and how long the walk took for it.
 */
class NodeState(
    @Transient private val viewRef: WeakReference<View>? = null,
) {
    /**
     * Transient like viewRef, so serializers that honour Java's transient leave it out of their
     * output.
     */
    @Transient
    internal var viewEntry: ViewEntry? = null

    /**
     * Not transient, so it is serialized.
     */
    var drawTimeMillis: Long = 0L

    /**
     * The view's background now; null once the view is gone.
     */
    val background: Drawable?
        get() = viewRef?.get()?.background
}
