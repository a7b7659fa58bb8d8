/*
 * Holds the governorate list and parcels it as a count followed by each entry through
 * writeParcelable. It reads the entries back with readParcelable, using this class's class loader.
 */
package ixrador.store.common.model.ordering

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderingLookups(
	@SerializedName("governorates") val governorates: List<Governorate>
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<OrderingLookups> {
			// readParcelable returns a nullable value, so the list is built as Governorate? and
			// then cast. The cast does not check the elements at runtime.
			@Suppress("UNCHECKED_CAST")
			override fun createFromParcel(parcel: Parcel) = OrderingLookups(
				parcel.readInt().let { count ->
					ArrayList<Governorate?>(count).apply {
						repeat(count) {
							add(parcel.readParcelable(OrderingLookups::class.java.classLoader))
						}
					}
				} as List<Governorate>
			)

			override fun newArray(size: Int) = arrayOfNulls<OrderingLookups>(size)
		}
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(governorates.size)
		// Each entry is written with writeParcelable, which records its class so that
		// readParcelable can recreate it.
		governorates.forEach {
			dest.writeParcelable(it, flags)
		}
	}
}
