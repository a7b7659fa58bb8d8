package ixrador.store.common

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import android.view.View
import com.google.android.material.snackbar.Snackbar
import ixrador.store.common.model.aggregate.BundleMessage
import ixrador.store.common.model.ordering.ItemMessage
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * Replaces Arabic-Indic (U+0660..U+0669) and Extended Arabic-Indic (U+06F0..U+06F9) digits with
 * ASCII digits, so a date or number formatted under an Arabic locale reads "2024" instead of
 * "٢٠٢٤". Every other character is kept.
 */
fun String.arabicToEnglishFormat(): String {
    // Every character maps to exactly one character, so the output has the input's length.
    val builder = StringBuilder(length)
    for (char in this) {
        // '0' plus the offset gives the ASCII digit: U+0663 is 3 above U+0660, so it becomes '3'.
        builder.append(
            when (char) {
                in '\u0660'..'\u0669' -> '0' + (char - '\u0660')
                in '\u06F0'..'\u06F9' -> '0' + (char - '\u06F0')
                else -> char
            }
        )
    }
    return builder.toString()
}

/**
 * Puts the value on the clipboard as plain text.
 */
fun copyValueToClipboard(value: String, context: Context) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The value also serves as the clip's label.
    clipboard.setPrimaryClip(ClipData.newPlainText(value, value))
}

/**
 * Opens the dialer with the number filled in; the user still presses call.
 */
fun Activity.getDialCall(phoneNumber: String) {
    // ACTION_DIAL needs no call permission, unlike ACTION_CALL, because the user places the call.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phoneNumber")))
}

/**
 * Item messages followed by the bundle messages, each bundle message turned into an item message
 * keyed by the bundle id. A null bundle list adds nothing.
 */
fun getListOfMessages(
    itemMessages: List<ItemMessage>,
    bundleMessages: List<BundleMessage>?
): List<ItemMessage> =
    itemMessages + bundleMessages.orEmpty().map {
        // isActive and isReplaceable are false for every message that comes from a bundle.
        ItemMessage(
            itemId = it.bundleId?.toString(),
            message = it.message,
            isActive = false,
            isReplaceable = false
        )
    }

/**
 * Screen width in pixels.
 */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

/**
 * Size in bytes of the bundle once parcelled, as it would travel in a transaction.
 */
fun getSizeInBytes(bundle: Bundle): Int {
    val parcel = Parcel.obtain()
    // The parcel is recycled in finally, so it goes back to the pool even when writing the bundle
    // throws.
    return try {
        parcel.writeBundle(bundle)
        parcel.dataSize()
    } finally {
        parcel.recycle()
    }
}

/**
 * Only one prefix is allowed: "0255712345678" fails. After the prefix comes 6 or 7 and exactly
 * eight more digits.
 */
private val TANZANIAN_PHONE_NUMBER = Regex("^(\\+?255|0)?[67]\\d{8}$")

/**
 * A Tanzanian mobile number: 9 digits starting with 6 or 7, optionally preceded by 0, 255 or
 * +255 ("0712345678", "712345678", "+255712345678"). Spaces are ignored.
 */
fun String.isValidTanzanianPhoneNumber(): Boolean =
    TANZANIAN_PHONE_NUMBER.matches(replace(" ", ""))

fun showSnackBar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Channel-style name for emitting into a flow, suspending until collectors take the value.
 */
suspend fun <T> MutableSharedFlow<T>.send(value: T) = emit(value)
