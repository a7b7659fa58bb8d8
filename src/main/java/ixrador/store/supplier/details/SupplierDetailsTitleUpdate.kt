/*
 * Records the product count on the fragment and writes the title. It uses a count-only string when
 * there is no keyword, otherwise a plural string with the count and the keyword.
 */
package ixrador.store.supplier.details

import ixrador.store.R

internal fun SupplierDetailsFragment.showResultsTitle(amountOfProducts: Int) {
    totalProductCount = amountOfProducts

    val localizedTextHolder = if (searchRequest.keyword.isNullOrEmpty()) {
        getString(R.string.all_items, amountOfProducts)
    } else {
        resources.getQuantityString(
            R.plurals.results_for_query_placeholder, amountOfProducts,
            amountOfProducts,searchRequest.keyword
        )
    }
    binding.tvTitle.text = localizedTextHolder
}
