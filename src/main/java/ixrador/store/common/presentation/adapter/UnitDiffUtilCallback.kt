package ixrador.store.common.presentation.adapter

import androidx.recyclerview.widget.DiffUtil

/**
 * For single-row adapters whose only item is Unit: the row is always the same one, so submitting
 * the list again changes nothing and redraws go through notifyItemChanged.
 */
object UnitDiffUtilCallback : DiffUtil.ItemCallback<Unit>() {
    /**
     * Always true: the single Unit row never moves or changes, so DiffUtil sends no updates.
     */
    override fun areItemsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
    override fun areContentsTheSame(oldItem: Unit, newItem: Unit): Boolean = true
}
