/*
 * Stateless function object that inflates the shortage list layout's binding from the given
 * inflater, with no parent view.
 */
package ixrador.store.shortage_list

import android.view.LayoutInflater
import ixrador.store.databinding.FragmentShortageListBinding

internal object ShortageListBindingInflater : (LayoutInflater) -> FragmentShortageListBinding {
    override fun invoke(layoutInflater: LayoutInflater): FragmentShortageListBinding =
        FragmentShortageListBinding.inflate(layoutInflater)
}
