/*
 * Supplies a function object that inflates the checkout fragment's view binding from a given
 * LayoutInflater.
 */
package ixrador.store.checkout

import android.view.LayoutInflater
import ixrador.store.databinding.FragmentCheckoutBinding

private object CheckoutFragmentBindingInflater : (LayoutInflater) -> FragmentCheckoutBinding {
    override fun invoke(inflater: LayoutInflater): FragmentCheckoutBinding {
        return FragmentCheckoutBinding.inflate(inflater)
    }
}
