/*
 * Holds one order's details as Gson parses them from JSON under the serialized names, and adds
 * derived views for per-payment-type amounts and a discount check. It is Parcelable, so it can be
 * passed between Android components. writeToParcel and Creator.createFromParcel must handle the
 * fields in the same order. Each nullable list is written as a presence flag, then a size, then
 * its elements.
 */
package ixrador.store.common.model.ordering.details

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import ixrador.store.checkout.model.PaymentType
import ixrador.store.common.model.aggregate.Payment
import java.util.Date

data class OrderDetails(
        @SerializedName("currency_name") val currencyName: String?,
        @SerializedName("id") val id: Int,
        @SerializedName("item_lines_count") val itemLinesCount: Int,
        @SerializedName("payment_methods") val paymentMethods: MutableList<Payment>?,
        @SerializedName("shipping_address") val shippingAddress: String?,
        @SerializedName("shop_name") val shopName: String?,
        @SerializedName("shopper_note") val shopperNote: String?,
        @SerializedName("submitted_date") val submittedDate: Date?,
        @SerializedName("suborders") val suborders: MutableList<Suborder>?,
        @SerializedName("total_discount") val totalDiscount: Double,
        @SerializedName("total_due") val totalDue: Double,
        @SerializedName("total_price_after_discount") val totalPriceAfterDiscount: Double,
        @SerializedName("total_price_before_discount") val totalPriceBeforeDiscount: Double,
        @SerializedName("total_vat") val totalVat: Double,
        @SerializedName("voucher_discount_amount") val voucherDiscountAmount: Double,
        @SerializedName("direct_discount_amount") val directDiscountAmount: Double,
        @SerializedName("promotion_discount_amount") val promotionDiscountAmount: Double,
        @SerializedName("bundles_discount_amount") val bundlesDiscountAmount: Double
) : Parcelable {

    /**
     * Matches each payment to the PaymentType constant whose type equals its paymentMethod and
     * skips payments with no match; the map is rebuilt on every read.
     */
    val paymentMethodAmounts: Map<PaymentType, Double>
        get() {
            val result = mutableMapOf<PaymentType, Double>()

            paymentMethods?.forEach { payment ->
                val paymentType = enumValues<PaymentType>().find { paymentType ->
                    paymentType.type == payment.paymentMethod
                } ?: return@forEach

                // This sets the account number on the enum constant itself, which is a single
                // shared instance, so it ends up holding the value from the last matching payment.
                paymentType.accountNumber = payment.paymentPhoneTransaction
                // When two payments share a type, the later amount replaces the earlier one: CASH
                // 50.0 followed by CASH 0.0 leaves 0.0, which the filter below then drops.
                result[paymentType] = payment.amount
            }

            // Keeps only strictly positive amounts, so zero and negative entries never appear in
            // the result.
            return result.filterValues { it > 0.0 }
        }

    /**
     * Null only when suborders is null; an empty suborder list gives false.
     */
    val isDiscountEnabled: Boolean?
        // True when some suborder has no item lines, or each of its item lines has a supplier with a zero price before discount
        get() = suborders?.any { suborder ->
            suborder.itemLines?.any { item ->
                item.suppliers?.any { it.priceBeforeDiscount == 0.0 } != true
            } != true
        }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(currencyName)
        writeInt(id)
        writeInt(itemLinesCount)
        // A 0 flag marks a null list, and a 1 is followed by the size and each Payment, so the
        // reader can tell a null list from an empty one.
        if (paymentMethods == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(paymentMethods.size)
            paymentMethods.forEach { it.writeToParcel(this, flags) }
        }
        writeString(shippingAddress)
        writeString(shopName)
        writeString(shopperNote)
        // Date is Serializable, so it goes through Java serialization; a null date is written and
        // read back as null.
        writeSerializable(submittedDate)
        if (suborders == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(suborders.size)
            suborders.forEach { it.writeToParcel(this, flags) }
        }
        writeDouble(totalDiscount)
        writeDouble(totalDue)
        writeDouble(totalPriceAfterDiscount)
        writeDouble(totalPriceBeforeDiscount)
        writeDouble(totalVat)
        writeDouble(voucherDiscountAmount)
        writeDouble(directDiscountAmount)
        writeDouble(promotionDiscountAmount)
        writeDouble(bundlesDiscountAmount)
    }

    class Creator : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // Named arguments are evaluated in the order they are written, which matches the write
            // order in writeToParcel; reordering them would shift every later read onto the wrong
            // field.
            OrderDetails(
                    currencyName = readString(),
                    id = readInt(),
                    itemLinesCount = readInt(),
                    paymentMethods = if (readInt() == 0) null else (0 until readInt())
                            .map { Payment.CREATOR.createFromParcel(parcel) }
                            .toMutableList(),
                    shippingAddress = readString(),
                    shopName = readString(),
                    shopperNote = readString(),
                    submittedDate = readSerializable() as Date?,
                    suborders = if (readInt() == 0) null else (0 until readInt())
                            .map { Suborder.CREATOR.createFromParcel(this) }
                            .toMutableList(),
                    totalDiscount = readDouble(),
                    totalDue = readDouble(),
                    totalPriceAfterDiscount = readDouble(),
                    totalPriceBeforeDiscount = readDouble(),
                    totalVat = readDouble(),
                    voucherDiscountAmount = readDouble(),
                    directDiscountAmount = readDouble(),
                    promotionDiscountAmount = readDouble(),
                    bundlesDiscountAmount = readDouble()
            )
        }

        override fun newArray(size: Int): Array<OrderDetails?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Parcelable
         * machinery looks for it by name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OrderDetails> = Creator()
    }
}
