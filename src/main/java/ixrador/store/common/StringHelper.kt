/*
 * Stateless text helpers for display: joining non-empty parts with commas, bidi-wrapping text for
 * Arabic, capitalising, converting line separators and flattening lists. Only the bidi helper
 * depends on app state, and it resolves PreferencesManager through Koin on each call.
 */
package ixrador.store.common

import android.text.TextUtils
import androidx.core.text.BidiFormatter
import ixrador.store.common.domain.PreferencesManager
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import java.util.Locale

object StringHelper : KoinComponent {
    /**
     * Each non-empty part is appended with a trailing ", ", and then that last divider is cut off.
     * For "a", "", "b" the builder holds "a, b, " (lastIndex 5), and substring(0, 4) gives "a, b".
     * If every part is empty, the result is "".
     */
    fun joinToString(vararg values: String): String {
        val stringBuilder = StringBuilder()

        val divider = ", "

        values.forEach {
            if (!TextUtils.isEmpty(it)) {
                stringBuilder.append(it)
                stringBuilder.append(divider)
            }
        }

        return if (stringBuilder.indexOf(divider) != -1)
            stringBuilder.substring(0, stringBuilder.lastIndex - 1)
        else stringBuilder.toString()
    }

    /**
     * List form of the join above, with the same skipping and trimming.
     */
    fun joinToString(values: List<String>): String {
        val stringBuilder = StringBuilder()

        val divider = ", "

        values.forEach {
            if (!TextUtils.isEmpty(it)) {
                stringBuilder.append(it)
                stringBuilder.append(divider)
            }
        }

        return if (stringBuilder.indexOf(divider) != -1)
            stringBuilder.substring(0, stringBuilder.lastIndex - 1)
        else stringBuilder.toString()
    }


    /**
     * Only toWrap gets the bidi wrapping, and only when the stored short language is Arabic. The
     * appended text is left as given. Koin must be started before the first call.
     */
    fun concatStringWithUnicodeWrappedIfRTL(
        toWrap: String,
        concatenatingString: String
    ): String {
        val bf = BidiFormatter.getInstance()

        val preferencesManager = get<PreferencesManager>()
        val formattedText =
            if (preferencesManager.shortLanguage == Language.ARABIC) bf.unicodeWrap(toWrap) else toWrap
        return formattedText + concatenatingString
    }

    /**
     * Only a lowercase first character is changed, titlecased with the default locale. Other
     * characters and empty input come back unchanged.
     */
    fun capitalize(value: String): String {
        return if (value.isNotEmpty()) buildString {
            val firstChar = value[0]
            if (firstChar.isLowerCase()) append(
                firstChar.titlecase(
                    Locale.getDefault()
                )
            ) else append(firstChar)
            append(value.substring(1))
        } else value
    }

    fun unicodeNextLine(value: String): String {
        // Turns the Unicode line separator U+2028 into a plain newline.
        return value.replace("\u2028", "\n")
    }

    /**
     * Every element, including the last, is followed by the delimiter, so non-empty output ends
     * with it. An empty list gives "".
     */
    fun <T> convertToString(list: ArrayList<T>, delimeter: String = "\n"): String {
        var text = ""
        list.forEach {
            text += it.toString() + delimeter
        }
        return text
    }
}
