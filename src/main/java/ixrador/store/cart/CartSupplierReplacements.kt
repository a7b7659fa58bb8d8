package ixrador.store.cart

import ixrador.store.cart.replace_item.ReplaceItemsDialogFragment

/** Shows the supplier-replacement dialog for every list of replacements the ViewModel emits. */
internal suspend fun CartFragment.observeSupplierReplacements(model: CartViewModel) {
    // Each emission opens a new dialog, so an emitted list is shown once for every time it is
    // received.
    model.supplierReplacements.collect { suppliers ->
        ReplaceItemsDialogFragment.show(suppliers, childFragmentManager)
    }
}
