/*
 * Shows every Country constant as a single-select row in a rounded bottom sheet. It reads its two
 * options from the fragment arguments, and when a row is tapped it returns the chosen Country as a
 * fragment result and closes.
 */
package ixrador.store.more

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.DiffUtil
import ixrador.store.R
import ixrador.store.common.extension.getProperParcelable
import ixrador.store.common.model.Country
import ixrador.store.common.presentation.adapter.DefaultAdapter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.BottomSheetFragmentChangeCountryBinding
import ixrador.store.databinding.ItemSingleSelectBinding

/**
 * Lists the countries the app serves, marks the one passed in as selectedItem and hands the one
 * picked back under "change_country_request_key" / "selected_result_key"; with showNumberCode
 * each row also shows the country's dialling code.
 */
class ChangeCountryBottomSheetFragment : BaseRoundedBottomSheetFragment() {

    companion object {
        const val REQUEST_KEY = "change_country_request_key"
        const val SELECTED_RESULT_KEY = "selected_result_key"
    }

    /**
     * The view binding is inflated through the viewBinding delegate, and onCreateView returns its
     * root.
     */
    private val binding by viewBinding(BottomSheetFragmentChangeCountryBinding::inflate)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If no selectedItem argument is given, this is null and no row is marked as selected.
        val selected = requireArguments().getProperParcelable("selectedItem", Country::class.java)
        val showNumberCode = requireArguments().getBoolean("showNumberCode", false)
        val adapter = DefaultAdapter(
            viewHolderProvider = { parent, _ ->
                CountryViewHolder(layoutInflater, parent, selected, showNumberCode) { country ->
                    setFragmentResult(REQUEST_KEY, bundleOf(SELECTED_RESULT_KEY to country))
                    // Closes the sheet right after the result is set, so each pick delivers
                    // exactly one result.
                    dismiss()
                }
            },
            diffCallback = object : DiffUtil.ItemCallback<Country>() {
                // Country values are compared by equality, so identity and contents are the same
                // check.
                override fun areItemsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
                override fun areContentsTheSame(oldItem: Country, newItem: Country) = oldItem == newItem
            }
        )
        binding.rvItems.adapter = adapter
        // Lists all constants in their declaration order.
        adapter.submitList(Country.values().toList())
    }

    private class CountryViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        private val selected: Country?,
        private val showNumberCode: Boolean,
        private val onCountryClick: (Country) -> Unit
    ) : DefaultViewHolder<Country>(layoutInflater, parent, R.layout.item_single_select) {
        private val binding = ItemSingleSelectBinding.bind(itemView)

        override fun bind(item: Country) {
            val name = itemView.context.getString(item.countryName)
            // The row shows the localized name, followed by the dialling code in parentheses when
            // showNumberCode is set.
            binding.tvItem.text = if (showNumberCode) "$name (${item.countryCode})" else name
            // The view's selected state is true only for the row equal to the Country passed in.
            binding.tvItem.isSelected = item == selected
            // The listener is set on every bind, so a recycled row always reports the item it
            // currently shows.
            itemView.setOnClickListener { onCountryClick(item) }
        }
    }
}
