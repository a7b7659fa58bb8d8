/*
 * Sends the current shop and shopper profile to CleverTap as a user login, built from the session
 * and preference values read when identify runs. Calling it before the session has a shop or
 * shopper sends a profile without those fields.
 */
package ixrador.store.analytics

import com.clevertap.android.sdk.CleverTapAPI
import ixrador.store.common.SessionManager
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import timber.log.Timber

class CleverTapAnalyticsExecutor(
        private val cleverTapAPI: CleverTapAPI,
        private val sessionsManager: SessionManager,
        private val preferencesManager: PreferencesManager) : AnalyticsExecutor {

    override fun identify() {
        // The profile's Identity comes from the shop's id, not from the shopper.
        val identity = sessionsManager.shop?.id
        val name = sessionsManager.shopper?.userDisplayName
        val phone = sessionsManager.shopper?.phoneNumber
        val email = sessionsManager.shopper?.email
        val verified = sessionsManager.shop?.isActive
        val lang = StringHelper.capitalize(preferencesManager.shortLanguage.lang)
        val country = preferencesManager.country?.hardcodedCountryName

        // Identity and Lang are always put, even when null; the other keys are added only when
        // non-null, so missing fields are left out instead of being sent as null.
        val cleverTapParams = HashMap<String, Any?>()
        cleverTapParams["Identity"] = identity
        name?.let { cleverTapParams["Name"] = it }
        phone?.let { cleverTapParams["Phone"] = it }
        email?.let { cleverTapParams["Email"] = it }
        verified?.let { cleverTapParams["Verified"] = it }
        country?.let { cleverTapParams["Country"] = it }
        cleverTapParams["Lang"] = lang

        cleverTapAPI.onUserLogin(cleverTapParams)
        Timber.d("CleverTap user identified. Identity: $identity, Name: $name, Phone: $phone,Email: $email, Verified: $verified,Lang: $lang")
    }

    override fun trackEvent(eventName: String, eventProperties: Map<String, Any?>?) {
    }
}
