/*
 * Shows one promoted company row in a list: the base class inflates item_promoted_company, the
 * binding wraps that view, and each bind shows the logo and name and sends taps to the callback.
 */
package ixrador.store.search.view_holder.list

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.loads
import ixrador.store.common.model.lookups.PromotedCompany
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemPromotedCompanyBinding

class PromotedCompanyViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (PromotedCompany) -> Unit
) : DefaultViewHolder<PromotedCompany>(layoutInflater, parent, R.layout.item_promoted_company) {

    private val binding = ItemPromotedCompanyBinding.bind(itemView)
    private var promotedCompany: PromotedCompany? = null

    override fun bind(item: PromotedCompany) {
        binding.apply {
            // The listener is replaced on every bind, so a recycled holder reports the item it now
            // shows.
            root.setOnClickListener { onItemClick(item) }
            // A null logo URL is passed through; the placeholder covers both loading and a failed
            // load.
            ivPartnerImage.loads(item.logoImage?.url, builder = {
                placeholder(R.drawable.ic_product_placeholder)
                error(R.drawable.ic_product_placeholder)
            })
            tvCompanyName.text = item.name
        }
    }

}
