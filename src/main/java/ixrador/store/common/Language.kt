package ixrador.store.common

/**
 * The two languages of the app; lang is the short language code stored in preferences and given
 * to the locale.
 */
enum class Language(val lang: String) {
    /**
     * The codes are stored in preferences, so changing one loses a language the user already
     * saved.
     */
    ENGLISH("en"),
    ARABIC("ar");

    /**
     * The language the language button switches to.
     */
    val oppositeLanguage: Language
        get() = when (this) {
            ENGLISH -> ARABIC
            ARABIC -> ENGLISH
        }
}
