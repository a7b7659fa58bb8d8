/*
 * Carries item messages plus a flag saying whether the cart was updated. Gson fills the fields
 * from the JSON keys item_messages and is_cart_updated, and Parcelable lets the object pass
 * between Android components. writeToParcel writes the message count, then each message, then the
 * flag, and createFromParcel must read them back in that same order.
 */
package ixrador.store.shortage_list.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import ixrador.store.common.model.ordering.ItemMessage

class ItemMessages(
		@SerializedName("item_messages")
		val messages: List<ItemMessage>,
		@SerializedName("is_cart_updated")
		val isCartUpdated: Boolean
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.run {
			// The count written first tells createFromParcel how many messages to read back, so an
			// empty list writes 0 and reads back an empty list.
			writeInt(messages.size)
			messages.forEach { it.writeToParcel(dest, flags) }
			writeInt(if (isCartUpdated) 1 else 0)
		}
	}

	companion object CREATOR : Parcelable.Creator<ItemMessages> {
		override fun createFromParcel(source: Parcel): ItemMessages {
			return ItemMessages(
					ArrayList<ItemMessage>().apply {
						val size = source.readInt()
						repeat(size) { add(ItemMessage.CREATOR.createFromParcel(source)) }
					},
					source.readInt() != 0
			)
		}

		override fun newArray(size: Int): Array<ItemMessages?> {
			return arrayOfNulls(size)
		}
	}

}
