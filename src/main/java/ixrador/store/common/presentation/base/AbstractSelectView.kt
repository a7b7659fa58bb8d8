package ixrador.store.common.presentation.base

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.R
import ixrador.store.common.presentation.adapter.CheckableItemAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemDivisionBinding

/**
 * A horizontal row of text items that can be selected. Tapping an unselected item calls
 * onSelected and tapping a selected one calls onUnSelected; subclasses decide what selection
 * means and keep the adapter's selectedItems.
 *
 * Attributes (AbstractSelectView styleable): firstItemMarginStart, lastItemMarginEnd and
 * spaceBetweenItems, all dimensions, 0 when not set.
 */
abstract class AbstractSelectView(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int
) : RecyclerView(context, attrs, defStyle) {

    /**
     * Declared above init because property initialisers and init blocks run in order, and init
     * assigns this adapter.
     */
    private val itemsAdapter = CheckableItemAdapter(
        viewHolderProvider = { parent, _ -> ItemViewHolder(LayoutInflater.from(parent.context), parent) },
        diffCallback = StringDiffCallback
    )

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.AbstractSelectView, defStyle, 0)
        val firstItemMarginStart =
            typedArray.getDimensionPixelSize(R.styleable.AbstractSelectView_firstItemMarginStart, 0)
        val lastItemMarginEnd =
            typedArray.getDimensionPixelSize(R.styleable.AbstractSelectView_lastItemMarginEnd, 0)
        val spaceBetweenItems =
            typedArray.getDimensionPixelSize(R.styleable.AbstractSelectView_spaceBetweenItems, 0)
        // Every attribute is read before recycling; the array must not be touched afterwards.
        typedArray.recycle()

        layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        addItemDecoration(ItemSpacing(firstItemMarginStart, lastItemMarginEnd, spaceBetweenItems))
        adapter = itemsAdapter
    }

    /**
     * Subclasses and callers keep the selection through this adapter.
     */
    fun getItemsAdapter(): CheckableItemAdapter<String> = itemsAdapter

    /**
     * Replaces the items; the selection is kept, so items still in the new list stay selected.
     */
    fun init(items: List<String>) {
        // ListAdapter ignores a list that is the same instance as the current one, so a copy is
        // submitted. This way a reused caller list still updates.
        itemsAdapter.submitList(items.toMutableList())
    }

    abstract fun onSelected(position: Int)

    abstract fun onUnSelected(position: Int)

    private inner class ItemViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
        DefaultViewHolder<String>(layoutInflater, parent, R.layout.item_division) {

        private val binding = ItemDivisionBinding.bind(itemView)

        init {
            itemView.setOnClickListener {
                // NO_POSITION while the row is being removed or updates are pending; such a tap is
                // dropped.
                val position = bindingAdapterPosition
                if (position == NO_POSITION) return@setOnClickListener
                // The adapter sets isSelected before each bind, so it mirrors the selection.
                if (itemView.isSelected) onUnSelected(position) else onSelected(position)
            }
        }

        override fun bind(item: String) {
            binding.tvDivision.text = item
        }
    }

    /**
     * Start and end follow the layout direction, so in RTL the first item's margin is on the right.
     */
    private class ItemSpacing(
        private val firstItemMarginStart: Int,
        private val lastItemMarginEnd: Int,
        private val spaceBetweenItems: Int
    ) : ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: State) {
            val position = parent.getChildAdapterPosition(view)
            if (position == NO_POSITION) return
            // Spacing is added before every item but the first. For example, with first 16, space
            // 8, last 16 and three items, the items get start/end 16/0, 8/0 and 8/16.
            val start = if (position == 0) firstItemMarginStart else spaceBetweenItems
            val end = if (position == state.itemCount - 1) lastItemMarginEnd else 0
            // outRect is in absolute left and right, so start and end are swapped in RTL.
            if (parent.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                outRect.set(end, 0, start, 0)
            } else {
                outRect.set(start, 0, end, 0)
            }
        }
    }

    /**
     * A string is its own identity, so duplicate strings look like one item to the diff.
     */
    private object StringDiffCallback : DiffUtil.ItemCallback<String>() {
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }
}
