package ixrador.store.common.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * An edit text that listens to the keyboard: when the user closes the keyboard with back, the
 * field gives up its focus, so focus listeners learn that editing ended. The back key still goes
 * on to close the keyboard.
 */
class ImeListenerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean {
        // Acting only on key up handles one press once, not on both down and up.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            clearFocus()
        }
        // The key is not consumed here, so the keyboard still closes.
        return super.onKeyPreIme(keyCode, event)
    }
}
