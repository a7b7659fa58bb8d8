/*
 * Shows a popup list of PredictionModel suggestions, built once at construction from a fixed items
 * list. A click on a row passes both this popup and the chosen item to the caller's listener, so
 * the caller decides whether to dismiss it. An empty list hides the RecyclerView and shows a
 * no-results message instead.
 */
package ixrador.store.shortage_list.presentation

import android.content.Context
import android.view.LayoutInflater
import android.widget.PopupWindow
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.PredictionModel
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.custom.PredictionModelDiffUtil
import ixrador.store.databinding.ViewDropdownMenuBinding

class CustomDropdownMenu(
    private val context: Context,
    private val items: List<PredictionModel>,
    private val onItemClickListener: (PopupWindow, PredictionModel) -> Unit
) : PopupWindow(context) {

    /**
     * Inflated without a parent; setupView later makes its root the popup's content view.
     */
    private val binding = ViewDropdownMenuBinding.inflate(LayoutInflater.from(context))

    /**
     * Assigned in setupView, which runs from init during construction.
     */
    private lateinit var predictionAdapter: DefaultAdapter<PredictionModel>

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so binding already
     * exists here; moving this block above binding would break setupView.
     */
    init {
        setupView()
    }

    private fun setupView() = with(binding) {
        predictionAdapter = DefaultAdapter(
            viewHolderProvider = { parent, _ ->
                DropdownMenuViewHolder(
                    layoutInflater = LayoutInflater.from(context),
                    parent = parent,
                    onItemClickListener = { onItemClickListener(this@CustomDropdownMenu, it) }
                )
            },
            diffCallback = PredictionModelDiffUtil
        ).apply { submitList(items) }
        rvItems.adapter = predictionAdapter
        rvItems.updateVisibility(items.isNotEmpty())
        tvNoResultsFound.updateVisibility(items.isEmpty())
        setBackgroundDrawable(ContextCompat.getDrawable(context, R.drawable.bg_dropdown_menu))
        contentView = binding.root
    }

}
