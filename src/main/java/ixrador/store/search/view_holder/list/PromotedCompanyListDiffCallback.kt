/*
 * Drives DiffUtil for the promoted-company list: entries with one code are one row, moved or
 * updated rather than recreated, and that row rebinds when equals sees a change.
 */
package ixrador.store.search.view_holder.list

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.common.model.lookups.PromotedCompany

/**
 * Companies are identified by their code.
 */
object PromotedCompanyListDiffCallback : DiffUtil.ItemCallback<PromotedCompany>() {
    override fun areItemsTheSame(oldItem: PromotedCompany, newItem: PromotedCompany): Boolean =
        oldItem.code == newItem.code

    override fun areContentsTheSame(oldItem: PromotedCompany, newItem: PromotedCompany): Boolean =
        oldItem == newItem
}
