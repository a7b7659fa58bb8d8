/*
 * A select list built on AbstractSelectView that keeps the chosen strings in the adapter's
 * selectedItems set, redraws the affected row, and reports each change to
 * onSelectUnSelectListener. Each selection also sends a "Filters_Category" analytics event through
 * an executor resolved from Koin.
 */
package ixrador.store.common.presentation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.presentation.base.AbstractSelectView
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class MultiSelectView: AbstractSelectView {

    /**
     * Resolved from the global Koin container under its named qualifier when the view is
     * constructed.
     */
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))

    constructor(context: Context) : this(context, null) {}

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0) {}

    /**
     * Both shorter constructors chain to this one, so setHasFixedSize(true) is applied however the
     * view is created.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        this.setHasFixedSize(true)
    }

    /**
     * Receives the row position, the item string, and true for select or false for unselect.
     */
    var onSelectUnSelectListener: ((Int, String, Boolean) -> Unit)? = null

    /**
     * When the view is disabled, the selection set and the listener are left untouched, but the
     * analytics event below is still sent.
     */
    override fun onSelected(position: Int) {
        if (isEnabled) {
            getItemsAdapter().selectedItems.add(getItemsAdapter().currentList[position])
            getItemsAdapter().notifyItemChanged(position)
            if (position != RecyclerView.NO_POSITION) {
                onSelectUnSelectListener?.invoke(
                    position,
                    getItemsAdapter().currentList[position],
                    true
                )
            }
        }
        amplitudeAnalyticsExecutor.trackEvent(
            "Filters_Category",
            mapOf(
                "ChoosenCategory" to getItemsAdapter().currentList[position]
            )
        )
    }

    override fun onUnSelected(position: Int) {
        if (isEnabled) {
            getItemsAdapter().selectedItems.remove(getItemsAdapter().currentList[position])
            getItemsAdapter().notifyItemChanged(position)
            onSelectUnSelectListener?.invoke(
                position,
                getItemsAdapter().currentList[position],
                false
            )
        }
    }

    /**
     * The getter returns a new list, so changing it does not affect the adapter. Because the set
     * is a HashSet, the order of the returned list may differ from the order that was assigned;
     * for example, assigning ["b","a","b"] stores two items. The setter collapses duplicates,
     * treats null as an empty selection, and redraws every row.
     */
    var selectedItems: List<String>?
        get() = getItemsAdapter().selectedItems.toMutableList()
        set(value) {
            getItemsAdapter().selectedItems = value?.toHashSet() ?: hashSetOf()
            getItemsAdapter().notifyDataSetChanged()
        }
}
