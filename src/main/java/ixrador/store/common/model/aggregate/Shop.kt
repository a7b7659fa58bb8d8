/*
 * Carries a shop's details, read from JSON by Gson through the serialized keys, and flattens them
 * into an Android Parcel for passing between components. A Parcel holds no field names, so
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Shop(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phones") val phoneNumbers: List<String>? = null,
    @SerializedName("address") val address: String? = null,
    @SerializedName("region_code") val regionCode: String? = null,
    @SerializedName("sorting_hub_code") val sortingHubCode: String? = null,
    @SerializedName("category") val category: ShopCategory? = null,
    @SerializedName("payment_terms") val paymentTerms: String? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeStringList(phoneNumbers)
        writeString(address)
        writeString(regionCode)
        writeString(sortingHubCode)
        // A 0 flag marks a null category. A 1 is followed by the category's own fields, which the
        // reader hands to ShopCategory's creator.
        when(category) {
            null -> {
                writeInt(0)
            }
            else -> {
                writeInt(1)
                category.writeToParcel(this, flags)
            }
        }
        // Payment terms come after the category block, so the category must read back exactly the
        // bytes it wrote or this string lands in the wrong place.
        writeString(paymentTerms)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<Shop> {
        override fun createFromParcel(parcel: Parcel): Shop = parcel.run {
            Shop(
                name = parcel.readString(),
                phoneNumbers = parcel.createStringArrayList(),
                address = parcel.readString(),
                regionCode = parcel.readString(),
                sortingHubCode = parcel.readString(),
                category = when(parcel.readInt()) {
                    // Any nonzero flag, not only 1, makes the reader take a category from the
                    // bytes that follow.
                    0 -> null
                    else -> ShopCategory.CREATOR.createFromParcel(parcel)
                },
                paymentTerms = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<Shop?> = arrayOfNulls(size)
    }
}
