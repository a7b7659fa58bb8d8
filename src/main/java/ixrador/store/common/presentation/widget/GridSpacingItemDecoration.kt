/*
 * Sets grid item offsets so spacing is spread evenly across columns, optionally with outer edges,
 * and mirrors them for right-to-left layouts. With a header, columns come from the layout
 * manager's span lookup, and full-width rows can be left without spacing.
 */
package ixrador.store.common.presentation.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int,
    private val spacing: Int,
    private val includeHorizontalEdge: Boolean,
    private val includeVerticalEdge: Boolean,
    private val hasHeader: Boolean = false,
    private val includeHeaderSpacers: Boolean = false,
) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.setEmpty()
        val position = parent.getChildAdapterPosition(view)

        val layoutManager = parent.layoutManager
        val gridLayoutManager = layoutManager as? GridLayoutManager
        val spanSizeLookup = if (hasHeader) gridLayoutManager?.spanSizeLookup else null
        val spanSize = spanSizeLookup?.getSpanSize(position) ?: spanCount

        // With a header the lookup gives this position's span index as the column, so full-width
        // rows give column 0.
        val column = spanSizeLookup?.getSpanIndex(position, spanCount) ?: (position % spanSize)

        if (!includeHeaderSpacers && hasHeader && (position == 0 || gridLayoutManager?.spanSizeLookup?.getSpanSize(position) == spanCount))  {
            return
        }

        // horizontal offsets
        if (includeHorizontalEdge) {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = spacing - column * spacing / spanCount
                outRect.left = (column + 1) * spacing / spanCount
            } else {
                // Each column's left and right offsets split the spacing plus an edge share; for
                // example, spanCount 3 and spacing 30 give left/right of 30/10, 20/20 and 10/30,
                // so every gap between columns is 30.
                outRect.left = spacing - column * spacing / spanCount
                outRect.right = (column + 1) * spacing / spanCount
            }
        } else {
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.right = column * spacing / spanCount
                outRect.left = spacing - (column + 1) * spacing / spanCount
            } else {
                // Here the outer edges get 0: with spanCount 3 and spacing 30, the columns get
                // 0/20, 10/10 and 20/0.
                outRect.left = column * spacing / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }
        }

        // vertical offsets
        if (includeVerticalEdge) {
            // Top spacing goes to the first row only, reaching one position further with a header
            // because the header takes position 0.
            if (position < spanCount + if (hasHeader) 1 else 0) outRect.top = spacing
            outRect.bottom = spacing
        } else if (position >= spanCount) {
            outRect.top = spacing
        }
    }
}
