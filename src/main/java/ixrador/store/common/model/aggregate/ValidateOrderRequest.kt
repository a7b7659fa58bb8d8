/*
 * Carries item lines, bundle lines and an optional voucher code between Android components in a
 * Parcel. writeToParcel and Creator.createFromParcel must match field by field and in order: item
 * lines, then bundles, then the voucher string. Each list is written as a flag, then its size,
 * then its elements.
 */
package ixrador.store.common.model.aggregate

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValidateOrderRequest(
  @SerializedName("item_lines") private val itemLines
  : List<OrderItemLineShort>? = null,
  @SerializedName("bundles") private val bundles
  : List<OrderBundleLine>? = null,
  @SerializedName("voucher_code") private val voucherCode
  : String? = null
) : Parcelable{
  fun getItemLines()
      = itemLines

  fun getBundles()
      = bundles

  fun getVoucherCode()
      = voucherCode

  override fun describeContents()
      = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    if (itemLines == null)
      dest.writeInt(0)
    else{
      // Writing 1 before the size lets the reader tell null from empty: an empty list is written
      // as 1 then 0, and a null list as just 0.
      dest.writeInt(1)
      dest.writeInt(itemLines.size)
      for (oils in itemLines)
        oils.writeToParcel(dest, flags)
    }
    if (bundles == null)
      dest.writeInt(0)
    else{
      dest.writeInt(1)
      dest.writeInt(bundles.size)
      for (line in bundles)
        line.writeToParcel(dest, flags)
    }
    dest.writeString(voucherCode)
  }

  class Creator : Parcelable.Creator<ValidateOrderRequest> {
    override fun createFromParcel(parcel: Parcel)
        = ValidateOrderRequest(
      if (parcel.readInt() != 0) {
        val count = parcel.readInt()
        ArrayList<OrderItemLineShort>(count).apply {
          for (i in 0 until count)
            add(OrderItemLineShort.CREATOR.createFromParcel(parcel))
        }
      } else null,
      if (parcel.readInt() != 0) {
        val count = parcel.readInt()
        ArrayList<OrderBundleLine>(count).apply {
          for (i in 0 until count)
            add(OrderBundleLine.CREATOR.createFromParcel(parcel))
        }
      } else null,
      parcel.readString()
    )

    override fun newArray(size: Int)
        = arrayOfNulls<ValidateOrderRequest?>(size)
  }

  companion object {
    /**
     * JvmField makes CREATOR a static field, which Android needs in order to rebuild the object
     * from a Parcel.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<ValidateOrderRequest> = Creator()
  }
}
