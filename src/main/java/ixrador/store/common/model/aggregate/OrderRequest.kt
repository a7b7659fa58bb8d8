/*
 * Holds the order a shopper submits (note, payments, item lines, bundles and voucher code), mapped
 * to JSON keys through the Gson annotations and passed between Android components as a Parcelable.
 * writeToParcel lays the fields out in a fixed order, and CREATOR.createFromParcel must read them
 * back in exactly that order. Each list goes out as a presence flag, then a count, then its
 * elements, so a null list and an empty list come back as different values.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderRequest(@SerializedName("shopper_note") val shopperNote: String? = null,
                      @SerializedName("payment_methods") val payments: List<Payment>? = null,
                      @SerializedName("item_lines") val itemLines: List<OrderItemLineShort>? = null,
                      @SerializedName("bundles") val bundles: List<OrderBundleLine>? = null,
                      @SerializedName("voucher_code") var voucher: String? = null) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(shopperNote)
        // A null list writes only the flag 0. Two payments write 1, then 2, then both payment
        // records, and an empty list writes 1, 0 with no records.
        if(payments == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(payments.size)
            payments.forEach {
                // Each element writes straight into the same parcel, so reading back relies on
                // every element consuming exactly what its own writeToParcel produced.
                it.writeToParcel(parcel, flags)
            }
        }
        if(itemLines == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(itemLines.size)
            itemLines.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if(bundles == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(bundles.size)
            bundles.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        // The voucher is written last, matching the last read in createFromParcel.
        parcel.writeString(voucher)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderRequest> {
        override fun createFromParcel(parcel: Parcel): OrderRequest {
            val shopperNote = parcel.readString()
            // This flag picks null or a list, and the count is read before the elements to mirror
            // the write order above.
            val payments =
            if(parcel.readInt() == 0) {
                null
            } else {
                val size = parcel.readInt()
                val paymentsList = ArrayList<Payment>(size)
                for (i in 0 until size) {
                    paymentsList.add(Payment.CREATOR.createFromParcel(parcel))
                }
                paymentsList
            }

            val itemLines =
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val oilsList = ArrayList<OrderItemLineShort>(length)
                        for (i in 0 until length) {
                            oilsList.add(OrderItemLineShort.CREATOR.createFromParcel(parcel))
                        }
                        oilsList
                    }

            val bundles =
                    if(parcel.readInt() == 0) {
                        null
                    } else {
                        val length = parcel.readInt()
                        val bundlesList = ArrayList<OrderBundleLine>(length)
                        for (i in 0 until length) {
                            bundlesList.add(OrderBundleLine.CREATOR.createFromParcel(parcel))
                        }
                        bundlesList
                    }
            val voucher = parcel.readString()
            return OrderRequest(shopperNote,payments,itemLines, bundles, voucher)
        }

        override fun newArray(size: Int): Array<OrderRequest?> {
            return arrayOfNulls(size)
        }
    }
}
