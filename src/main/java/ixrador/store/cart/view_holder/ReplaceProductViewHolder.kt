/*
 * Fills one supplier row of a replace-product list from an AvailableSupplier: its name, unit count
 * and discount text, with badges shown or hidden by the supplier's flags.
 */
package ixrador.store.cart.view_holder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.catalog.AvailableSupplier
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemReplaceProductBinding
import java.util.Locale

class ReplaceProductViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup
) : DefaultViewHolder<AvailableSupplier>(
    layoutInflater,
    parent,
    R.layout.item_replace_product
) {

    private val binding: ItemReplaceProductBinding = ItemReplaceProductBinding.bind(itemView)

    override fun bind(item: AvailableSupplier) {
        binding.tvSupplierName.text = item.supplierName
        // The quantity is passed twice, once to pick the plural form and once as the format
        // argument.
        binding.tvQuantityUnits.text = itemView.context.resources.getQuantityString(
            R.plurals.amount_units,
            item.supplierQuantity,
            item.supplierQuantity
        )
        // Locale.US keeps the number format the same on any device locale.
        binding.tvDiscount.text = String.format(
            Locale.US,
            itemView.context.getString(R.string.offer_discount_off),
            item.supplierDiscount
        )
        binding.tvMarketplaceBadge.updateVisibility(item.isZoneZero)
        // The fulfilled-by label and the logo use one flag, so they appear together.
        binding.tvFulfilledByIxrador.updateVisibility(item.isIxradorSupplier)
        binding.ivIxradorLogo.updateVisibility(item.isIxradorSupplier)
    }
}
