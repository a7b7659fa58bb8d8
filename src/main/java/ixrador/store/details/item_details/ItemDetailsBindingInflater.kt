/*
 * A single shared function that inflates the item details view binding from the given inflater,
 * without passing a parent view.
 */
package ixrador.store.details.item_details

import android.view.LayoutInflater
import ixrador.store.databinding.FragmentItemDetailsBinding

object ItemDetailsBindingInflater : (LayoutInflater) -> FragmentItemDetailsBinding {
    override fun invoke(inflater: LayoutInflater): FragmentItemDetailsBinding {
        return FragmentItemDetailsBinding.inflate(inflater)
    }
}
