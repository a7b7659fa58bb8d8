/*
 * Attaches and detaches a holder's listeners for each watched view, keeping the view-to-holder map
 * so removal detaches the same listener instances.
 */
package capture

import android.graphics.Point
import android.view.View
import curtains.touchEventInterceptors
import model.PointerPosition
import model.ViewNode

/**
 * Keeps track of the watched views and of the OnPreDrawListener, OnGlobalLayoutListener and
 * OnTouchEventListener registered for them, and removes those listeners again.
 */
class WindowListenerRegistry {

    /**
     * An ArrayList, so watching a view twice lists it twice; remove drops one entry per call.
     */
    val watchedViews = ArrayList<View>()

    var hasFullSnapshot = false

    var lastTimestamp: Long? = null

    var screenSize: Point? = null

    var pendingTouchMoves = ArrayList<PointerPosition>()

    var previousTree: ViewNode? = null

    val listenersByView = HashMap<View, WindowListenerHolder>()

    /**
     * Pre-draw and layout listeners go on the view's tree observer, while the touch listener goes
     * on the holder's window interceptors.
     */
    fun watch(view: View, holder: WindowListenerHolder) {
        watchedViews.add(view)
        view.viewTreeObserver.addOnPreDrawListener(holder.drawListener)
        view.viewTreeObserver.addOnGlobalLayoutListener(holder.layoutListener)
        holder.window.touchEventInterceptors.add(holder.touchListener)
        // A repeat watch of the same view replaces the stored holder, so only the newest listeners
        // can be removed later.
        listenersByView[view] = holder
    }

    /**
     * An unwatched view is only taken out of the list, because the map lookup yields null and
     * nothing is detached.
     */
    fun removeListeners(view: View) {
        watchedViews.remove(view)

        listenersByView[view]?.let { holder ->
            view.viewTreeObserver.removeOnPreDrawListener(holder.drawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(holder.layoutListener)
            holder.window.touchEventInterceptors.remove(holder.touchListener)
            listenersByView.remove(view)
        }
    }
}
