/*
 * Diffs transaction lists: rows with the same transactionId are the same item, and full equality
 * decides whether a row is rebound.
 */
package ixrador.store.account.wallet.wallet_history

import androidx.recyclerview.widget.DiffUtil
import ixrador.store.account.wallet.wallet_history.model.Transaction

object TransactionDiffCallback : DiffUtil.ItemCallback<Transaction>() {
    override fun areItemsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
        oldItem.transactionId == newItem.transactionId

    override fun areContentsTheSame(oldItem: Transaction, newItem: Transaction): Boolean =
        oldItem == newItem
}
