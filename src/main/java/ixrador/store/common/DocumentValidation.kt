package ixrador.store.common

import android.content.Context
import ixrador.store.R
import ixrador.store.common.model.verifydoc.VerifyDocResponse

/**
 * Checks the value typed for a document. Documents without a value always pass. Otherwise the
 * trimmed value must respect the document's minimum and maximum length and, for a numeric value
 * type, hold digits only. Returns whether it passes and the error text to show when it does not.
 */
fun VerifyDocResponse.validationFine(value: String, context: Context): Pair<Boolean, String> {
    if (!hasValueField) return Pair(true, "")
    val text = value.trim()
    // A missing minimum means at least one character, so an empty or blank value fails.
    val minLength = valueMinLength ?: 1
    val maxLength = valueMaxLength
    return when {
        // When the minimum equals the maximum, a single exact-length message covers both too short
        // and too long. For example, a minimum and maximum of 14 with 10 characters gives "should
        // be 14".
        maxLength != null && minLength == maxLength && text.length != maxLength ->
            Pair(false, context.getString(R.string.number_should_be, maxLength))

        text.length < minLength ->
            Pair(false, context.getString(R.string.number_should_be_at_least, minLength))

        maxLength != null && text.length > maxLength ->
            Pair(false, context.getString(R.string.number_should_be, maxLength))

        // The type is compared in lower case, so "Number" matches. isDigit also accepts digits of
        // other scripts, such as Arabic-Indic.
        valueAllowedDataType.lowercase() in NUMERIC_DATA_TYPES && !text.all { it.isDigit() } ->
            Pair(false, context.getString(R.string.invalid))

        else -> Pair(true, "")
    }
}

private val NUMERIC_DATA_TYPES = setOf("number", "numeric", "int", "integer", "digits")
