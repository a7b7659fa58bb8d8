/*
 * Formats nullable doubles as US-style number strings, optionally prefixed with a currency through
 * a string resource, and rounds doubles up with a DecimalFormat pattern. The price helpers all
 * delegate to getFormatWithMaxFractionDigits with two fraction digits, so grouping and decimal
 * symbols stay US-style whatever the device locale.
 */
package ixrador.store.common.presentation

import android.content.Context

import ixrador.store.R

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Locale

object NumberHelper {
    /**
     * getInstance hands back a new NumberFormat each call, so setting maximumFractionDigits on it
     * does not affect other callers.
     */
    private fun getDefaultNumberFormat() = NumberFormat.getInstance(Locale.US)

    fun getFormatWithMaxFractionDigits(value: Double?, maxFractionDigits: Int) =
        if (value == null) null else getDefaultNumberFormat().apply {
            this.maximumFractionDigits = maxFractionDigits
        }.format(value)

    fun getFormattedPrice(context: Context, price: Double?, currency: String?) =
        if (price != null && currency != null)
            context.getString(R.string.placeholder_two_strings_space, currency,
                getFormatWithMaxFractionDigits(price, 2)) else null

    fun getFormattedEnglishNumberCurrency(context: Context, nmber: Double?, currency: String?) =
        if (nmber != null && currency != null)
            context.getString(R.string.placeholder_two_strings_space, currency,
                getFormatWithMaxFractionDigits(nmber, 2)) else null

    fun getFormattedEnglishNumber(number: Double?) =
        number?.run { getFormatWithMaxFractionDigits(this, 2) }

    fun roundOffDecimal(number: Double, pattern: String = "#.#") : Double {
        val symbols = DecimalFormatSymbols(Locale.US)
        val df = DecimalFormat(pattern, symbols)
        // CEILING rounds toward positive infinity, so with "#.#" 2.31 becomes 2.4 and -2.39
        // becomes -2.3.
        df.roundingMode = RoundingMode.CEILING
        return df.format(number).toDouble()
    }
    fun roundOffDecimalString(number: Double, pattern: String = "#.#"):String{
        val symbols = DecimalFormatSymbols(Locale.US)
        val df = DecimalFormat(pattern, symbols)
        df.roundingMode = RoundingMode.CEILING
        return df.format(number)
    }
}
