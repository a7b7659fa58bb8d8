/*
 * Holds one bundle offer: its prices and discounts, supplier data, stock and the required and
 * discounted item lists. Gson fills it from JSON using the snake_case keys. It moves between
 * Android components as a Parcelable, written field by field and read back in the same order by
 * the parcel constructor. As a PredictionModel it exposes its description as its name. It can also
 * refresh its display fields from another instance, check express supplier status through a
 * Koin-provided session, and produce the line used to report the bundle as deleted.
 */
package ixrador.store.common.model.bundle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.cart.data.model.DeletedBundleLine
import ixrador.store.common.SessionManager
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.common.Image
import ixrador.store.common.presentation.PredictionModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Only id and availableBundleQuantity lack defaults, so every direct construction must supply
 * them.
 */
data class BundleItem (

    @SerializedName("bundle_discount_percent")
    var bundleDiscountPercent: Double = 0.0,

    @SerializedName("bundle_price_after_discount")
    var bundlePriceAfterDiscount: Double = 0.0,

    @SerializedName("bundle_price_before_discount")
    var bundlePriceBeforeDiscount: Double = 0.0,

    @SerializedName("bundle_supplier_name")
    var bundleSupplierName: String = "",

    @SerializedName("bundle_type")
    var bundleType: Int = 0,

    @SerializedName("delivery_zone")
    var deliveryZone: Int? = null,

    @SerializedName("currency_name")
    var currencyName: String? = null,

    @SerializedName("description")
    var description: String = "",

    @SerializedName("discounted_items")
    var discountedItems: List<DiscountedItem> = emptyList(),

    @SerializedName("has_bonus_items")
    var hasBonusItems: Boolean = false,

    @SerializedName("id")
    var id: Int,

    @SerializedName("image")
    var image: Image? = null,

    @SerializedName("is_ixrador_supplier")
    var isIxradorSupplier: Boolean = false,

    @SerializedName("items_count")
    var itemsCount: Int = 0,

    @SerializedName("quantity")
    var quantity: Int = 0,

    @SerializedName("available_bundle_quantity")
    var availableBundleQuantity: Int,

    @SerializedName("public_price")
    var publicPrice: Double = 0.0,

    @SerializedName("required_items")
    var requiredItems: List<RequiredItem> = emptyList(),

    @SerializedName("suppliers_discount_percent")
    var suppliersDiscountPercent: Double = 0.0,

    @SerializedName("modification_date")
    var modificationDate: String? = null,

    @SerializedName("supplier_sorting_hub_code")
    var sortingHubCode: String? = null

    ): Parcelable, PredictionModel, KoinComponent {

    // The name used by prediction lists is the description text itself, so an empty description
    // yields an empty name.
    override val name: String
        get() {
            return description
        }

    // Copies only supplier, price, currency, item-list, image, description, zone and hub fields.
    // The id, quantity, availableBundleQuantity, bundleType, hasBonusItems and modificationDate
    // fields stay as they were. Lists are assigned by reference, so both objects then share the
    // same list instances. A null argument changes nothing.
    fun setValues(bundle: BundleItem?) {
        bundle?.let {

            bundleSupplierName = it.bundleSupplierName
            bundleDiscountPercent = it.bundleDiscountPercent
            suppliersDiscountPercent = it.suppliersDiscountPercent
            bundlePriceAfterDiscount = it.bundlePriceAfterDiscount
            bundlePriceBeforeDiscount = it.bundlePriceBeforeDiscount
            publicPrice = it.publicPrice
            currencyName = it.currencyName
            requiredItems = it.requiredItems
            discountedItems = it.discountedItems
            itemsCount = it.itemsCount
            isIxradorSupplier = it.isIxradorSupplier
            image = it.image
            description = it.description
            deliveryZone = it.deliveryZone
            sortingHubCode = it.sortingHubCode

        }
    }

    // Resolves SessionManager from Koin on every read. The deliveryZone number is used as an index
    // into DeliveryZone.values(), so it must be a valid ordinal. A null zone returns false before
    // any lookup is made.
    val isActualIxradorSupplier: Boolean
        get() {
            val sessionManager: SessionManager = get()
            return sessionManager.isLoggedIn && isIxradorSupplier && DeliveryZone.values()[deliveryZone ?: return false] == DeliveryZone.EXPRESS
        }

    // Pairs the id with modificationDate, which may be null when the server sent none.
    fun toDeletedItem() = DeletedBundleLine(id, modificationDate)

    override fun describeContents(): Int {
        return 0
    }

    // The write order here must match the argument order read by the parcel constructor. Adding,
    // removing or reordering a field on only one side shifts every later read.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeDouble(this.bundleDiscountPercent)
        dest.writeDouble(this.bundlePriceAfterDiscount)
        dest.writeDouble(this.bundlePriceBeforeDiscount)
        dest.writeString(this.bundleSupplierName)
        dest.writeInt(this.bundleType)
        val deliveryZone = this.deliveryZone
        // Nullable values are preceded by a 0/1 presence flag. For example, a zone of 2 is written
        // as 1 then 2, while a null zone is written as a single 0.
        if (deliveryZone == null) dest.writeInt(0) else {
            dest.writeInt(1)
            dest.writeInt(deliveryZone)
        }
        dest.writeString(this.currencyName)
        dest.writeString(this.description)
        // Each list is written as its size followed by each element, so the reader knows how many
        // elements to read.
        dest.writeInt(this.discountedItems.size)
        for (item in this.discountedItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.hasBonusItems) 1 else 0)
        dest.writeInt(this.id)
        val image = this.image
        if (image == null) dest.writeInt(0) else {
            dest.writeInt(1)
            image.writeToParcel(dest, flags)
        }
        dest.writeInt(if (this.isIxradorSupplier) 1 else 0)
        dest.writeInt(this.itemsCount)
        dest.writeInt(this.quantity)
        dest.writeInt(this.availableBundleQuantity)
        dest.writeDouble(this.publicPrice)
        dest.writeInt(this.requiredItems.size)
        for (item in this.requiredItems) {
            item.writeToParcel(dest, flags)
        }
        dest.writeDouble(this.suppliersDiscountPercent)
        dest.writeString(this.modificationDate)
        dest.writeString(this.sortingHubCode)
    }

    // The Android framework uses this creator to rebuild instances and to allocate typed arrays of
    // them.
    companion object CREATOR : Parcelable.Creator<BundleItem> {
        override fun createFromParcel(parcel: Parcel): BundleItem {
            return BundleItem(parcel)
        }

        override fun newArray(size: Int): Array<BundleItem?> {
            return arrayOfNulls(size)
        }
    }

    // Arguments are read positionally in primary-constructor order. The `!!` on the two non-null
    // strings relies on writeToParcel always having written a value for them, and an empty string
    // round-trips as empty.
    protected constructor(`in`: Parcel) : this(
        `in`.readDouble(),
        `in`.readDouble(),
        `in`.readDouble(),
        `in`.readString()!!,
        `in`.readInt(),
        if (`in`.readInt() == 0) null else `in`.readInt(),
        `in`.readString(),
        `in`.readString()!!,
        ArrayList<DiscountedItem>().apply {
            // Reads the size written first, then that many elements. For example, a stored 2 reads
            // two DiscountedItem records before hasBonusItems is read.
            repeat(`in`.readInt()) {
                add(DiscountedItem.CREATOR.createFromParcel(`in`))
            }
        },
        `in`.readInt() != 0,
        `in`.readInt(),
        if (`in`.readInt() == 0) null else Image.CREATOR.createFromParcel(`in`),
        `in`.readInt() != 0,
        `in`.readInt(),
        `in`.readInt(),
        `in`.readInt(),
        `in`.readDouble(),
        ArrayList<RequiredItem>().apply {
            // Required items are rebuilt the same way, into a new ArrayList, just before
            // suppliersDiscountPercent is read.
            repeat(`in`.readInt()) {
                add(RequiredItem.CREATOR.createFromParcel(`in`))
            }
        },
        `in`.readDouble(),
        `in`.readString(),
        `in`.readString()
    )
}
