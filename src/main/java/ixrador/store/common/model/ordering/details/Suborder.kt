/*
 * Models one part of a split order, with optional bundle and item lines, a delivery window,
 * supplier details and flags, decoded from JSON by Gson keys and copied through an Android Parcel.
 * equals and hashCode use the same twelve fields, from bundleLines through totalDue, so two
 * instances that differ only in isExpanded or the supplier and return fields compare equal.
 * writeToParcel and CREATOR.createFromParcel mirror each other: the nullable lists, deliveryZone
 * and isReturnsAllowed are each preceded by a 0/1 presence flag, and any change to one sequence
 * must be made in the other.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date
import kotlinx.parcelize.parcelableCreator

class Suborder (
        @SerializedName("bundle_lines") val bundleLines: List<BundleLine>?,
        @SerializedName("item_lines") val itemLines: List<ItemLine>?,
        @SerializedName("cancelled_by_source") val cancelledBySource: Int,
        @SerializedName("delivery_end_time") val deliveryEndTime: Date?,
        @SerializedName("delivery_start_time") val deliveryStartTime: Date?,
        @SerializedName("delivery_zone") val deliveryZone: Int?,
        @SerializedName("id") val id: Int,
        @SerializedName("is_cancellation_available") val isCancellationAvailable: Boolean,
        @SerializedName("status") val status: Int,
        @SerializedName("sub_order_number") val subOrderNumber: Int,
        @SerializedName("sub_orders_count") val subOrdersCount: Int,
        @SerializedName("total_due") val totalDue: Double,
        var isExpanded: Boolean = true,
        @SerializedName("supplier_name") val supplierName: String? = null,
        @SerializedName("supplier_id") val supplierId: String? = null,
        @SerializedName("shipping_mode") val shippingMode: String? = null,
        @SerializedName("supplier_delivery_schedule") val supplierDeliverySchedule: String? = null,
        @SerializedName("is_returns_allowed") val isReturnsAllowed: Boolean? = false,
        @SerializedName("is_return_request_submitted") val isReturnRequestSubmitted: Boolean) : Parcelable {


    /**
     * Checks identity, then the exact class, then compares the twelve fields one by one and
     * returns false at the first mismatch; list comparison depends on the element types' own
     * equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Suborder

        if (bundleLines != other.bundleLines) return false
        if (itemLines != other.itemLines) return false
        if (cancelledBySource != other.cancelledBySource) return false
        if (deliveryEndTime != other.deliveryEndTime) return false
        if (deliveryStartTime != other.deliveryStartTime) return false
        if (deliveryZone != other.deliveryZone) return false
        if (id != other.id) return false
        if (isCancellationAvailable != other.isCancellationAvailable) return false
        if (status != other.status) return false
        if (subOrderNumber != other.subOrderNumber) return false
        if (subOrdersCount != other.subOrdersCount) return false
        if (totalDue != other.totalDue) return false

        return true
    }

    /**
     * Folds the same fields as equals with the multiply-by-31 scheme, so equal instances hash
     * alike; Int overflow simply wraps.
     */
    override fun hashCode(): Int {
        var result = bundleLines?.hashCode() ?: 0
        result = 31 * result + (itemLines?.hashCode() ?: 0)
        result = 31 * result + cancelledBySource
        result = 31 * result + (deliveryEndTime?.hashCode() ?: 0)
        result = 31 * result + (deliveryStartTime?.hashCode() ?: 0)
        // A null zone contributes -1, the same as a zone of -1; this collision is harmless because
        // equals still tells the two apart.
        result = 31 * result + (deliveryZone ?: -1)
        result = 31 * result + id
        result = 31 * result + isCancellationAvailable.hashCode()
        result = 31 * result + status
        result = 31 * result + subOrderNumber
        result = 31 * result + subOrdersCount
        result = 31 * result + totalDue.hashCode()
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each list is written as 0 for null, or else 1, the element count and then each element;
        // an empty list writes 1 and 0, so it comes back empty rather than null.
        if (this.bundleLines == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.bundleLines.count())
            this.bundleLines.forEach { it.writeToParcel(dest, flags) }
        }

        if (this.itemLines == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(this.itemLines.count())
            this.itemLines.forEach { it.writeToParcel(dest, flags) }
        }

        dest.writeInt(this.cancelledBySource)
        // The dates get no presence flag because Parcel's serializable format records null itself,
        // and the reader casts back with as Date?.
        dest.writeSerializable(this.deliveryEndTime)
        dest.writeSerializable(this.deliveryStartTime)
        if (deliveryZone == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(deliveryZone)
        }
        dest.writeInt(this.id)
        dest.writeInt(if (this.isCancellationAvailable) 1 else 0)
        dest.writeInt(this.status)
        dest.writeInt(this.subOrderNumber)
        dest.writeInt(this.subOrdersCount)
        dest.writeDouble(this.totalDue)
        // isExpanded is mutable and outside equals, but it is still parcelled, so its current
        // value carries across.
        dest.writeInt(if (this.isExpanded) 1 else 0)
        // writeString accepts null, so the optional supplier strings need no flag.
        dest.writeString(this.supplierName)
        dest.writeString(this.supplierId)
        dest.writeString(this.shippingMode)
        dest.writeString(this.supplierDeliverySchedule)
        // This is a three-state Boolean: 0 for null, or else 1 followed by 1 or 0 for true or
        // false.
        if (this.isReturnsAllowed == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (this.isReturnsAllowed) 1 else 0)
        }
        dest.writeInt(if (this.isReturnRequestSubmitted) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<Suborder> {
        /**
         * Reads strictly in the order writeToParcel writes; one extra or missing read shifts every
         * later field.
         */
        override fun createFromParcel(parcel: Parcel): Suborder {
            val bundleLines: MutableList<BundleLine>?
            val itemLines: MutableList<ItemLine>?
            val deliveryZone: Int?
            val isReturnsAllowed: Boolean?

            if (parcel.readInt() == 0) {
                bundleLines = null
            } else {
                val bundleLinesCount = parcel.readInt()
                bundleLines = mutableListOf()
                // A non-positive count gives no iterations, and each BundleLine is rebuilt through
                // the creator that parcelableCreator returns.
                repeat((0 until bundleLinesCount).count()) {
                    bundleLines.add(parcelableCreator<BundleLine>().createFromParcel(parcel))
                }
            }
            if (parcel.readInt() == 0) {
                itemLines = null
            } else {
                val itemLinesCount = parcel.readInt()
                itemLines = mutableListOf()
                repeat((0 until itemLinesCount).count()) {
                    // ItemLine records use ItemLine's own CREATOR, matching the writeToParcel
                    // calls made for each item line.
                    itemLines.add(ItemLine.CREATOR.createFromParcel(parcel))
                }
            }
            val cancelledBySource = parcel.readInt()
            val deliveryEndTime = parcel.readSerializable() as Date?
            val deliveryStartTime = parcel.readSerializable() as Date?
            deliveryZone = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt()
            }
            val id = parcel.readInt()
            // Any nonzero int reads as true, which mirrors the 1 or 0 written for each Boolean.
            val isCancellationAvailable = parcel.readInt() != 0
            val status = parcel.readInt()
            val subOrderNumber = parcel.readInt()
            val subOrdersCount = parcel.readInt()
            val totalDue = parcel.readDouble()
            val isExpanded = parcel.readInt() != 0
            val supplierName = parcel.readString()
            val supplierId = parcel.readString()
            val shippingMode = parcel.readString()
            val supplierDeliverySchedule = parcel.readString()
            // The ints 1 then 0 give false and 1 then 1 give true, while a lone 0 gives null and
            // consumes only one int.
            isReturnsAllowed = if (parcel.readInt() == 0) {
                null
            } else {
                parcel.readInt() != 0
            }
            val isReturnRequestSubmitted = parcel.readInt() != 0
            // The arguments are positional, so they must stay in constructor order; isExpanded
            // keeps its parcelled value instead of the default true.
            return Suborder(bundleLines, itemLines,
                    cancelledBySource, deliveryEndTime,
                    deliveryStartTime, deliveryZone,
                    id, isCancellationAvailable,
                    status, subOrderNumber, subOrdersCount,
                    totalDue, isExpanded, supplierName,
                    supplierId, shippingMode,
                    supplierDeliverySchedule, isReturnsAllowed,
                    isReturnRequestSubmitted)
        }

        override fun newArray(size: Int): Array<Suborder?> {
            return arrayOfNulls(size)
        }
    }
}
