/*
 * Full-screen product search dialog. Text typed into the search view sends prediction requests to
 * the view model, and the view model's loading and prediction flows are collected back into the
 * same view. Picking a prediction opens item details. A saved search or "see all results" either
 * navigates to search results or hands the query back to the caller as a fragment result,
 * depending on a navigation argument. Keyboard insets pad the root view, and the text-watcher
 * subscriptions are held in a composite disposable that is disposed in onDestroyView.
 */
package ixrador.store.search.search_dialog

import android.content.DialogInterface
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.os.bundleOf
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.common.SessionManager
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.custom.SearchViewWithPredictions
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.databinding.DialogSearchProductBinding
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.getViewModel
import timber.log.Timber

class SearchProductDialogFragment :
    BaseFullScreenDialogFragment<SearchProductViewModel>() {

    /**
     * Owns the text-watcher subscription created in onViewCreated. It is disposed in onDestroyView
     * and is not recreated in the code shown.
     */
    var compositeDisposable: CompositeDisposable = CompositeDisposable()
    override fun initViewModel(savedInstanceState: Bundle?): SearchProductViewModel {
        return getViewModel()
    }

    private val binding by viewBinding(DialogSearchProductBinding::inflate)
    private val args by navArgs<SearchProductDialogFragmentArgs>()
    /**
     * Set once the query passes one character and never reset here, so "Search_Typing" is tracked
     * at most once per fragment instance.
     */
    private var isStartTyping = false

    private val sessionManager: SessionManager by inject()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // API 30 and above pads the content from window insets; older versions rely on the
        // window's adjust-resize mode instead.
        if (Build.VERSION.SDK_INT >= 30) {
            val rootView = requireDialog().window?.decorView!!
            // Pads the content above the keyboard, excluding the navigation bar height
            ViewCompat.setOnApplyWindowInsetsListener(rootView) { _: View, insets: WindowInsetsCompat ->
                val imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom
                val navHeight = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
                // For example, with a keyboard inset of 900 and a navigation bar of 126, the
                // bottom padding becomes 774, because the navigation bar area already sits under
                // the window.
                binding.root.setPadding(0, 0, 0, imeHeight - navHeight)
                insets
            }
        } else {
            requireDialog().window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // Runs on every layout pass and only ever clears padding. When the visible frame reaches
        // the root's bottom (for example, height 2000 and r.bottom 2000 give 0), the keyboard is
        // treated as closed and the padding is reset.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener {
            val r = Rect()
            //r will be populated with the coordinates of your view that area still visible.
            binding.root.getWindowVisibleDisplayFrame(r)
            val kbHeight = binding.root.height - r.bottom
            Timber.tag("keyBoard :").v(kbHeight.toString())
            if (kbHeight <= 0) {
                binding.root.setPadding(0, 0, 0, 0)
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        amplitudeAnalyticsExecutor.trackEvent("Search_Input")
        binding.searchView.apply {
            setupOnBackPressed(this)
            setOnBackButton {
                dismiss()
            }
            // Every text change updates the view's visibility state. From two characters on,
            // predictions are requested and the typing event fires on the first such change, so a
            // single character never reaches the view model.
            setOnTextWatcher(compositeDisposable) { change ->
                binding.searchView.updateVisibiltyFdone(change)
                if (change.length > 1 && !isStartTyping) {
                    isStartTyping = true
                    amplitudeAnalyticsExecutor.trackEvent("Search_Typing")
                }
                // For example, "ab" requests auto-complete predictions for keyword "ab" with a
                // page size of 24.
                if (change.length >= 2) {
                    viewModel.loadPredictions(
                        ShopperRequest(
                            keyword = change,
                            autoComplete = true,
                            pageSize = PREDICTIONS_SIZE,
                        )
                    )
                }
            }

            // The search is cleared before leaving. The same action is passed to
            // setNavigationValue and then navigated to, and the item must be a Product or the cast
            // throws.
            setOnPredictionItemListener { product ->
                binding.searchView.clearSearch()
                val action = SearchProductDialogFragmentDirections
                    .actionSearchProductDialogFragmentToItemDetailsFragment(product as Product)
                setNavigationValue(action)
                findNavController().navigate(action)
            }

            setOnSavedSearchItemListener { shopperRequest ->
                openSearchResults(shopperRequest?.name.orEmpty())
                dismiss()
            }

            setOnSeeAllResultsListener { searchTerm ->
                amplitudeAnalyticsExecutor.trackEvent(
                    "SearchSuggestions_SeeAllResults", mapOf("SearchKeyword" to searchTerm)
                )
                openSearchResults(searchTerm)
                dismiss()
            }
            // All listeners are registered before focus is requested and the initial query from
            // the arguments is placed in the field.
            requestTextFocus()
            setText(args.query)
        }
        initObservers()
    }

    /**
     * Both collectors run on the view lifecycle scope and stop when the view is destroyed. The Job
     * returned is the one from the second launch, since it is the last expression of the with
     * block. A null prediction list is shown as empty, and longer lists are cut to 24.
     */
    private fun initObservers(): Job = with(viewModel) {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            predictionLoading.collect { isLoading ->
                binding.searchView.updateLoading(isLoading)
            }
        }
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            predictionState.collect { data ->

                binding.searchView
                    .submitPredictions(
                        data.list?.take(PREDICTIONS_SIZE).orEmpty()
                    )
            }
        }
    }

    override fun onDestroyView() {
        // The subscriptions are disposed before the base class tears down the view.
        compositeDisposable.dispose()
        super.onDestroyView()
    }

    private fun openSearchResults(query: String) {
        // The action stored through setNavigationValue carries the plain request, while the
        // navigated action's request has updateShopperRequest applied. Bundles are shown only when
        // a configuration exists and enables them.
        if (args.shouldOpenSearchResults) {
            setNavigationValue(
                SearchProductDialogFragmentDirections
                    .actionSearchProductDialogFragmentToSearchResultsFragment(
                        searchRequest = ShopperRequest(keyword = query),
                        shouldShowBundles = sessionManager.configuration?.areBundlesEnabled ?: false
                    )
            )
            findNavController().navigate(
                SearchProductDialogFragmentDirections
                    .actionSearchProductDialogFragmentToSearchResultsFragment(
                        searchRequest = ShopperRequest(keyword = query).apply { updateShopperRequest() },
                        shouldShowBundles = sessionManager.configuration?.areBundlesEnabled ?: false
                    )
            )
        } else {
            // When not navigating, callers listening on DONE_REQUEST_KEY receive the query under
            // SEARCH_QUERY_KEY.
            setFragmentResult(
                DONE_REQUEST_KEY, bundleOf(SEARCH_QUERY_KEY to query)
            )
        }
    }

    companion object {
        const val DONE_REQUEST_KEY = "done_request_key"
        const val SEARCH_QUERY_KEY = "search_query_key"
        private const val PREDICTIONS_SIZE = 24
    }

    private fun setupOnBackPressed(searchView: SearchViewWithPredictions) {
        // The back key is consumed on both press and release but acts only on release, so one
        // press triggers one action. An expanded prediction section is collapsed first, and only a
        // second back press clears focus and dismisses. Any other key returns false so the dialog
        // handles it as usual.
        dialog?.setOnKeyListener(DialogInterface.OnKeyListener { _, keyCode, keyEvent ->
            return@OnKeyListener if (keyCode == KeyEvent.KEYCODE_BACK) {
                if (keyEvent.action == KeyEvent.ACTION_UP) when {
                    searchView.isExpanded -> searchView.updatePredictionSection(false)
                    else -> {
                        searchView.clearFocus()
                        dismiss()
                    }
                }
                true
            } else {
                false
            }
        })
    }
}
