package ixrador.store.common.presentation.custom.alphabet

import androidx.recyclerview.widget.DiffUtil

/**
 * Headers have no code, so rows match on name, code and kind together.
 */
object NamesModelDiffUtilCallback : DiffUtil.ItemCallback<NamesModel>() {
    override fun areItemsTheSame(oldItem: NamesModel, newItem: NamesModel): Boolean =
        oldItem.isHeader == newItem.isHeader &&
                oldItem.code == newItem.code &&
                oldItem.name == newItem.name

    /**
     * Rows matched by the check above that differ in any other field are rebound in place.
     */
    override fun areContentsTheSame(oldItem: NamesModel, newItem: NamesModel): Boolean =
        oldItem == newItem
}
