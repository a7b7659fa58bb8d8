/*
 * Represents one order line received as JSON, with Gson mapping each property from the key named
 * in its SerializedName annotation, and carries it between Android components as a Parcelable.
 * writeToParcel writes every property in a fixed order, and CREATOR.createFromParcel reads them
 * back in exactly that order. Nullable numbers, the image and the supplier list are each preceded
 * by a 0/1 presence flag. Nested Image and Supplier values are written by their own writeToParcel
 * and read back through their CREATOR. Adding, removing or reordering a property means changing
 * both methods the same way.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.common.model.common.Image

/**
 * Generated equals compares all 21 constructor properties, so two lines with the same status and
 * note but different prices are unequal even though they share a hash.
 */
data class ItemLine(
    @SerializedName("image")
    val image: Image?,
    @SerializedName("item_description")
    val itemDescription: String,
    @SerializedName("item_id")
    val itemId: String,
    @SerializedName("note")
    val note: String?,
    @SerializedName("notes")
    val notes: ArrayList<String>?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("suppliers")
    val suppliers: List<Supplier>?,
    @SerializedName("total_due")
    val totalDue: Double,
    @SerializedName("total_quantity")
    val totalQuantity: Int,
    @SerializedName("company_code")
    val companyCode: String,
    @SerializedName("company_name")
    val companyName: String,
    @SerializedName("discount")
    val discount: Double?,
    @SerializedName("image_code")
    val imageCode: String,
    @SerializedName("is_best_supplier")
    val isBestSupplier: Boolean,
    @SerializedName("price_after_discount")
    val priceAfterDiscount: Double,
    @SerializedName("price_before_discount")
    val priceBeforeDiscount: Double,
    @SerializedName("quantity")
    val quantity: Int,
    @SerializedName("supplier_id")
    val supplierId: Int,
    @SerializedName("supplier_name")
    val supplierName: String,
    @SerializedName("unit_price_after_discount")
    val unitPriceAfterDiscount: Double,
    @SerializedName("unit_price_before_discount")
    val unitPriceBeforeDiscount: Double
) : Parcelable {

    // Only status and note take part in the hash; equality still compares every field.
    override fun hashCode(): Int {
        // A null status counts as 0, so with status 2 and note "x" the hash is 31 * 2 + 120 = 182,
        // and with both null it is 0.
        var result = status ?: 0
        // orEmpty gives a null note the same hash as an empty note.
        result = 31 * result + note.orEmpty().hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The local copy allows a smart cast; 0 marks a missing image, and 1 means the image's own
        // fields follow.
        val image = this.image
        if (image == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            image.writeToParcel(parcel, flags)
        }
        parcel.writeString(itemDescription)
        parcel.writeString(itemId)
        // These need no flag because writeString and writeStringList record null themselves, and
        // readString and createStringArrayList read it back.
        parcel.writeString(note)
        parcel.writeStringList(notes)
        // A null status writes just 0; a status of 5 writes 1 and then 5.
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        val suppliers = this.suppliers
        if (suppliers == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The count goes before the elements so the reader knows how many suppliers to build.
            parcel.writeInt(suppliers.size)
            for (supplier in suppliers) {
                supplier.writeToParcel(parcel, flags)
            }
        }
        parcel.writeDouble(totalDue)
        parcel.writeInt(totalQuantity)
        parcel.writeString(companyCode)
        parcel.writeString(companyName)
        val discount = this.discount
        if (discount == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(discount)
        }
        parcel.writeString(imageCode)
        // Stored as an int; the reader treats any nonzero value as true.
        parcel.writeInt(if (isBestSupplier) 1 else 0)
        parcel.writeDouble(priceAfterDiscount)
        parcel.writeDouble(priceBeforeDiscount)
        parcel.writeInt(quantity)
        parcel.writeInt(supplierId)
        parcel.writeString(supplierName)
        parcel.writeDouble(unitPriceAfterDiscount)
        parcel.writeDouble(unitPriceBeforeDiscount)
    }

    /**
     * 0 declares no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ItemLine> {
        /**
         * Each read must match the write order exactly, since a single misplaced read shifts every
         * later value.
         */
        override fun createFromParcel(parcel: Parcel): ItemLine {
            val image = if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel)
            // !! throws a NullPointerException if a null was written for this non-null property.
            val itemDescription = parcel.readString()!!
            val itemId = parcel.readString()!!
            val note = parcel.readString()
            val notes = parcel.createStringArrayList()
            val status = if (parcel.readInt() == 0) null else parcel.readInt()
            val suppliers: ArrayList<Supplier>?
            if (parcel.readInt() == 0) {
                suppliers = null
            } else {
                // Reached only when the flag is 1, so the size read here is the count written
                // before the elements.
                val size = parcel.readInt()
                suppliers = ArrayList(size)
                for (i in 0 until size) {
                    suppliers.add(Supplier.CREATOR.createFromParcel(parcel))
                }
            }
            val totalDue = parcel.readDouble()
            val totalQuantity = parcel.readInt()
            val companyCode = parcel.readString()!!
            val companyName = parcel.readString()!!
            // Testing for nonzero is equivalent to the == 0 checks used for the other flags.
            val discount = if (parcel.readInt() != 0) parcel.readDouble() else null
            val imageCode = parcel.readString()!!
            val isBestSupplier = parcel.readInt() != 0
            val priceAfterDiscount = parcel.readDouble()
            val priceBeforeDiscount = parcel.readDouble()
            val quantity = parcel.readInt()
            val supplierId = parcel.readInt()
            val supplierName = parcel.readString()!!
            val unitPriceAfterDiscount = parcel.readDouble()
            val unitPriceBeforeDiscount = parcel.readDouble()
            return ItemLine(
                image,
                itemDescription,
                itemId,
                note,
                notes,
                status,
                suppliers,
                totalDue,
                totalQuantity,
                companyCode,
                companyName,
                discount,
                imageCode,
                isBestSupplier,
                priceAfterDiscount,
                priceBeforeDiscount,
                quantity,
                supplierId,
                supplierName,
                unitPriceAfterDiscount,
                unitPriceBeforeDiscount
            )
        }

        /**
         * Lets Parcel create typed arrays; every slot starts as null.
         */
        override fun newArray(size: Int): Array<ItemLine?> {
            return arrayOfNulls(size)
        }
    }
}
