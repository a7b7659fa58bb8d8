/*
 * Shows the wallet credit balance and offers navigation back or to the transaction history. On
 * view creation it wires the two click handlers, subscribes to the view model's loader LiveData
 * and balance StateFlow, then asks the view model to load the balance. The view model drives the
 * loader and the balance, and the fragment only renders them.
 */
package ixrador.store.account.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.fragment.findNavController
import ixrador.store.common.extension.navigate
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentWalletBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.getViewModel

class WalletFragment : BaseFragment<WalletViewModel>() {

    private val binding by viewBinding(FragmentWalletBinding::inflate)

    override val viewModel: WalletViewModel
        get() = getViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupView()
        initObservers()
        viewModel.loadCreditBalance()
    }

    private fun setupView() {
        with(binding) {
            // Debounced clicks keep a fast double tap from firing navigateUp or the history
            // navigation twice.
            ivBack.setOnClickWithDebounce { findNavController().navigateUp() }

            tvTransactionHistory.setOnClickWithDebounce {
                navigate(WalletFragmentDirections.actionWalletFragmentToWalletHistoryFragment())
            }
        }
    }

    private fun initObservers() {
        with(viewModel) {
            loaderLiveData.observe(viewLifecycleOwner) { loader ->
                if (loader != null) {
                    binding.loader.updateVisibility(loader)
                    setLoaderStatus(null)
                }
            }

            viewLifecycleOwner.lifecycleScope.launch(this@WalletFragment.dispatchers.main) {
                // Collection runs only while the view is at least STARTED and restarts on each
                // start, where the StateFlow replays its current balance.
                viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    walletState.collectLatest {
                        // Before the first successful load the state is null, so the text shows
                        // 0.0 formatted in ProductFormatter.currency.
                        binding.tvIxradorCreditValue.text = NumberHelper.getFormattedPrice(
                            requireContext(),
                            it?.balance ?: 0.0,
                            it?.currencyByCode ?: ProductFormatter.currency
                        )
                    }
                }
            }
        }
    }
}
