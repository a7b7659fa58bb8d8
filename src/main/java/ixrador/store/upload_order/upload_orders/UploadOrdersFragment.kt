/*
 * Shows a paged list of upload orders under a header with their total count, and opens the
 * new-request screen from two buttons. onViewCreated builds the adapter once, then setupView wires
 * the clicks and the list, and initObservers starts two collectors tied to the view's lifecycle.
 * One collector feeds paged data into the adapter and the other writes the total into the header
 * text.
 */
package ixrador.store.upload_order.upload_orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.extension.navigate
import ixrador.store.common.presentation.adapter.DefaultPagingDataAdapter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.LinearSpacingItemDecoration
import ixrador.store.databinding.FragmentUploadOrdersBinding
import ixrador.store.upload_order.data.model.UploadOrder
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import org.koin.androidx.viewmodel.ext.android.viewModel

class UploadOrdersFragment : BaseFragment<UploadOrdersViewModel>() {
    val binding by viewBinding(FragmentUploadOrdersBinding::inflate)
    override val viewModel: UploadOrdersViewModel by viewModel()
    lateinit var uploadOrdersAdapter: DefaultPagingDataAdapter<UploadOrder>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): LinearLayoutCompat = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The adapter is a field, so it outlives the view when the view is destroyed and
        // recreated. This check keeps already loaded pages instead of building a new, empty
        // adapter. The view type argument is ignored, so every row uses the same holder.
        if (!::uploadOrdersAdapter.isInitialized) {
            uploadOrdersAdapter = DefaultPagingDataAdapter(
                { parent, type ->
                    UploadOrderViewHolder(layoutInflater, parent)
                },
                diffCallback = UploadOrderDiffCallback
            )
        }
        setupView()
        initObservers()
    }

    private fun setupView() {
        binding.ivBack.setOnClickListener {
            findNavController().navigateUp()
        }

        binding.btnOrderRequest.setOnClickListener {
            // Only the header button sends this event. The empty-state button below navigates the
            // same way but tracks nothing.
            amplitudeAnalyticsExecutor.trackEvent("UO_NewRequest")
            openUploadOrder()
        }

        binding.btnUploadFileEmptyState.setOnClickListener {
            openUploadOrder()
        }

        binding.rvUploadedOrders.apply {
            adapter = uploadOrdersAdapter
            addItemDecoration(
                LinearSpacingItemDecoration(
                    resources.getDimension(R.dimen.gap_smedium).toInt(),
                    edgeEnabled = false
                )
            )
        }
    }

    private fun initObservers() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // Collection stops when the view drops below STARTED and restarts on return.
            // collectLatest cancels a still-running submitData once a newer PagingData arrives.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.uploadOrdersState.collectLatest {
                    uploadOrdersAdapter.submitData(it)
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // Each emitted count is passed as the format argument of the order_request string
                // and replaces the header text.
                viewModel.totalCount.collectLatest { totalCount ->
                    binding.tvOrderRequest.text =
                        getString(R.string.order_request, totalCount)
                }
            }
        }
    }

    private fun openUploadOrder() {
        navigate(
            UploadOrdersFragmentDirections.actionUploadOrderToUploadOrderRequestFragment()
        )
    }
}
