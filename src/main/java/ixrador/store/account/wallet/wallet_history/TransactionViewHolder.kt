/*
 * Renders one Transaction into the item_transaction row that DefaultViewHolder inflates. The row
 * shows a day-month-year date, an optional description, the unsigned amount in the shop currency
 * with a "- " prefix for negatives, and a green or red colour by sign.
 */
package ixrador.store.account.wallet.wallet_history

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.account.wallet.wallet_history.model.Transaction
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemTransactionBinding
import kotlin.math.abs

class TransactionViewHolder(layoutInflater: LayoutInflater, parent: ViewGroup) :
    DefaultViewHolder<Transaction>(
        layoutInflater,
        parent,
        R.layout.item_transaction
    ) {

    /**
     * The binding attaches to the itemView the superclass already inflated, so it refers to the
     * same layout passed to the constructor rather than a second copy.
     */
    private val binding = ItemTransactionBinding.bind(itemView)

    override fun bind(item: Transaction) {

        binding.tvDate.text =
            DateHelper.formatWithType(DateHelper.DateFormat.DAY_MONTH_YEAR, item.date)

        // A null description hides the view, and the null text that follows clears any text left
        // over from a recycled row.
        binding.tvDescription.updateVisibility(item.description != null)
        binding.tvDescription.text = item.description

        // Only negative amounts get a "- " prefix; zero counts as positive. The amount itself is
        // shown without its sign, which the prefix carries.
        val negative = if (item.amount >= 0.0) "" else "- "

        binding.tvMoney.text = negative + NumberHelper.getFormattedPrice(
            itemView.context, abs(item.amount),
            ProductFormatter.currency
        )

        // This uses the same >= 0.0 test as the prefix, so sign and colour always agree. For
        // example, -12.5 shows "- " plus the formatted 12.5 in scarlet, and 0.0 shows in green
        // with no prefix.
        val color = if (item.amount >= 0.0) R.color.medium_sea_green else R.color.scarlet
        binding.tvMoney.setTextColor(
            ContextCompat.getColor(itemView.context, color)
        )
    }
}
