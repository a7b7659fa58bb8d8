/*
 * Models one shortage entry with Gson-mapped JSON keys and Parcelable support. Only quantity and
 * isZoneZero can be changed after construction. createFromParcel reads the fields in exactly the
 * order writeToParcel writes them, so any new field must go into both at the same position or
 * every later field will be misread.
 */
package ixrador.store.shortage_list.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.common.Image

import java.util.Date

data class Shortage(
		val id: Int = 0,
		var quantity: Int,
		@SerializedName(value = "creation_date")
		val creationDate: Date? = null,
		@SerializedName(value = "img")
		val image: Image? = null,
		@SerializedName(value = "is_zone_zero")
		var isZoneZero: Boolean,
		@SerializedName(value = "item_description")
		val itemDescription: String? = null,
		@SerializedName("item_id")
		val itemId: String? = null) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.apply {
			writeInt(id)
			writeInt(quantity)
			// A null creationDate still round-trips, because readSerializable returns null for a
			// value written as null.
			writeSerializable(creationDate)
			// a leading flag marks whether an image follows
			if (image == null) {
				writeInt(0)
			} else {
				writeInt(1)
				image.writeToParcel(this, flags)
			}
			// The Boolean is stored as an int with 1 for true, and the reader treats any nonzero
			// value as true.
			writeInt(if (isZoneZero) 1 else 0)
			// Nullable strings round-trip as null through writeString and readString.
			writeString(itemDescription)
			writeString(itemId)
		}
	}

	companion object CREATOR : Parcelable.Creator<Shortage> {
		override fun createFromParcel(source: Parcel): Shortage {
			return Shortage(
					source.readInt(),
					source.readInt(),
					source.readSerializable() as Date?,
					if (source.readInt() == 0) null else Image.CREATOR.createFromParcel(source),
					source.readInt() != 0,
					source.readString(),
					source.readString())
		}

		override fun newArray(size: Int): Array<Shortage?> {
			return arrayOfNulls(size)
		}
	}

}
