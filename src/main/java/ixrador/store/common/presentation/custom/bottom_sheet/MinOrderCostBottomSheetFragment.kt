/*
 * Fills a rounded bottom sheet that explains minimum order totals. When the view is created, it
 * sets three text views from string resources. The amounts come from the currency in
 * ProductFormatter and from thresholds read through the injected SessionManager.
 */
package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.model.ordering.ShopType
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.MinOrderCostBottomSheetFragmentBinding

import org.koin.android.ext.android.inject

class MinOrderCostBottomSheetFragment : BaseRoundedBottomSheetFragment() {
    private val binding by viewBinding(MinOrderCostBottomSheetFragmentBinding::inflate)
    private val sessionManager: SessionManager by inject()

    /**
     * Returns the binding's root, so the views written in onViewCreated are the ones the sheet
     * shows.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The first amount depends on the shop type. A WAREHOUSE shop gets
        // warehouseIxradorZoneZeroMinOrderTotal and a PHARMACY shop gets
        // orderingIxradorZoneZeroMinOrderTotal. Any other type, a missing shop or a missing
        // configuration passes null as the format argument.
        binding.tvMinForIxrador.text = getString(
            R.string.min_for_ixrador_cost,
            ProductFormatter.getCurrency(),
            when (sessionManager.shop?.shopTypeEnum) {
                ShopType.WAREHOUSE -> sessionManager.configuration?.warehouseIxradorZoneZeroMinOrderTotal
                ShopType.PHARMACY -> sessionManager.configuration?.orderingIxradorZoneZeroMinOrderTotal
                else -> null
            }
        )
        // This amount is the same for every shop type and is read directly from the session.
        binding.tvMinForOtherItems.text = getString(
            R.string.min_for_other_items_cost,
            ProductFormatter.getCurrency(),
            sessionManager.zoneNextDayMinOrderTotal
        )
        binding.tvRoundDescription.text = getString(R.string.round_description)
    }
}
