/*
 * Displays one supplier's name in a list row inflated from supplier_one_item and passes taps on
 * that row to the onItemClick callback supplied when the holder is created. Each bind call
 * replaces both the text and the click handler, so a recycled holder always reports the supplier
 * it last bound.
 */
package ixrador.store.supplier.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.model.supplier.Supplier
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.SupplierOneItemBinding
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ViewHolderSupplier(
        layoutInflater: LayoutInflater, parent: ViewGroup,
        private val onItemClick: (Supplier) -> Unit,
) : DefaultViewHolder<Supplier>(layoutInflater, parent, R.layout.supplier_one_item) {

    private val binding: SupplierOneItemBinding = SupplierOneItemBinding.bind(itemView)
    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
            KoinJavaComponent.getKoin().get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))
    private val cleverTapAnalyticsExecutor: AnalyticsExecutor =
            KoinJavaComponent.getKoin().get(named("CLEVER_TAP_ANALYTICS_EXECUTOR"))

    override fun bind(item: Supplier) {
        // A null supplier name shows as empty text.
        binding.supplierName.text = item.name.orEmpty()
        // Taps go through the debounce wrapper, so rapid repeated taps do not each fire
        // onItemClick.
        binding.root.setOnClickWithDebounce {
            onItemClick(item)
        }
    }
}
