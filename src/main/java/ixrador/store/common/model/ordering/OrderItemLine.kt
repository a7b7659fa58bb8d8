/*
 * Carries one ordered item's details, filled by Gson through the SerializedName keys, and passes
 * it between Android components as a Parcelable. writeToParcel writes the fields in constructor
 * order, and CREATOR.createFromParcel reads them back in that same order, so adding, removing or
 * reordering a field means changing both together. The images, the featured flag, the discount and
 * the quota are each preceded by an int marker: 0 for null, 1 for a value. Suppliers go out as a
 * count followed by each entry.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.common.Image

/**
 * image has no SerializedName, so Gson matches it by its field name. suppliers has no default and
 * must always be passed.
 */
data class OrderItemLine(
	@SerializedName("item_id") val itemId: String,
	@SerializedName("item_description") val itemDescription: String? = null,
	@SerializedName("price_before_discount") val priceBeforeDiscount: Double = 0.0,
	@SerializedName("currency_name") val currencyName: String? = null,
	@SerializedName("company_name") val companyName: String? = null,
	@SerializedName("company_code") val companyCode: String? = null,
	@SerializedName("division_thumbnail_image") var divisionThumbnailImage: Image? = null,
	@SerializedName("category_name") val categoryName: String? = null,
	var image: Image? = null,
	@SerializedName("is_featured") val isFeatured: Boolean? = null,
	val suppliers: List<Supplier>,
	@SerializedName("discount_percent") val discountPercent: Double? = null,
	val quota: Int? = null
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OrderItemLine> {
			// Arguments are positional and must follow writeToParcel's order. itemId uses !!
			// because it is never null when written.
			override fun createFromParcel(parcel: Parcel) = OrderItemLine(
				parcel.readString()!!,
				parcel.readString(),
				parcel.readDouble(),
				parcel.readString(),
				parcel.readString(),
				parcel.readString(),
				if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
				parcel.readString(),
				if (parcel.readInt() == 0) null else Image.CREATOR.createFromParcel(parcel),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
				parcel.readInt().let { count ->
					ArrayList<Supplier>(count).apply {
						// count is the size written first by writeToParcel, so exactly that many
						// Supplier entries are read. A count of 0 gives an empty list.
						repeat(count) {
							add(Supplier.CREATOR.createFromParcel(parcel))
						}
					}
				},
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt()
			)

			override fun newArray(size: Int) = arrayOfNulls<OrderItemLine>(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(itemId)
		dest.writeString(itemDescription)
		dest.writeDouble(priceBeforeDiscount)
		dest.writeString(currencyName)
		dest.writeString(companyName)
		dest.writeString(companyCode)
		// The 0/1 marker tells createFromParcel whether to call Image.CREATOR or return null.
		divisionThumbnailImage.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				it.writeToParcel(dest, flags)
			}
		}
		dest.writeString(categoryName)
		image.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				it.writeToParcel(dest, flags)
			}
		}
		isFeatured.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				// The Boolean is stored as 1 or 0 after the presence marker and read back as
				// readInt() != 0.
				dest.writeInt(if (it) 1 else 0)
			}
		}
		// The size goes first so the reader knows how many Supplier entries follow.
		dest.writeInt(suppliers.size)
		suppliers.forEach {
			it.writeToParcel(dest, flags)
		}
		discountPercent.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeDouble(it)
			}
		}
		quota.let {
			if (it == null) {
				dest.writeInt(0)
			} else {
				dest.writeInt(1)
				dest.writeInt(it)
			}
		}
	}
}
