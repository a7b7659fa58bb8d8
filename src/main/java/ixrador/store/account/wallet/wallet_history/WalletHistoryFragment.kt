/*
 * Shows a paged wallet transaction history. The adapter is created with the fragment, so it
 * outlives each view. Each new view resets the scroll view's page counter and requests page 1.
 * Then it wires the back button, the list and the observers. Every result collected from the view
 * model records hasMore, pushes its list into the adapter and switches between the empty state and
 * the list. Scrolling calls onLoadMore, which asks for later pages only while the last result
 * reported more.
 */
package ixrador.store.account.wallet.wallet_history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixrador.store.account.wallet.wallet_history.model.Transaction
import ixrador.store.account.wallet.wallet_history.model.TransactionsRequest
import ixrador.store.common.NestedScrollPaginationView
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentWalletHistoryBinding
import androidx.recyclerview.widget.RecyclerView
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlinx.coroutines.launch

class WalletHistoryFragment : BaseFragment<WalletHistoryViewModel>(), NestedScrollPaginationView.OnMyScrollChangeListener {
    private val binding by viewBinding(FragmentWalletHistoryBinding::inflate)
    override val viewModel: WalletHistoryViewModel by viewModel()
    /**
     * This is held by the fragment, not the view, so it keeps its items when the view is
     * recreated. It is assigned in onCreate, before setupView reads it.
     */
    lateinit var walletAdapter: RecycleAdaptor<Transaction>
    /**
     * Taken from the latest result, this gates onLoadMore. It stays false until the first result
     * arrives, so no later page is requested before then.
     */
    var hasMore: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The check keeps an existing adapter instead of replacing it and losing its list.
        if (!::walletAdapter.isInitialized) {
            walletAdapter = RecycleAdaptor(
                viewHolderProvider = { parent, _ ->
                    TransactionViewHolder(
                        layoutInflater,
                        parent
                    )
                },
                diffCallback = TransactionDiffCallback,
                arrayListInstructions = ArrayList(),
            )
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding.nestedScroll.setMyScrollChangeListener(this)
        // The counter is reset together with the page 1 request, so the page numbers passed to
        // onLoadMore start over with each new view.
        binding.nestedScroll.resetPageCounter()
        viewModel.getWalletTransaction(
            TransactionsRequest(pageNumber = 1)
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // back button and transaction list
        setupView()
        initObservers()
    }

    private fun initObservers() {
        viewModel.loaderLiveData.observe(viewLifecycleOwner) { loaderState ->
            loaderState?.let {
                if (loaderState) {
                    showProgress()
                } else {
                    hideProgress()
                }
                // Clearing the value after handling it means the same show or hide is not replayed
                // later. A null value is skipped by the let above.
                viewModel.setLoaderStatus(null)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.transactionStateFlow.collect { responseResult ->
                responseResult?.let { result ->
                    hasMore = result.hasMore
                    // A null list is treated as empty, so the adapter still updates and the empty
                    // state can show.
                    val list = result.list ?: arrayListOf()
                    walletAdapter.updateList(list, walletAdapter.arrayList, walletAdapter)
                    // Both visibilities come from the adapter's list after the update, not from
                    // the incoming page, so exactly one of the two views is shown.
                    binding.llEmptyWalletState.updateVisibility(walletAdapter.arrayList.isEmpty())
                    binding.llTransactionHistory.updateVisibility(walletAdapter.arrayList.isNullOrEmpty().not())
                }
            }
        }
    }

    private fun setupView(): RecyclerView {
        // The debounce stops rapid taps from calling navigateUp more than once.
        binding.ivBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }
        return binding.rvHistory.apply {
            adapter = walletAdapter
        }
    }

    override fun onLoadMore(currentPage: Int) {
        // When the last result had no more pages, scroll-driven requests are dropped. Otherwise
        // currentPage from the scroll view becomes the requested page.
        if (!hasMore) return
        viewModel.getWalletTransaction(
            TransactionsRequest(pageNumber = currentPage)
        )
    }
}
