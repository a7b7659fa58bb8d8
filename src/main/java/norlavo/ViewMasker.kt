package norlavo

import android.text.InputType
import android.view.View
import android.widget.EditText
import com.amplitude.android.sessionreplay.config.MaskLevel
import com.amplitude.android.sessionreplay.config.PrivacyConfig
import java.lang.ref.WeakReference

/**
 * Checks if a View is a text input field with a sensitive input type.
 *
 * @param view The View to check.
 * @return True if the View is a sensitive text input field, false otherwise.
 */
internal fun isTextInput(view: View): Boolean {
    // Only an EditText can qualify; the phone class and the password and email variations count as
    // sensitive.
    return view is EditText &&
        (
            view.inputType and InputType.TYPE_MASK_CLASS == InputType.TYPE_CLASS_PHONE ||
                view.inputType and InputType.TYPE_TEXT_VARIATION_PASSWORD != 0 ||
                view.inputType and InputType.TYPE_NUMBER_VARIATION_PASSWORD != 0 ||
                view.inputType and InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD != 0 ||
                view.inputType and InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD != 0 ||
                view.inputType and InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS != 0 ||
                view.inputType and InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS != 0
            )
}

/**
 * Determines if a View should be masked.
 *
 * @param config The privacy configuration to apply.
 * @param viewRef A reference to the View to check.
 * @return True if the View should be masked, false otherwise.
 */
internal fun shouldMask(
    config: PrivacyConfig,
    viewRef: WeakReference<View>
): Boolean {
    // A view that has already been collected is treated as not masked.
    val view = viewRef.get() ?: return false
    // Tag checks ignore case and run before the mask level, so an explicit tag overrides every
    // level.
    val shouldUnmask = view.hasTag("amp-unmask")
    if (shouldUnmask) {
        return false
    }

    val shouldMask = view.hasTag("amp-mask")
    if (shouldMask) {
        return true
    }

    when (config.maskLevel) {
        MaskLevel.LIGHT -> {
            return isTextInput(view)
        }

        // Medium, Conservative and an unset level mask every EditText, whether or not its input
        // type is sensitive.
        MaskLevel.MEDIUM, MaskLevel.CONSERVATIVE, null -> {
            return isTextInput(view) || view is EditText
        }
    }
}
