package ixrador.store.common.presentation.base

import android.view.Gravity
import android.view.ViewGroup

/**
 * A dialog shown in the middle of the screen: the window spans the screen width and wraps its
 * content's height. Subclasses that need another size set their own layout after super.onStart.
 */
abstract class BaseCenterDialogFragment<out T : BaseViewModel> : BaseDialogFragment<T>() {

    override fun onStart() {
        super.onStart()
        // The window only exists once the dialog is shown, so the layout is applied here rather
        // than in onCreate.
        dialog?.window?.apply {
            // This runs on every onStart, so the size is also reapplied after the dialog returns
            // from the background.
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.CENTER)
        }
    }
}
