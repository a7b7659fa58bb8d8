/*
 * One page of wallet transactions from Gson, giving whether more pages follow and the overall
 * total; the list itself may be null.
 */
package ixrador.store.account.wallet.wallet_history.model

import com.google.gson.annotations.SerializedName

data class TransactionResponse(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("list")
    val list: List<Transaction>?,
    @SerializedName("total_count")
    val totalCount: Int,
)
