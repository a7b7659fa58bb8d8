/*
 * Defines order statuses, each with a label string, a colour resource and a step number. The
 * companion helpers take a numeric id and index values() by position. The id is therefore the
 * declaration order: 0 is Submitted and 8 is RETURNED. Reordering the constants changes what every
 * id means, and an id outside 0..8 throws ArrayIndexOutOfBoundsException.
 */
package ixrador.store.common.model.ordering

import android.content.Context
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.ContextCompat

import ixrador.store.R

/**
 * orderLogicStep is not unique. Canceled, Paid and RETURNED all share 5, and Submitted and
 * PendingPayment share 1.
 */
enum class OrderStatus(val stringResId: Int, val colorResId: Int, val orderLogicStep: Int) : Parcelable {
    Submitted(R.string.submitted, R.color.pink_swan, 1),
    Preparing(R.string.preparing, R.color.free_speech_blue, 2),
    OutForDelivery(R.string.out_for_delivery, R.color.pumpkin, 3),
    Delivered(R.string.delivered, R.color.salem, 4),
    Canceled(R.string.canceled, R.color.scarlet, 5),
    Paid(R.string.paid, R.color.rust, 5),
    PendingPayment(R.string.pending_payment, R.color.pumpkin, 1),
    Packed(R.string.packed, R.color.deep_blue, 3),
    RETURNED(R.string.return_status, R.color.scarlet, 5),;

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<OrderStatus> {
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<OrderStatus>(size)
        }

        fun getString(context: Context, id: Int): String = context.getString(values()[id].stringResId)

        fun getColor(context: Context, id: Int) = ContextCompat.getColor(context, values()[id].colorResId)

        fun get(id: Int) = values()[id]

        /**
         * Returns false only for Delivered, Canceled and Paid. For example, id 8 (RETURNED) gives
         * true.
         */
        fun hasDeliveryDate(id: Int): Boolean {
            values()[id].let {
                return it != Delivered && it != Canceled && it != Paid
            }
        }

        /**
         * For example, id 1 (Preparing) gives true, and id 7 (Packed) gives false.
         */
        fun isCancellable(id: Int): Boolean {
            values()[id].let {
                return it == Preparing || it == Submitted || it == PendingPayment
            }
        }

        fun isPendingPayment(id: Int) = values()[id] == PendingPayment
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
