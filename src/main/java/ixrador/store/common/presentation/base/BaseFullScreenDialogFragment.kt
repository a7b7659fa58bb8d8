/*
 * Same as BaseDialogFragment, but after its onCreate the style is reset, replacing ThemeDialog
 * with the full-screen dialog style.
 */
package ixrador.store.common.presentation.base

import android.os.Bundle
import ixrador.store.R

abstract class BaseFullScreenDialogFragment<out T : BaseViewModel> : BaseDialogFragment<T>() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen)
    }
}
