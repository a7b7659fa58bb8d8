/*
 * Shows a long-duration snackbar with a custom layout after a shortage is added. Its action
 * dismisses the snackbar, switches the grandparent MainFragment to the account tab and posts an
 * "open_shortage" fragment result.
 */
package ixrador.store.shortage_list.presentation

import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import com.google.android.material.snackbar.Snackbar
import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.main.MainFragment

fun Fragment.showShortageAddedSnackbar() {
    // If the grandparent is not a MainFragment, the cast yields null and the tab switch is
    // skipped, but the result is still posted.
    val fragment = parentFragment?.parentFragment as? MainFragment
    // The text is empty because the inflated layout supplies all the content.
    val snackbar = Snackbar.make(requireView(), "", Snackbar.LENGTH_LONG)
    val customSnackbarLayout = snackbar.view as Snackbar.SnackbarLayout

    val snackbarView = layoutInflater.inflate(R.layout.snackbar_shortage_added, customSnackbarLayout, false)
    snackbarView.findViewById<View>(R.id.tv_action)?.setOnClickWithDebounce {
        snackbar.dismiss()
        fragment?.switchToAccountTab()
        // Posted with an empty bundle on this fragment's parent fragment manager.
        setFragmentResult("open_shortage", bundleOf())
    }
    customSnackbarLayout.addView(snackbarView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))

    snackbar.show()
}
