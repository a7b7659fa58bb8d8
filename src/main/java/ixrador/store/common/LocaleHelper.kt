package ixrador.store.common

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import androidx.core.os.ConfigurationCompat
import java.util.Locale

object LocaleHelper {

    /**
     * Switches the app to the given language code ("en", "ar"): the default locale, the
     * activity's and the application's resources, then recreates the activity so every screen is
     * drawn again in the new language and layout direction.
     */
    fun setLocale(activity: Activity, language: String) {
        val locale = Locale(language)
        // The default locale drives formatting outside resources, such as String.format and date
        // formats.
        Locale.setDefault(locale)
        updateResources(activity.resources, locale)
        // The application's resources are updated too, so text loaded through the application
        // context matches the activity.
        updateResources(activity.applicationContext.resources, locale)
        // The activity is recreated last, after both resources hold the new configuration, so it
        // inflates in the new language.
        activity.recreate()
    }

    /**
     * The first locale of the context's configuration, or the default locale when it has none.
     */
    fun getCurrentLocale(context: Context): Locale =
        ConfigurationCompat.getLocales(context.resources.configuration)[0] ?: Locale.getDefault()

    @Suppress("DEPRECATION")
    private fun updateResources(resources: Resources, locale: Locale) {
        val configuration = Configuration(resources.configuration)
        configuration.setLocale(locale)
        // The layout direction follows the locale, so Arabic lays screens out right to left.
        configuration.setLayoutDirection(locale)
        resources.updateConfiguration(configuration, resources.displayMetrics)
    }
}
