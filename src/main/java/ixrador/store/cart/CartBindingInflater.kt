package ixrador.store.cart

import android.view.LayoutInflater
import ixrador.store.databinding.FragmentCartBinding

/** The FragmentCartBinding view factory used by CartFragment. */
internal object CartBindingInflater : (LayoutInflater) -> FragmentCartBinding {
    /**
     * Inflates without a parent, so the caller attaches the root view and sets its layout params.
     */
    override fun invoke(inflater: LayoutInflater) = FragmentCartBinding.inflate(inflater)
}
