/*
 * Describes one item in a bundle, parsed by Gson from snake_case JSON keys, with its prices before
 * and after the bundle discount, and fills the members it overrides from BundleDetailsItem. It
 * also travels through a Parcel. The Parcel constructor reads thirteen values in exactly the order
 * writeToParcel writes them. Each nullable Image is preceded by an int flag: 0 for absent, 1 for
 * present.
 */
package ixrador.store.common.model.bundle

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.common.Image
import ixrador.store.details.bundle_details.data.BundleDetailsItem

data class DiscountedItem(
    @SerializedName("available_quantity")
    val availableQuantity: Int = 0,
    @SerializedName("bundle_discount_percent")
    val bundleDiscountPercent: Double = 0.0,
    @SerializedName("company_name")
    override val companyName: String = "",
    @SerializedName("currency_name")
    override val currencyName: String? = null,
    @SerializedName("division_thumbnail_image")
    val divisionThumbnailImage: Image? = null,
    @SerializedName("image")
    override val image: Image? = null,
    @SerializedName("item_description")
    override val itemDescription: String = "",
    @SerializedName("item_id")
    override val itemId: String = "",
    @SerializedName("price_after_bundle_discount")
    val priceAfterBundleDiscount: Double = 0.0,
    @SerializedName("price_before_bundle_discount")
    val priceBeforeBundleDiscount: Double = 0.0,
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("sales_price")
    val salesPrice: Double = 0.0,
    @SerializedName("supplier_discount_percent")
    val supplierDiscountPercent: Double = 0.0
) : Parcelable, BundleDetailsItem {
  /**
   * The !! on companyName, itemDescription and itemId throws if the Parcel holds null at those
   * positions. writeToParcel only writes these non-null strings there, so a Parcel it produced
   * passes the check.
   */
  constructor(parcel: Parcel) : this(
      parcel.readInt(),
      parcel.readDouble(),
      parcel.readString()!!,
      parcel.readString(),
      if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
      if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
      parcel.readString()!!,
      parcel.readString()!!,
      parcel.readDouble(),
      parcel.readDouble(),
      parcel.readInt(),
      parcel.readDouble(),
      parcel.readDouble()
  )

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(availableQuantity)
    parcel.writeDouble(bundleDiscountPercent)
    parcel.writeString(companyName)
    parcel.writeString(currencyName)
    // This flag is what the constructor's readInt() == 0 check consumes before it decides whether
    // to call Image.CREATOR. Leaving the flag out would shift every later read by one int.
    if (divisionThumbnailImage == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      divisionThumbnailImage.writeToParcel(parcel, flags)
    }
    if (image == null) {
      parcel.writeInt(0)
    } else {
      parcel.writeInt(1)
      image.writeToParcel(parcel, flags)
    }
    parcel.writeString(itemDescription)
    parcel.writeString(itemId)
    parcel.writeDouble(priceAfterBundleDiscount)
    parcel.writeDouble(priceBeforeBundleDiscount)
    parcel.writeInt(quantity)
    parcel.writeDouble(salesPrice)
    parcel.writeDouble(supplierDiscountPercent)
  }

  override fun describeContents(): Int {
    return 0
  }

  /**
   * Android looks up this companion as the Parcelable.Creator to rebuild single instances and
   * arrays of them.
   */
  companion object CREATOR : Parcelable.Creator<DiscountedItem> {
    override fun createFromParcel(parcel: Parcel): DiscountedItem {
      return DiscountedItem(parcel)
    }

    override fun newArray(size: Int): Array<DiscountedItem?> {
      return arrayOfNulls(size)
    }
  }
}
