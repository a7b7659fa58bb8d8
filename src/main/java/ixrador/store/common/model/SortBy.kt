/*
 * Lists the sort keys, each with a name used as a sort code and a short filter label. SALES_PRICE
 * and PharmacistPrice share the filter label "Price".
 */
package ixrador.store.common.model

import android.os.Parcel
import android.os.Parcelable

enum class SortBy(val sortName: String, val filterName: String) : Parcelable {

    DISCOUNT(
        sortName = "Discount",
        filterName = "Dis",
    ),

    SALES_PRICE(
        sortName = "SalesPrice",
        filterName = "Price",
    ),

    ALPHABETICALLY(
        sortName = "Alphabetically",
        filterName = "Alph"
    ),

    PharmacistPrice(
        sortName = "PharmacistPrice",
        filterName = "Price"
    ),

    MOST_RELEVANT(
        sortName = "MostRelevant",
        filterName = "Rel"
    );

    override fun describeContents() = 0

    /**
     * Parcels carry only the constant name. createFromParcel restores the constant with valueOf,
     * which throws for a name that no constant has.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SortBy> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SortBy>(size)
        }
    }
}
