/*
 * Adapts TextWatcher to a single lambda that runs with the Editable after each change; the other
 * two callbacks do nothing.
 */
package ixrador.store.common.presentation.widget

import android.text.Editable
import android.text.TextWatcher

class AfterTextChangedWatcher(
    private val action: (Editable) -> Unit
) : TextWatcher {

    override fun afterTextChanged(s: Editable) = action(s)

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) = Unit
}
