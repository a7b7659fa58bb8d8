/*
 * Holds every lookup list parsed from one response, with static helpers that search a list by code
 * or name. Each helper takes the first match and returns null when the list is null or nothing
 * matches.
 */
package ixrador.store.common.model.lookups

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Lookups(
    val divisions: List<ImageLookupItem>,
    @SerializedName("dosage_forms") val dosageForms: List<LookupItem>,
    val companies: List<LookupItem>,
    val brands: List<LookupItem>,
    val currencies: List<CurrencyLookupItem>,
    @SerializedName("promoted_companies") val promotedCompanies: List<PromotedCompany>
) : Parcelable {

    companion object {
        fun getNameByCode(items: List<LookupItem>?, code: String?): String? {
            return items?.find { it.code == code }?.name
        }

        /**
         * Returns the whole item rather than a name, so callers can read its localizedCurrency.
         */
        fun getCurrencyNameByCode(items: List<CurrencyLookupItem>?, code: String?): CurrencyLookupItem? {
            return items?.find { it.code == code }
        }

        // Matches an item whose code or name equals the given value
        private fun getItem(items: List<LookupItem>?, value: String?): LookupItem? {
            return items?.find { it.code == value || it.name == value }
        }

        /**
         * Accepts either form: a value equal to an item's name yields that item's code.
         */
        fun getCode(value: String?, items: List<LookupItem>?): String? = getItem(items, value)?.code

        fun getName(value: String?, items: List<LookupItem>?): String? = getItem(items, value)?.name
    }
}
