/*
 * Keeps an editable list of pharmacy phone numbers, with one row per number holding a text field
 * and an add/remove button. The "+" button on the last row appends an empty row and turns the old
 * last row into a "-" row, which removes itself when tapped. Each row's TextWatcher writes typed
 * text straight into its PharmacyNumber. validate checks the first number for blanks and
 * duplicates and stores any error on the last item, because only the last row's message view can
 * be shown. getNumbers then returns the typed numbers in row order.
 */
package ixrador.store.login.registration

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import ixrador.store.R
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemPharmacyNumberBinding

class PharmacyNumberAdapter :
    RecyclerView.Adapter<DefaultViewHolder<PharmacyNumber>>() {
    /**
     * The list starts with a single empty entry, so a fresh adapter shows one row to fill in.
     */
    val items = arrayListOf(PharmacyNumber("", true, null))

    fun setItems(pharmacyNumbers: List<PharmacyNumber>) {
        items.clear()
        items.addAll(pharmacyNumbers)
        // The row count can change, so the whole list is redrawn.
        notifyDataSetChanged()
    }

    /**
     * An empty list fails without showing an error. The first number is compared with each later
     * one, but later numbers are not compared with each other. Example: ["1","2","1"] gives
     * IS_ALREADY_ADDED and false. ["","1"] skips the duplicate check and fails with IS_REQUIRED.
     * Success clears any shown error.
     */
    fun validate(): Boolean {
        if (items.isEmpty()) {
            return false
        }

        if (items.size > 1 && items[0].number.isNotEmpty()) {
            for (i in 1..items.lastIndex) {
                if (items[i].number == items[0].number) {
                    showError(PharmacyNumberError.IS_ALREADY_ADDED)
                    return false
                }
            }
        }

        return if (items.firstOrNull()?.number.isNullOrBlank()) {
            showError(PharmacyNumberError.IS_REQUIRED)
            false
        } else {
            hideError()
            true
        }
    }

    /**
     * Returns null only for an empty list. Blank rows are kept as empty strings.
     */
    fun getNumbers(): List<String>? {
        if (items.isNotEmpty()) {
            return items.mapTo(arrayListOf()) {
                it.number
            }
        }
        return null
    }

    /**
     * An error already on the last item is kept, not replaced, and nothing is redrawn. Example:
     * with IS_REQUIRED showing, a later call with IS_ALREADY_ADDED leaves IS_REQUIRED.
     */
    private fun showError(error: PharmacyNumberError) {
        if (items.lastOrNull()?.error == null) {
            items.lastOrNull()?.error = error
            notifyItemChanged(items.lastIndex)
        }
    }

    /**
     * Public because the watchers of non-last rows call it, so typing in any row clears the
     * message on the last row.
     */
    fun hideError() {
        if (items.lastOrNull()?.error != null) {
            items.lastOrNull()?.error = null
            notifyItemChanged(items.lastIndex)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): DefaultViewHolder<PharmacyNumber> {
        val layoutInflater = LayoutInflater.from(parent.context)
        return PharmacyNumberViewHolder(layoutInflater, parent)
    }

    override fun onBindViewHolder(
        holder: DefaultViewHolder<PharmacyNumber>,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The message is visible only when the item has an error and is last. Any error other than
     * IS_ALREADY_ADDED shows the required text.
     */
    fun TextView.setError(item: PharmacyNumber) {
        updateVisibility(item.error != null && item.isLast)
        text = context.getString(
            if (item.error == PharmacyNumberError.IS_ALREADY_ADDED) {
                R.string.number_already_added
            } else {
                R.string.phone_number_is_required
            }
        )
    }

    inner class PharmacyNumberViewHolder(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) : DefaultViewHolder<PharmacyNumber>(
        layoutInflater,
        parent,
        R.layout.item_pharmacy_number
    ) {
        private val binding = ItemPharmacyNumberBinding.bind(itemView)

        // The watcher of the item this row shows; a rebind replaces it.
        private var numberWatcher: TextWatcher? = null

        override fun bind(item: PharmacyNumber) {
            binding.btnAddRemove.setOnClickListener {
                // The button text set by setupView chooses between adding and removing.
                if (binding.btnAddRemove.text == "+") {
                    // The current item stops being last and loses its error. It is redrawn at once
                    // through setupView, and then through notifyItemChanged.
                    items.add(PharmacyNumber("", true, null))
                    item.isLast = false
                    item.error = null
                    setupView(item)
                    notifyItemInserted(items.size - 1)
                    notifyItemChanged(bindingAdapterPosition)
                } else {
                    // The last remaining row is rebound so its button state is recomputed.
                    // Example: going from 5 rows to 4 re-enables its "+".
                    items.removeAt(bindingAdapterPosition)
                    notifyItemRemoved(bindingAdapterPosition)
                    notifyItemChanged(items.size - 1)
                }
            }

            // The previous item's watcher is removed, so typing reaches only this item. The focus
            // check below keeps text set during binding from being written back into the item.
            binding.etNumber.removeTextChangedListener(numberWatcher)
            numberWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }

                override fun afterTextChanged(s: Editable?) {
                    if (binding.etNumber.hasFocus()) {
                        item.number = s.toString()

                        // The last row hides only its own message view without a redraw. Other
                        // rows go through hideError, which clears the error and redraws the last
                        // row.
                        if (item.isLast) {
                            binding.tvErrorMessage.updateVisibility(false)
                            item.error = null
                        } else {
                            hideError()
                        }
                    }
                }
            }
            binding.etNumber.addTextChangedListener(numberWatcher)

            setupView(item)
        }

        private fun setupView(item: PharmacyNumber) {
            if (item.isLast) {
                binding.btnAddRemove.foreground = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_pharmacy_number_add
                )
                binding.btnAddRemove.text = "+"
            } else {
                binding.btnAddRemove.foreground = ContextCompat.getDrawable(
                    binding.root.context,
                    R.drawable.ic_pharmacy_number_remove
                )
                binding.btnAddRemove.text = "-"
            }

            // "+" on the last row is disabled when the list holds exactly 5 entries, while "-"
            // buttons stay enabled. Example: tapping "+" with 4 rows makes 5, and the new last
            // row's "+" is disabled.
            binding.btnAddRemove.updateEnabledWithAlpha(
                items.size != 5 || !item.isLast
            )

            // Focus must be cleared before setText so that the watcher skips this text.
            binding.etNumber.clearFocus()
            binding.etNumber.setText(item.number)

            // Places the cursor after the restored text.
            binding.etNumber.setSelection(item.number.length)
            binding.tvErrorMessage.setError(item)
            binding.tvDescription.updateVisibility(item.isLast)
        }
    }
}
