/*
 * Places bundle items in a single horizontal, non-reversed row with each child at a fixed resource
 * width.
 */
package ixrador.store.home

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.R

class HorizontalBundleLayoutManager2(
    private val recyclerView: RecyclerView,
    context: Context,
) : LinearLayoutManager(context, HORIZONTAL, false) {

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams): Boolean {
        // Truncates pixels, e.g. 160.75 to 160, before storing the width.
        lp.width = recyclerView.resources.getDimension(R.dimen.horizontal_bundle_item_width).toInt()
        return true
    }
}
