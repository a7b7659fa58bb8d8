/*
 * An order record whose fields map to JSON keys through Gson's SerializedName and which travels
 * between Android components as a Parcelable. writeToParcel and CREATOR.createFromParcel must
 * handle the fields in the same order and encoding, because a Parcel holds no field names.
 * Nullable numbers are stored as a presence flag followed by the value, strings go through
 * writeString, and dates are serialized objects.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class Order(
        @SerializedName("currency_name") val currencyName: String? = null,
        @SerializedName("delivery_zone") val deliveryZone: Int? = null,
        @SerializedName("id") val id: Int,
        @SerializedName("item_lines_count") val itemLinesCount: Int = 0,
        @SerializedName("shop_name") val shopName: String? = null,
        @SerializedName("is_cancellation_available") val isCancelationAvailable: Boolean,
        @SerializedName("shopper_note") val shopperNote: String? = null,
        @SerializedName("status") val status: Int = 0,
        @SerializedName("submitted_date") val submittedDate: Date = Date(),
        @SerializedName("total_due") val totalDue: Double? = null,
        @SerializedName("delivery_end_time") val deliveryEndTime: Date? = null,
        @SerializedName("delivery_start_time") val deliveryStartTime: Date? = null,
        var shipmentAmount: Int? = null,
        var shipmentNumber: Int? = null,
        @SerializedName("supplier_name") val supplierName: String? = null,
        @SerializedName("supplier_id") val supplierId: String? = null,
        @SerializedName("shipping_mode") val shippingMode: String? = null,
        @SerializedName("supplier_delivery_schedule") val supplierDeliverySchedule: String? = null
) : Parcelable {
    /**
     * This write order is the parcel layout, so any field added or moved here must be added or
     * moved at the same position in createFromParcel. For example, deliveryZone = 5 writes 1 then
     * 5, while null writes only 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(currencyName)
        deliveryZone?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeInt(id)
        dest.writeInt(itemLinesCount)
        dest.writeString(shopName)
        // A Boolean is stored as 1 or 0 and read back with != 0.
        dest.writeInt(if (isCancelationAvailable) 1 else 0)
        dest.writeString(shopperNote)
        dest.writeInt(status)
        // submittedDate is non-null, so the reader casts it to Date rather than Date?.
        dest.writeSerializable(submittedDate)
        // Here totalDue is written with writeDouble, so the reader must call readDouble after a
        // non-zero flag.
        totalDue?.let { dest.writeInt(1); dest.writeDouble(totalDue) } ?: dest.writeInt(0)
        dest.writeSerializable(deliveryEndTime)
        dest.writeSerializable(deliveryStartTime)
        shipmentAmount?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        shipmentNumber?.let { dest.writeInt(1); dest.writeInt(it) } ?: dest.writeInt(0)
        dest.writeString(supplierName)
        dest.writeString(supplierId)
        dest.writeString(shippingMode)
        dest.writeString(supplierDeliverySchedule)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Order> = object : Parcelable.Creator<Order> {
            // Arguments are positional and follow the constructor's order, which matches the write
            // order. A 0 flag yields null and reads no value, so the next read lands on the
            // following field.
            override fun createFromParcel(source: Parcel): Order = Order(
                    source.readString(),
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readInt(),
                    source.readInt(),
                    source.readString(),
                    source.readInt() != 0,
                    source.readString(),
                    source.readInt(),
                    source.readSerializable() as Date,
                    source.readInt().let { if (it == 0) null else source.readDouble() },
                    source.readSerializable() as Date?,
                    source.readSerializable() as Date?,
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
            )

            // Returns an array of nulls of the given size.
            override fun newArray(size: Int): Array<Order?> = arrayOfNulls(size)
        }
    }
}
