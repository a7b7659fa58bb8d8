/*
 * Collects promotedItemsState and submits each list to promotedItemsAdapter. The promoted
 * container's and RecyclerView's visibility is set from whether the list is non-empty.
 */
package ixrador.store.details.item_details

import ixrador.store.common.extension.changeVisibility
import ixrador.store.common.extension.updateVisibility

internal suspend fun ItemDetailsFragment.observePromotedItems() {
    viewModel.promotedItemsState.collect { promotedItems ->
        promotedItemsAdapter.submitList(promotedItems)
        binding.clPromotedViewLayout.changeVisibility(promotedItems.isNotEmpty())
        binding.rvPromoted.updateVisibility(promotedItems.isNotEmpty())
    }
}
