/*
 * Wraps one page of suppliers with a hasMore flag and total count; list may be null.
 */
package ixrador.store.common.data.model.supplier

import com.google.gson.annotations.SerializedName

data class SupplierResponse(
    @SerializedName("has_more")
    val hasMore: Boolean,
    @SerializedName("list")
    val list: List<Supplier>?,
    @SerializedName("total_count")
    val totalCount: Int
)
