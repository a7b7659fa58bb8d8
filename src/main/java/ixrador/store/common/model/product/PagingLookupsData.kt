/*
 * Groups four lookup lists with one page of items of type T, all nullable, and is Parcelable so it
 * can travel in Android bundles.
 */
package ixrador.store.common.model.product

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.common.PaginationData
import ixrador.store.common.model.lookups.ImageLookupItem
import ixrador.store.common.model.lookups.LookupItem

import kotlinx.parcelize.Parcelize

/**
 * T is bounded to Parcelable so the Parcelize-generated code can write the paged items; divisions
 * use ImageLookupItem, unlike the other lists.
 */
@Parcelize
data class PagingLookupsData<T : Parcelable>(
    @SerializedName("dosage_forms")
    val dosageForms: List<LookupItem>?,
    @SerializedName("companies")
    val companies: List<LookupItem>?,
    @SerializedName("brands")
    val brands: List<LookupItem>?,
    @SerializedName("divisions")
    val divisions: List<ImageLookupItem>?,
    @SerializedName("items")
    val items: PaginationData<T>?
) : Parcelable
