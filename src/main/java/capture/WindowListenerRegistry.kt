package capture

import android.graphics.Point
import android.view.View
import curtains.touchEventInterceptors
import model.ViewNode

/**
 * Keeps track of the watched views and of the OnPreDrawListener, OnGlobalLayoutListener and
 * OnTouchEventListener registered for them, and removes those listeners again.
 */
class WindowListenerRegistry {

    val watchedViews = ArrayList<View>()

    var isAttached = false

    var lastTimestamp: Long? = null

    var lastTouchPoint: Point? = null

    var pendingViews = ArrayList<View>()

    var listener: ViewNode? = null

    /**
     * One entry per view with everything removeListeners has to undo.
     */
    val listenersByView = HashMap<View, WindowListenerHolder>()

    fun removeListeners(view: View) {
        // The view leaves watchedViews even if it has no registered listeners.
        watchedViews.remove(view)

        listenersByView[view]?.let { holder ->
            view.viewTreeObserver.removeOnPreDrawListener(holder.drawListener)
            view.viewTreeObserver.removeOnGlobalLayoutListener(holder.layoutListener)
            // The touch listener is registered on the window, not on the view's tree observer.
            holder.window.touchEventInterceptors.remove(holder.touchListener)
            // Dropping the entry releases the held view, window and listeners.
            listenersByView.remove(view)
        }
    }
}
