/*
 * Combines a SortBy key and a SortDirection into each user-facing sort choice. Each entry carries
 * the two codes, a label resource, and a filter name built by concatenating the two filter labels.
 * The companion looks up an entry by its code pair and returns either its label or its filter
 * name. Entries are parcelled by constant name, like the other sort enums.
 */
package ixrador.store.common.model

import android.os.Parcel
import android.os.Parcelable
import ixrador.store.R

enum class SortFilter(
    val sortByCode: String,
    val sortDirectionCode: String,
    val sortName: Int,
    val filterName: String
) : Parcelable {

    /**
     * The filter name is a plain concatenation, so "Alph" + "LH" gives "AlphLH".
     */
    A_Z(
        sortByCode = SortBy.ALPHABETICALLY.sortName,
        sortDirectionCode = SortDirection.ASC.sortName,
        sortName = R.string.sort_az,
        filterName = SortBy.ALPHABETICALLY.filterName + SortDirection.ASC.filterName

    ),
    Z_A(
        sortByCode = SortBy.ALPHABETICALLY.sortName,
        sortDirectionCode = SortDirection.DESC.sortName,
        sortName = R.string.sort_za,
        filterName = SortBy.ALPHABETICALLY.filterName + SortDirection.DESC.filterName
    ),
    /**
     * Its codes are "MostRelevant" with "Asc", while its filter name takes the DESC suffix, giving
     * "Rel" + "HL" = "RelHL".
     */
    MOST_RELEVANT(
        sortByCode = SortBy.MOST_RELEVANT.sortName,
        sortDirectionCode = SortDirection.ASC.sortName,
        sortName = R.string.most_relevant,
        filterName = SortBy.MOST_RELEVANT.filterName + SortDirection.DESC.filterName
    ),
    /**
     * Both price entries use the PharmacistPrice code but SALES_PRICE's filter label. Both labels
     * are "Price", so this entry's filter name is "PriceLH".
     */
    PRICE_LOW_HIGH(
        sortByCode = SortBy.PharmacistPrice.sortName,
        sortDirectionCode = SortDirection.ASC.sortName,
        sortName = R.string.sort_price_low_high,
        filterName = SortBy.SALES_PRICE.filterName + SortDirection.ASC.filterName

    ),
    PRICE_HIGH_LOW(
        sortByCode = SortBy.PharmacistPrice.sortName,
        sortDirectionCode = SortDirection.DESC.sortName,
        sortName = R.string.sort_price_high_low,
        filterName = SortBy.SALES_PRICE.filterName + SortDirection.DESC.filterName
    ),
    DISCOUNT_LOW_HIGH(
        sortByCode = SortBy.DISCOUNT.sortName,
        sortDirectionCode = SortDirection.ASC.sortName,
        sortName = R.string.sort_discount_low_high,
        filterName = SortBy.DISCOUNT.filterName + SortDirection.ASC.filterName
    ),
    DISCOUNT_HIGH_LOW(
        sortByCode = SortBy.DISCOUNT.sortName,
        sortDirectionCode = SortDirection.DESC.sortName,
        sortName = R.string.sort_discount_high_low,
        filterName = SortBy.DISCOUNT.filterName + SortDirection.DESC.filterName
    );

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    companion object {

        /**
         * Null when no entry matches both codes, for example "SalesPrice" with "Asc", or when the
         * request has no sort yet.
         */
        fun getSortNameByCodes(sortByCode: String?, sortDirectionCode: String?): Int? {
            // The first entry matching both codes wins. Every code pair in this enum is unique, so
            // at most one entry can match.
            return values().firstOrNull { it.sortByCode == sortByCode && it.sortDirectionCode == sortDirectionCode }?.sortName
        }

        /**
         * The filter name (for analytics) of the entry matching both codes; null when none does.
         */
        fun getSortFilterNameByCodes(sortByCode: String, sortDirectionCode: String): String? {
            // For example, "Discount" with "Desc" gives "DisHL", while "SalesPrice" with "Asc"
            // gives null, because the price entries use "PharmacistPrice".
            return values().firstOrNull { it.sortByCode == sortByCode && it.sortDirectionCode == sortDirectionCode }?.filterName
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<SortFilter> {

            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<SortFilter>(size)
        }
    }
}
