/*
 * Currency lookup entry that adds an Arabic name to the inherited code and name.
 */
package ixrador.store.common.model.lookups

import com.google.gson.annotations.SerializedName

import ixrador.store.common.Language
import ixrador.store.common.domain.PreferencesManager

import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class CurrencyLookupItem(
    code: String,
    name: String,
    @SerializedName("name_ar") val nameAr: String
) : KoinComponent, LookupItem(code, name) {
    /**
     * Reads the preference through Koin on every access, so it follows the current language
     * without rebuilding the item.
     */
    val localizedCurrency get() = when (get<PreferencesManager>().shortLanguage) {
        Language.ENGLISH -> name
        Language.ARABIC -> nameAr
    }
}
