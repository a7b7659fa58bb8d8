package ixrador.store.search

import ixrador.store.R
import ixrador.store.common.model.Country
import ixrador.store.common.model.ordering.ShopType
import ixrador.store.databinding.ItemSearchResultsBundleHeaderBinding
import kotlinx.coroutines.flow.collectLatest

/**
 * The bulks line of the bundle header: each bundle count of the search (loaded with the bundles
 * row) is shown as the bulks text for the keyword; Tanzania keeps its fixed bundle name.
 */
internal suspend fun SearchResultsFragment.bindBundleHeaderBulksCount(
    holder: SearchResultsFragment.BundleHeaderViewHolder,
    binding: ItemSearchResultsBundleHeaderBinding
) {
    // collectLatest does not return while the count flow stays open, so nothing after this call
    // runs until the collecting coroutine ends.
    viewModel.totalBundlesCount.collectLatest {
        // The count picks the plural form and fills the first placeholder. For example, 3 and
        // keyword "rice" give the "other" form filled with 3 and "rice". Null counts as 0.
        binding.tvBundles.text =
            holder.itemView.resources.getQuantityString(
                R.plurals.bulks_contain_placeholder,
                it ?: 0,
                it ?: 0,
                searchRequest.keyword
            )
        // Set after the plural text so Tanzania's fixed name wins. Countries are compared by
        // country code.
        if (preferencesManager.country?.countryCode == Country.TANZANIA.countryCode) {
            binding.tvBundles.text = getString(R.string.bundles_name_tnz)
        }
    }
}

/**
 * The bundles line of the bundle header: each bundle count of the search is kept on the holder
 * and shown as "bulks" for warehouse shops, "bundles" for the others.
 */
internal suspend fun SearchResultsFragment.bindBundleHeaderBundleCount(
    holder: SearchResultsFragment.BundleHeaderViewHolder
) {
    viewModel.totalBundlesCount.collectLatest {
        // Null total counts are treated as 0 for both plural selection and display.
        holder.totalBundleCount = it ?: 0
        // The count kept on the holder above is the same value shown here, with null stored as 0.
        holder.binding.tvBundles.text =
            holder.itemView.resources.getQuantityString(
                when (sessionManager.shop?.shopTypeEnum == ShopType.WAREHOUSE) {
                    true -> R.plurals.bulks_contain_placeholder
                    else -> R.plurals.bundles_contain_placeholder
                },
                it ?: 0,
                it ?: 0,
                searchRequest.keyword
            )
        if (preferencesManager.country?.countryCode == Country.TANZANIA.countryCode) {
            holder.binding.tvBundles.text = getString(R.string.bundles_name_tnz)
        }
    }
}
