/*
 * Collects alternativeState into an AlternativeListCollector built on this fragment.
 */
package ixrador.store.details.item_details

internal suspend fun ItemDetailsFragment.observeProductAlternative() {
    viewModel.alternativeState.collect(AlternativeListCollector(this))
}
