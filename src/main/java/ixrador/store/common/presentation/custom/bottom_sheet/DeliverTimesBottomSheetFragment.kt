package ixrador.store.common.presentation.custom.bottom_sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DeliverTimesBottomSheetFragmentBinding

/**
 * A supplier's delivery schedule, as its caller (a checkout shipment, an order, the supplier's
 * page) passes it: the supplier's name and the schedule text, one line per delivery day.
 */
class DeliverTimesBottomSheetFragment : BaseRoundedBottomSheetFragment() {

    private val binding by viewBinding(DeliverTimesBottomSheetFragmentBinding::inflate)
    private val args: DeliverTimesBottomSheetFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The argument can hold null when passed explicitly; the text is then empty.
        binding.tvSupplierName.text = args.name.orEmpty()
        // The schedule is shown as given, with its line breaks.
        binding.tvDeliveryTimesDescription.text = args.time.orEmpty()
    }
}
