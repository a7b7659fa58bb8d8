/*
 * Shows each error from the view model's error flow as a long Snackbar on the fragment's view,
 * with the text resolved through the fragment's context.
 */
package ixrador.store.cart

import com.google.android.material.snackbar.Snackbar

import kotlinx.coroutines.flow.collectLatest

class ErrorFlowObserver(private val model: CartViewModel, private val fragment: CartFragment) {
    suspend fun collect() {
        model.errorFlow.collectLatest {
            Snackbar.make(
                fragment.requireView(),
                it.getString(fragment.requireContext()),
                Snackbar.LENGTH_LONG,
            ).show()
        }
    }

}
