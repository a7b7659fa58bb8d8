/*
 * Pairs one order validation with every Boolean from the view model's checkIsFulFilledByIxrador
 * flow, passing each to a new MinOrderVisibilityCollector that holds that validation.
 */
package ixrador.store.home

import ixrador.store.domain.model.OrderValidation
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collectLatest

class MinOrderValidationObserver(private val fragment: HomeFragment) :
    FlowCollector<OrderValidation?> {

    override suspend fun emit(value: OrderValidation?) {
        fragment.viewModel.checkIsFulFilledByIxrador().collectLatest {
            MinOrderVisibilityCollector(
                fragment,
                value
            ).emit(it)
        }
    }

}
