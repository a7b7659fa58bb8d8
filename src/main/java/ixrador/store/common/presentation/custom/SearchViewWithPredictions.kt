/*
 * Provides a search bar whose text field opens a panel listing saved searches or host-supplied
 * predictions. Typing reaches the host through a plain watcher (setOnQueryChanged) or a debounced
 * Rx stream (setOnTextWatcher); the host then calls updateLoading and submitPredictions.
 * updatePredictionSection is the only place that opens or closes the panel and sets isExpanded.
 * isLoading ties these calls together: while it is true, opening the panel leaves the list as it
 * is instead of reloading saved searches. The done label must come from the doneButtonText
 * attribute before the panel is closed or predictions with results are submitted.
 */
package ixrador.store.common.presentation.custom

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.jakewharton.rxbinding2.widget.RxTextView
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.domain.SavedSearchManager
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.setupSearchClearButtonWithAction
import ixrador.store.common.extension.showKeyboard
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.SavedSearch
import ixrador.store.common.presentation.PredictionModel
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemPredictionBinding
import ixrador.store.databinding.ViewSearchWithPredictionsBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class SearchViewWithPredictions @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Inflated with attachToRoot true, so the layout's views become children of this FrameLayout.
     */
    private val binding = ViewSearchWithPredictionsBinding.inflate(LayoutInflater.from(context), this, true)
    private val savedSearchManager: SavedSearchManager = KoinJavaComponent.get(SavedSearchManager::class.java)
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))
    /**
     * Defaults are replaced in init by the isSeeAllEnabled and isBackEnabled attributes.
     */
    private var isSeeAllResultsEnabled = true
    private var isBackEnabled = false

    /**
     * Assigned only when the doneButtonText attribute is present; updatePredictionSection(false)
     * and submitPredictions with results read it, so without the attribute those reads throw.
     */
    private lateinit var doneButtonText: String

    private var onAfterTextChangedListener: ((String) -> Unit)? = null
    private var onFocusListener: ((Boolean) -> Unit)? = null
    private var expandedListener: ((Boolean) -> Unit)? = null
    /**
     * While true, updatePredictionSection(true) keeps the current list instead of loading saved
     * searches.
     */
    private var isLoading = false
    private var predictionItemListener: ((PredictionModel) -> Unit)? = null
    private var savedSearchItemListener: ((PredictionModel) -> Unit)? = null

    /**
     * onListSubmitted applies the see-all visibility again after every list submission.
     */
    private val adapter = DefaultAdapter(
        viewHolderProvider = { parent, _ ->
            PredictionViewHolder<PredictionModel>(LayoutInflater.from(context), parent)
        },
        diffCallback = PredictionModelDiffUtil,
        onListSubmitted = {
            updateSeeAllVisibility(isSeeAllResultsEnabled)
        }
    ).apply {
        // The panel starts with saved searches before anything has been typed.
        submitList(savedSearchManager.getSavedSearches())
    }

    var isExpanded: Boolean = false
        private set

    init {
        binding.root.setBackgroundColor(Color.TRANSPARENT)
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.SearchViewWithPredictions, defStyle, 0)

        // A registered focus listener takes over all focus handling; without one, gaining focus
        // opens the panel and losing focus does nothing.
        binding.etSearchQuery.setOnFocusChangeListener { _, hasFocus ->
            if (onFocusListener != null) {
                onFocusListener?.invoke(hasFocus)
            } else if (hasFocus) {
                updatePredictionSection(true)
            }
        }

        binding.etSearchQuery.hint = typedArray.getString(R.styleable.SearchViewWithPredictions_android_hint).orEmpty()
        // The clear button reports an empty query directly, so it skips the focus check in
        // afterTextChanged.
        binding.etSearchQuery.setupSearchClearButtonWithAction { onAfterTextChangedListener?.invoke("") }

        isBackEnabled = typedArray.getBoolean(R.styleable.SearchViewWithPredictions_isBackEnabled, false)
        binding.ivBack.updateVisibility(isBackEnabled)

        isSeeAllResultsEnabled = typedArray.getBoolean(R.styleable.SearchViewWithPredictions_isSeeAllEnabled, true)

        typedArray.getString(R.styleable.SearchViewWithPredictions_doneButtonText)?.let {
            doneButtonText = it
            binding.tvDone.text = it
        }

        binding.rvPredictions.adapter = adapter

        // Done starts disabled while the field is empty.
        binding.flDone.updateEnabledWithAlpha(!binding.etSearchQuery.text.isNullOrEmpty())

        updateSeeAllVisibility(isSeeAllResultsEnabled)

        typedArray.recycle()
    }

    fun setOnBackButton(listener: (View) -> Unit) {
        binding.ivBack.setOnClickListener {
            listener(it)
        }
    }

    /**
     * skip(1) drops the current text that the stream emits on subscription; debounce sends typing
     * "abc" quickly as one "abc", 500 ms after the last key. The caller owns the subscription
     * through its CompositeDisposable.
     */
    fun setOnTextWatcher(compositeDisposable: CompositeDisposable, callBackInvoke: (String) -> Unit) {
        val searchComposite = RxTextView.textChanges(binding.etSearchQuery)
            .skip(1)
            .debounce(500, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(AndroidSchedulers.mainThread())

        compositeDisposable.add(searchComposite.subscribe {
            callBackInvoke(it.toString())
        })
    }

    fun updateVisibiltyFdone(it: String) {
        binding.flDone.updateEnabledWithAlpha(it.isNotEmpty())
    }

    fun setOnQueryChanged(listener: (String) -> Unit) {
        binding.etSearchQuery.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Done is enabled or disabled on every change, but the listener is called only while
            // the field has focus. This means text set while the field is unfocused, as in
            // clearSearch, is not reported as a query.
            override fun afterTextChanged(s: Editable?) {
                if (binding.etSearchQuery.hasFocus()) {
                    s?.toString()?.let { listener(it) }
                }
                binding.flDone.updateEnabledWithAlpha(!s.isNullOrEmpty())
            }
        })
        // Kept so the clear button can report an empty query to the same listener.
        onAfterTextChangedListener = listener
    }

    /**
     * Closing empties the list, drops focus, resets loading and puts back the done label that
     * submitPredictions may have replaced. Opening while loading leaves the list unchanged.
     */
    fun updatePredictionSection(isShowing: Boolean): Unit? = with(binding) {
        if (!isShowing) {
            adapter.submitList(arrayListOf())
            clearTextFocus()
            isLoading = false
            tvDone.text = doneButtonText
        } else if (!isLoading) {
            adapter.submitList(savedSearchManager.getSavedSearches())
        }
        predictionProgressBar.updateVisibility(isLoading)
        llPredictionSection.updateVisibility(isShowing)
        ivBack.updateVisibility(isShowing || isBackEnabled)
        isExpanded = isShowing
        llToolbar.setBackgroundColor(if (isShowing) Color.WHITE else Color.TRANSPARENT)
        expandedListener?.invoke(isShowing)
    }

    fun setOnPredictionItemListener(listener: (PredictionModel?) -> Unit) {
        predictionItemListener = listener
    }

    fun setOnSavedSearchItemListener(listener: (PredictionModel?) -> Unit) {
        savedSearchItemListener = listener
    }

    /**
     * The query text is read when Done is clicked; the analytics event name depends on
     * isSeeAllResultsEnabled.
     */
    fun setOnSeeAllResultsListener(listener: (String) -> Unit) {
        binding.flDone.setOnClickWithDebounce {
            listener(binding.etSearchQuery.text.toString())
            amplitudeAnalyticsExecutor.trackEvent(
                if (isSeeAllResultsEnabled) "SearchSuggestions_SeeAllResults" else "SearchSuggestions_Done"
            )
        }
    }

    /**
     * itemCount overrides predictions.size when deciding hasResults. For example, an empty list
     * with itemCount 12 counts as having results; with hidePredictionsIfEmpty true, the panel
     * still closes.
     */
    fun submitPredictions(predictions: List<PredictionModel>, hidePredictionsIfEmpty: Boolean = true, itemCount: Int? = null) {
        with(binding) {
            // The current query is stored as a saved search each time predictions arrive.
            savedSearchManager.addSavedSearch(etSearchQuery.text.toString())
            adapter.submitList(listOf())
            adapter.submitList(predictions)
            val hasResults = (itemCount ?: predictions.size) > 0
            // With no results, the label becomes see_all_results and the enabled state of Done is
            // left as it was.
            tvDone.text = if (hasResults) {
                flDone.updateEnabledWithAlpha(true)
                doneButtonText
            } else {
                context.getString(R.string.see_all_results)
            }
            containerScroll.updateVisibility(hasResults)
            tvNoResultsFound.updateVisibility(!hasResults)
            // When hidePredictionsIfEmpty is false and the list is empty, the panel stays open or
            // closed as it was.
            if (hidePredictionsIfEmpty || predictions.isNotEmpty()) {
                updatePredictionSection(predictions.isNotEmpty())
                // Submitted again because updatePredictionSection(true), when not loading,
                // replaces the list with saved searches.
                if (predictions.isNotEmpty()) adapter.submitList(predictions)
            }
        }
    }

    fun updateLoading(isLoading: Boolean) {
        this.isLoading = isLoading
        binding.predictionProgressBar.updateVisibility(isLoading)
    }

    /**
     * True only when focus is inside this view and on the text field itself.
     */
    override fun hasFocus(): Boolean {
        return super.hasFocus() && binding.etSearchQuery.hasFocus()
    }

    fun setText(text: String?) {
        binding.etSearchQuery.setText(text.orEmpty())
        // Puts the cursor at the end of the text; null text gives position 0.
        binding.etSearchQuery.setSelection(text?.length ?: 0)
    }

    fun requestTextFocus() {
        binding.etSearchQuery.requestFocus()
        showKeyboard()
    }

    fun clearTextFocus() {
        with(binding.etSearchQuery) {
            if (hasFocus()) {
                clearFocus()
            }
        }
    }

    private fun updateSeeAllVisibility(isVisible: Boolean) {
        binding.flDone.updateVisibility(isVisible)
    }

    /**
     * Focus is cleared before the text is emptied, so the focus check in afterTextChanged stops
     * the empty text from reaching the query listener, while Done still becomes disabled.
     */
    fun clearSearch() {
        clearTextFocus()
        setText("")
    }

    /**
     * An inner class, so item clicks can reach the outer binding and the stored item listeners.
     */
    private inner class PredictionViewHolder<T : PredictionModel>(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) : DefaultViewHolder<T>(layoutInflater, parent, R.layout.item_prediction) {

        private val predictionBinding = ItemPredictionBinding.bind(itemView)
        private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
            KoinJavaComponent.getKoin().get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))

        override fun bind(item: T) {
            with(predictionBinding) {
                tvPrediction.text = item.name
                outOfStock.updateVisibility(item.isOutOfStock)
                // Copies the suggestion into the field without calling any item listener; the
                // query listener fires only if the field has focus.
                ivApplyText.setOnClickWithDebounce {
                    binding.etSearchQuery.setText(tvPrediction.text)
                    binding.etSearchQuery.setSelection(tvPrediction.text.length)
                    amplitudeAnalyticsExecutor.trackEvent("SearchSuggestions_SearchIcon")
                }
                root.setOnClickWithDebounce {
                    amplitudeAnalyticsExecutor.trackEvent("SearchSuggestions_FillSuggested")
                    // The same analytics event fires first for every item; SavedSearch items then
                    // go to the saved-search listener and all others to the prediction listener.
                    if (item is SavedSearch) {
                        savedSearchItemListener?.invoke(item)
                    } else {
                        predictionItemListener?.invoke(item)
                    }
                }
            }
        }
    }

    companion object {
        const val SEARCH_DEBOUNCE = 1000L
    }
}
