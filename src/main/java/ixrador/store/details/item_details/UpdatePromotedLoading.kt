/*
 * Sets the promoted list's visibility to !isLoading, doing nothing unless the fragment is resumed.
 */
package ixrador.store.details.item_details

import ixrador.store.common.extension.updateVisibility

internal fun ItemDetailsFragment.updatePromotedLoading(isLoading: Boolean) {
    if (!isResumed) {
        return
    }
    binding.rvPromoted.updateVisibility(!isLoading)
}
