/*
 * Pairs a product with its offers and flattens both into a Parcel: the product first, then the
 * offer count, then each offer in list order.
 */
package ixrador.store.cart.data.model

import android.os.Parcel
import android.os.Parcelable

import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer

data class CartItem(val product: Product, var offers: List<Offer>): Parcelable{
    /**
     * Reads in the same order writeToParcel writes. The offers have no null flag, so the count is
     * read directly, and a count of 0 rebuilds an empty list.
     */
    constructor(parcel: Parcel) : this(
        Product.CREATOR.createFromParcel(parcel),
        List(parcel.readInt()) { Offer.CREATOR.createFromParcel(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        product.writeToParcel(parcel, flags)
        parcel.writeInt(offers.size)
        for (offer in offers) {
            offer.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartItem> {
        override fun createFromParcel(parcel: Parcel): CartItem {
            return CartItem(parcel)
        }

        override fun newArray(size: Int): Array<CartItem?> {
            return arrayOfNulls(size)
        }
    }

}
