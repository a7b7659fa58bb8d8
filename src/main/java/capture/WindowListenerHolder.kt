/*
 * Groups a view's pre-draw, global-layout and touch listeners with the window that receives the
 * touch listener.
 */
package capture

import android.view.ViewTreeObserver
import android.view.Window
import curtains.OnTouchEventListener

class WindowListenerHolder(
    val drawListener: ViewTreeObserver.OnPreDrawListener,
    val layoutListener: ViewTreeObserver.OnGlobalLayoutListener,
    val touchListener: OnTouchEventListener,
    val window: Window
)
