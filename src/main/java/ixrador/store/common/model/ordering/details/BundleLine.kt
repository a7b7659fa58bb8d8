/*
 * Holds one bundle line of an order's details, filled by Gson from the JSON keys named in each
 * @SerializedName and passed between Android components as a Parcelable. The class is also a
 * KoinComponent, so its one derived property can fetch SessionManager from Koin when it is read
 * rather than storing session state in the model.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.SessionManager
import ixrador.store.common.model.common.Image
import kotlinx.parcelize.Parcelize
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Parcelize writes only the constructor properties to the parcel, so isActualIxradorSupplier is
 * never stored and is recomputed on every read from the current session. A copy made while logged
 * out therefore reports true once the user logs in, if isIxradorSupplier is set. JvmName gives
 * Java callers getIsActualIxradorSupplier in place of the default isActualIxradorSupplier getter
 * name.
 */
@Parcelize
data class BundleLine(
    @SerializedName("bundle_id")
    val bundleId: Int,
    @SerializedName("bundle_items")
    val bundleItems: List<BundleItem>?,
    @SerializedName("bundle_items_total_quantity")
    val bundleItemsTotalQuantity: Int,
    @SerializedName("bundle_quantity")
    val bundleQuantity: Int,
    @SerializedName("description")
    val description: String,
    @SerializedName("image")
    val image: Image?,
    @SerializedName("is_ixrador_supplier")
    val isIxradorSupplier: Boolean,
    @SerializedName("item_line_id")
    val itemLineId: Int,
    @SerializedName("items_count")
    val itemsCount: Int,
    @SerializedName("note")
    val note: String?,
    @SerializedName("status")
    val status: Int,
    @SerializedName("supplier_name")
    val supplierName: String?,
    @SerializedName("total_price_after_discount")
    val totalPriceAfterDiscount: Double,
    @SerializedName("unit_price_after_discount")
    val unitPriceAfterDiscount: Double,
    @SerializedName("bundle_discount_percent")
    val bundleDiscountPercent: Double,
    @SerializedName("bundle_items_count")
    val bundleItemsCount: Int,
    @SerializedName("bundle_items_quantity")
    val bundleItemsQuantity: Int,
    @SerializedName("bundle_name")
    val bundleName: String,
    @SerializedName("bundle_price_after_discount")
    val bundlePriceAfterDiscount: Double,
    @SerializedName("bundle_price_before_discount")
    val bundlePriceBeforeDiscount: Double,
    @SerializedName("bundle_public_price")
    val bundlePublicPrice: Double,
    @SerializedName("image_code")
    val imageCode: String,
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double,
    @SerializedName("supplier_id")
    val supplierId: Int,
    @SerializedName("suppliers_discount_percent")
    val suppliersDiscountPercent: Double,
) : Parcelable, KoinComponent {
    // Supplier flag only counts for a logged-in session.
    @get:JvmName("getIsActualIxradorSupplier")
    val isActualIxradorSupplier: Boolean get() =
        get<SessionManager>().isLoggedIn() && isIxradorSupplier
}
