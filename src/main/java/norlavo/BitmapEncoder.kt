package norlavo

import android.graphics.Bitmap
import android.os.Build
import android.util.Base64
import java.io.ByteArrayOutputStream

/**
 * Converts the current bitmap to a base64 string.
 *
 * @return a base64 string representing the current bitmap.
 */
fun Bitmap.toBase64(): String? {
    // Zero-sized or recycled bitmaps cannot be compressed, so they return null instead of an
    // encoded string.
    if (width <= 0 || height <= 0 || isRecycled) {
        return null
    }
    ByteArrayOutputStream(allocationByteCount).use { outputStream ->
        compress(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
                Bitmap.CompressFormat.WEBP_LOSSLESS
            else Bitmap.CompressFormat.WEBP,
            50,
            outputStream
        )
        // NO_WRAP keeps the whole encoding on one line with no inserted line breaks.
        return Base64.encodeToString(outputStream.toByteArray(), Base64.NO_WRAP)
    }
}
