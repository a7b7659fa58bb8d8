/*
 * Describes one supplier record as Gson decodes it from JSON, each property bound by
 * @SerializedName to its snake_case key. Name and address each come as a base value plus Ar and Sw
 * variants.
 */
package ixrador.store.common.data.model.supplier

import com.google.gson.annotations.SerializedName

/**
 * Every property is a non-nullable Kotlin type, yet Gson fills fields by reflection, so a key
 * absent from the JSON can leave a String null at runtime; both date fields stay unparsed strings.
 */
data class Supplier(
    @SerializedName("address")
    val address: String,
    @SerializedName("address_ar")
    val addressAr: String,
    @SerializedName("address_sw")
    val addressSw: String,
    @SerializedName("code")
    val code: String,
    @SerializedName("contact_person_mobile")
    val contactPersonMobile: String,
    @SerializedName("contact_person_name")
    val contactPersonName: String,
    @SerializedName("creation_date")
    val creationDate: String,
    @SerializedName("governorate_name")
    val governorateName: String,
    @SerializedName("id")
    val id: Int,
    @SerializedName("is_active")
    val isActive: Boolean,
    @SerializedName("name")
    val name: String,
    @SerializedName("name_ar")
    val nameAr: String,
    @SerializedName("name_sw")
    val nameSw: String,
    @SerializedName("region_name")
    val regionName: String,
    @SerializedName("sorting_hub_code")
    val sortingHubCode: String,
    @SerializedName("sorting_hub_name")
    val sortingHubName: String,
    @SerializedName("supplier_items_last_updated_by")
    val supplierItemsLastUpdatedBy: String,
    @SerializedName("supplier_items_last_updated_date")
    val supplierItemsLastUpdatedDate: String,
    @SerializedName("type")
    val type: String
)
