/*
 * Holds a cart's item lines, bundle lines and voucher code, with Gson keys for JSON, and can be
 * written to and read from an Android Parcel. The parcel constructor must read fields in the same
 * order writeToParcel writes them: item lines, then bundle lines, then the voucher string. The
 * CREATOR companion is what the platform calls to rebuild an instance from a Parcel.
 */
package ixrador.store.cart.data.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.ordering.OrderItemLine

data class Cart (
    @SerializedName("item_lines") val itemLines: List<OrderItemLine>? = null,
    @SerializedName("bundle_lines") val bundleItems: List<BundleItem>? = null,
    @SerializedName("voucher_code") val voucherCode: String
): Parcelable {
    // Each list is stored as a 0/1 presence flag, then its size and items
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { OrderItemLine.CREATOR.createFromParcel(parcel) },
        if (parcel.readInt() == 0) null else List(parcel.readInt()) { BundleItem.CREATOR.createFromParcel(parcel) },
        parcel.readString()!!
    );

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list writes only the 0 flag, so the reader skips the size. An empty list writes 1
        // then 0, and comes back as an empty list, not null.
        if (itemLines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemLines.size)
            for (line in itemLines) {
                line.writeToParcel(parcel, flags)
            }
        }
        if (bundleItems == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundleItems.size)
            for (item in bundleItems) {
                item.writeToParcel(parcel, flags)
            }
        }
        // voucherCode is non-null, so the reader's !! expects a string in this last slot.
        parcel.writeString(voucherCode)
    }

    override fun describeContents(): Int = 0;

    companion object CREATOR: Parcelable.Creator<Cart> {
        override fun createFromParcel(parcel: Parcel): Cart {
            return Cart(parcel)
        }

        override fun newArray(size: Int): Array<Cart?> {
            return arrayOfNulls(size)
        }
    }
}
