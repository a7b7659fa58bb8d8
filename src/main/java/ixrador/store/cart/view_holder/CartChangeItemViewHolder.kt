/*
 * Shows one cart warning message in a text view, makes links inside the message respond to taps,
 * and gives replaceable items a bold style.
 */
package ixrador.store.cart.view_holder

import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.common.model.ordering.ItemMessage
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemCartWarningsBinding

internal class CartChangeItemViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onProductOpen: (itemId: String) -> Unit
) : DefaultViewHolder<ItemMessage>(layoutInflater, parent, R.layout.item_cart_warnings) {
    private val binding = ItemCartWarningsBinding.bind(itemView)

    override fun bind(item: ItemMessage) {
        binding.run {
            // LinkMovementMethod is needed for clickable spans in the message to receive taps.
            tvWarning.movementMethod = LinkMovementMethod.getInstance()
            // Only replaceable items change the text appearance; other messages keep the layout's
            // style.
            if (item.isReplaceable) tvWarning.setTextAppearance(R.style.Text_Bold_Black_XSmall)
            tvWarning.text = item.message
        }
    }
}
