/*
 * Shows or hides the promoted companies section for each list emitted by the view model.
 */
package ixrador.store.home

import ixrador.store.common.extension.updateVisibility
import kotlinx.coroutines.flow.collectLatest

internal suspend fun HomeFragment.collectPromotedCompanies() {
    viewModel.promotedCompaniesState.collectLatest { companies ->
        if (companies.isNotEmpty()) {
            promotedCompaniesAdapter.submitList(companies)
            binding.llPromotedCompany.updateVisibility(companies.isNotEmpty())
        }
        binding.llPromotedCompany.updateVisibility(companies.isNotEmpty())
        binding.rvPromotedCompany.updateVisibility(companies.isNotEmpty())
    }
}
