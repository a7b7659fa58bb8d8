/*
 * Holds one item required by a bundle, as read from JSON through the Gson field names, and carries
 * it between Android components as a Parcelable. It also supplies the item fields declared by
 * BundleDetailsItem. The Parcel constructor and writeToParcel must handle the same fields in the
 * same order. Each nullable image is preceded by an int flag, so the reader knows whether image
 * data follows.
 */
package ixrador.store.common.model.bundle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.common.Image
import ixrador.store.details.bundle_details.data.BundleDetailsItem

data class RequiredItem(
    @SerializedName("available_quantity") val availableQuantity: Int = 0,
    @SerializedName("company_name") override val companyName: String = "",
    @SerializedName("currency_name") override val currencyName: String? = null,
    @SerializedName("division_thumbnail_image") val divisionThumbnailImage: Image? = null,
    @SerializedName("image") override var image: Image? = null,
    @SerializedName("item_description") override val itemDescription: String = "",
    @SerializedName("item_id") override val itemId: String = "",
    @SerializedName("price_after_bundle_discount") val priceAfterBundleDiscount: Double = 0.0,
    @SerializedName("quantity") val quantity: Int = 0,
    @SerializedName("sales_price") val salesPrice: Double = 0.0,
    @SerializedName("supplier_discount_percent") val supplierDiscountPercent: Double = 0.0,
) : Parcelable, BundleDetailsItem {
    /**
     * Reads fields in exactly the order writeToParcel writes them, so moving one read shifts every
     * later field. The !! calls on companyName, itemDescription and itemId rely on those
     * properties being non-null when they were written.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readDouble(),
        parcel.readInt(),
        parcel.readDouble(),
        parcel.readDouble(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(availableQuantity)
        writeString(companyName)
        writeString(currencyName)
        // Writes 1 and then the image's own parcel data, or only 0 when the image is null. The
        // constructor reads this flag before it calls Image.CREATOR.
        divisionThumbnailImage?.let {
            writeInt(1)
            it.writeToParcel(this, flags)
        } ?: writeInt(0)
        image?.let { writeInt(1) ; it.writeToParcel(this, flags) } ?: writeInt(0)
        writeString(itemDescription)
        writeString(itemId)
        writeDouble(priceAfterBundleDiscount)
        writeInt(quantity)
        writeDouble(salesPrice)
        writeDouble(supplierDiscountPercent)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Android's
     * Parcelable machinery looks up.
     */
    companion object CREATOR : Parcelable.Creator<RequiredItem> {
        override fun createFromParcel(parcel: Parcel): RequiredItem {
            return RequiredItem(parcel)
        }

        /**
         * The returned array holds only nulls, for the framework to fill.
         */
        override fun newArray(size: Int): Array<RequiredItem?> {
            return arrayOfNulls(size)
        }
    }
}
