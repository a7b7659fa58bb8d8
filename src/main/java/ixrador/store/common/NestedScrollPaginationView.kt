package ixrador.store.common

import android.content.Context
import android.util.AttributeSet
import androidx.core.widget.NestedScrollView

/**
 * A scroll view that asks for the next page whenever the user scrolls down to its bottom. Pages
 * are counted from 1, the page the screen loads itself; the first call asks for page 2.
 */
class NestedScrollPaginationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    interface OnMyScrollChangeListener {
        fun onLoadMore(currentPage: Int)
    }

    private var listener: OnMyScrollChangeListener? = null
    private var currentPage = FIRST_PAGE

    fun setMyScrollChangeListener(listener: OnMyScrollChangeListener?) {
        this.listener = listener
    }

    /**
     * Call this when the list reloads from its first page; otherwise the next load asks for the
     * page after the old count.
     */
    fun resetPageCounter() {
        currentPage = FIRST_PAGE
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // The last child is taken as the scrolled content; with no child there is nothing to
        // measure.
        val content = getChildAt(childCount - 1) ?: return
        // This is the distance left to scroll; 0 or less means the end is reached. Example: a
        // content bottom of 2000, no padding, a height of 800 and t of 1200 give 0.
        val bottom = content.bottom + paddingBottom - (height + t)
        val oldBottom = content.bottom + paddingBottom - (height + oldt)
        // Only the scroll that reaches the bottom counts, so resting there asks once; the page
        // counter moves on even when the listener decides there is nothing more to load.
        if (t > oldt && bottom <= 0 && oldBottom > 0) {
            currentPage++
            listener?.onLoadMore(currentPage)
        }
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
