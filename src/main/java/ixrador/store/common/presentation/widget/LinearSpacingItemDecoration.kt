package ixrador.store.common.presentation.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Think of it like margin
 * @property size in pixels, used as margin
 * @property edgeEnabled determines if margins are applied between elements and on the edges (default false)
 */
class LinearSpacingItemDecoration(
    private val size: Int,
    private val edgeEnabled: Boolean = false
): RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // Spacing goes before each item except the first; the first and last get the edge size
        // only when edgeEnabled.
        val position = parent.getChildAdapterPosition(view)
        val isLastPosition = position == state.itemCount - 1
        val isFirstPosition = position == 0
        val edge = if (edgeEnabled) size else 0
        val spacing = if (isFirstPosition) edge else size
        val spacingEnd = if (isLastPosition) edge else 0
        val layoutManger = parent.layoutManager as LinearLayoutManager
        val orientation = layoutManger.orientation
        // Only reverseLayout flips the item order; stackFromEnd changes alignment, not order,
        // so the leading side is flipped only when reverseLayout is set.
        val reverseLayout = layoutManger.reverseLayout
        when (orientation) {
            LinearLayoutManager.HORIZONTAL -> {
                // In RTL or reversed horizontal lists the leading space goes on the right.
                outRect.left = if (reverseLayout || parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) spacingEnd else spacing
                outRect.top = edge
                outRect.right = if (reverseLayout || parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) spacing else spacingEnd
                outRect.bottom = edge
            }
            LinearLayoutManager.VERTICAL -> {
                outRect.left = edge
                // The cross-axis sides always get the edge size, so with edgeEnabled false items
                // touch the list's sides.
                outRect.top = if (reverseLayout) spacingEnd else spacing
                outRect.right = edge
                outRect.bottom = if (reverseLayout) spacing else spacingEnd
            }
        }
    }

}
