/*
 * Sends analytics to Amplitude through the AnalyticsExecutor contract. trackEvent logs and sends
 * an event only when IS_PROD_ENV is true. identify reads the shop and shopper from SessionManager
 * and the language and country from PreferencesManager. It then sets the Amplitude user id and one
 * Identify carrying whichever user properties are present.
 */
package ixrador.store.analytics

import com.amplitude.android.Amplitude
import com.amplitude.core.events.Identify
import ixrador.store.common.SessionManager
import ixrador.store.common.StringHelper
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.di.IS_PROD_ENV
import timber.log.Timber

class AmplitudeAnalyticsExecutor(
    private val amplitude: Amplitude,
    private val sessionsManager: SessionManager,
    private val preferencesManager: PreferencesManager,
) : AnalyticsExecutor {

    override fun trackEvent(eventName: String, eventProperties: Map<String, Any?>?) {
        if (IS_PROD_ENV) {
            Timber.d("Amplitude event sent. Event name: $eventName. Event properties: $eventProperties")
            amplitude.track(eventName, eventProperties)
        }
    }

    override fun identify(): Unit = with(sessionsManager) {
        val isLoggedIn = isLoggedIn()
        // Returns early only when the user is logged out and the build is not production; every
        // other case carries on, so the shop and shopper values below can still be null.
        if (!isLoggedIn && !IS_PROD_ENV) return

        val id = shop?.id
        val pharmacistName = shopper?.userDisplayName
        val pharmacistNumber = shopper?.phoneNumber
        val pharmacistEmail = shopper?.email
        val verified = shop?.isActive
        val lang = StringHelper.capitalize(preferencesManager.shortLanguage.lang)
        val country = preferencesManager.country?.hardcodedCountryName

        // The shop id, not the shopper, becomes the Amplitude user id, so everyone signed in to
        // one shop shares it.
        amplitude.setUserId(id)

        // Each property whose value is null is left off the Identify; only the language is always
        // set.
        val identify = Identify().apply {
            pharmacistName?.let { set(ATTRIBUTE_USER_NAME, it) }
            pharmacistNumber?.let { set(ATTRIBUTE_USER_NUMBER, it) }
            pharmacistEmail?.let { set(ATTRIBUTE_USER_EMAIL, it) }
            verified?.let { set(ATTRIBUTE_VERIFIED, it) }
            country?.let { set(ATTRIBUTE_COUNTRY, it) }
            set(ATTRIBUTE_LANGUAGE, lang)
        }

        amplitude.identify(identify)
        // The log lists every property except the country.
        Timber.d("Amplitude user identified. UserId: $id, $ATTRIBUTE_USER_NAME: $pharmacistName, " +
            "$ATTRIBUTE_USER_NUMBER: $pharmacistNumber,$ATTRIBUTE_USER_EMAIL: $pharmacistEmail, $ATTRIBUTE_VERIFIED: $verified,$ATTRIBUTE_LANGUAGE: $lang")
    }
}
