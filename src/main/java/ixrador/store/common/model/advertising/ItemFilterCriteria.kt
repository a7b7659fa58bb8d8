/*
 * Holds optional brand and company code lists parsed from item_filter_criteria JSON.
 */
package ixrador.store.common.model.advertising

import com.google.gson.annotations.SerializedName

data class ItemFilterCriteria(
    @SerializedName("brand_codes")
    val brandCodes: List<String>?,
    @SerializedName("company_codes")
    val companyCodes: List<String>?
)
