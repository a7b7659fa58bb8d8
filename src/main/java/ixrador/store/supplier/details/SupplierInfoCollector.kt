/*
 * On a successful supplier result, fills the name, region and search hint views and stores the
 * minimum order amount on the fragment. It then rechecks that minimum against the current cart
 * total. The delivery views are shown only when shippingMode is not "0". Results other than
 * Success change nothing.
 */
package ixrador.store.supplier.details

import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.general.Resource
import ixrador.store.common.model.supplier.Supplier
import ixrador.store.common.presentation.ProductFormatter
import kotlinx.coroutines.flow.FlowCollector

class SupplierInfoCollector(private val fragment: SupplierDetailsFragment) : FlowCollector<Resource<Supplier>> {
    override suspend fun emit(value: Resource<Supplier>) {
        if (value is Resource.Success) {
            fragment.binding.apply {

                tvSupplierName.text = value.data?.name

                tvMinPriceInfo.text = fragment.getString(R.string.minimum_order_amount_new, ProductFormatter.currency, "${value.data?.minOrderAmount}")

                // A missing amount becomes 0.0, which CartTotalsCollector treats as no minimum;
                // for example, 150 becomes 150.0.
                fragment.minOrderAmountForSupplier = value.data?.minOrderAmount?.toDouble() ?: 0.0
                fragment.checkIfCurrentIsMeetOrNot(fragment.minOrderAmountForSupplier, fragment.totalAmountValue, fragment.binding.tvMinPriceInfo, fragment.binding.containerMinOrder)

                etSupplierSearchQuery.hint = fragment.getString(R.string.search_hint, value.data?.name)
                tvSupplierRegion.text = value.data?.regionName

                // A null supplier or shippingMode also compares unequal to "0", so in that case
                // both views stay shown.
                tvDeliveryTime.updateVisibility(value.data?.shippingMode != "0")
                containerTotalMinOrder.updateVisibility(value.data?.shippingMode != "0")


            }
        }
    }
}
