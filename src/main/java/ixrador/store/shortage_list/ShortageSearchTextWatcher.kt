/*
 * Text watcher for the shortage search field; only the after-change callback acts. It closes any
 * open dropdown, then searches or refreshes the counter, then toggles the clear icon.
 */
package ixrador.store.shortage_list

import android.text.Editable
import android.text.TextWatcher
import ixrador.store.common.extension.updateVisibility
import ixrador.store.databinding.ItemShortageSearchBinding

internal class ShortageSearchTextWatcher(
    private val fragment: ShortageListFragment,
    private val binding: ItemShortageSearchBinding,
    private val holder: ShortageListFragment.ShortageSearchViewHolder
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        fragment.dropdownMenu?.dismiss()
        // Search only for at least two characters typed while the field is focused
        if (!s.isNullOrBlank() && s.length >= 2 && binding.etShortageSearch.hasFocus())
            // The express switch state goes with the query; for example, "ab" typed with focus
            // searches, while "a" or blank text only updates the counter.
            holder.onSearchProduct(s.toString(), binding.switchExpress.isChecked)
        else holder.updateCounter()
        // The clear icon follows emptiness, not blankness, so text of spaces shows it but never
        // searches.
        binding.ivClearSearch.updateVisibility(!s.isNullOrEmpty())
    }
}
