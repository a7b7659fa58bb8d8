/*
 * A quantity stepper that holds one item count, which changes through add and remove buttons or a
 * typed value. Every assignment to counter goes through its setter, which redraws the layouts, the
 * remove icon and the text. Adds and typed values are checked against availableQuantity and
 * against an optional quota. The quota is measured on totalItemsCount when that is set. A refused
 * change fires the matching exceeded listener. An accepted change reports (new, old) to
 * onCountChangedListener.
 */
package ixrador.store.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.databinding.ViewCounterSelectorBinding

class CounterSelectorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private var counter = 0
        /**
         * Assigning redraws the view. The JVM name stops the generated setter from clashing with
         * the public setCounter(Int).
         */
        @JvmName("assignCounter") set(value) {
            field = value
            updateUIWithCounter()
        }

    private var allowZeroQuantity = true

    /**
     * With no stock limit set, the stock check effectively never refuses an add.
     */
    private var availableQuantity: Int = Int.MAX_VALUE
    /**
     * Null means no quota. When set, it caps the total from totalItemsCount, or the counter itself
     * if that supplier is null.
     */
    private var quota: Int? = null

    private var onCountChangedListener: ((Int, Int) -> Unit)? = null
    private var onAvailableQuantityExceededListener: ((Int) -> Unit)? = null
    private var onQuotaExceededListener: ((Int) -> Unit)? = null

    /**
     * Receives the amount the total shrinks by: 1 per remove tap, or the whole old count when the
     * typed input is zero.
     */
    private var updateTotalQunatity: ((Int) -> Unit)? = null
    private var totalItemsCount: (() -> Int)? = null
    private var increaseItemInAdding: (() -> Int)? = null

    // Callers set each value through these setters, as a Java-style view API.
    fun setCounter(value: Int) { counter = value }
    fun setAllowZeroQuantity(value: Boolean) { allowZeroQuantity = value }
    fun setAvailableQuantity(value: Int) { availableQuantity = value }
    fun setQuota(value: Int?) { quota = value }
    fun setOnCountChangedListener(value: ((Int, Int) -> Unit)?) { onCountChangedListener = value }
    fun setOnAvailableQuantityExceededListener(value: ((Int) -> Unit)?) { onAvailableQuantityExceededListener = value }
    fun setOnQuotaExceededListener(value: ((Int) -> Unit)?) { onQuotaExceededListener = value }
    fun setUpdateTotalQunatity(value: ((Int) -> Unit)?) { updateTotalQunatity = value }
    fun setTotalItemsCount(value: (() -> Int)?) { totalItemsCount = value }
    fun setIncreaseItemInAdding(value: (() -> Int)?) { increaseItemInAdding = value }

    private val binding: ViewCounterSelectorBinding = ViewCounterSelectorBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        initView()
    }

    private fun initView() {
        // The empty-state area and the add button both add one unit, so tapping an empty counter
        // takes it from 0 to 1.
        binding.flCountEmpty.setOnClickListener { addSingleItem() }
        binding.flButtonClear.setOnClickListener { removeSingleItem() }
        binding.flButtonAdd.setOnClickListener { addSingleItem() }
    }

    private fun addSingleItem() {
        if (counter >= availableQuantity) {
            onAvailableQuantityExceededListener?.invoke(availableQuantity)
            return
        }

        // Example: quota 5 and a total of 5 refuses the add, because it would make 6;
        // onQuotaExceededListener gets 5.
        quota?.let { maxQuota ->
            val totalQuantity = totalItemsCount?.invoke() ?: counter
            if (totalQuantity >= maxQuota) {
                onQuotaExceededListener?.invoke(maxQuota)
                return
            }
        }

        counter++
        onCountChangedListener?.invoke(counter, counter - 1)
        updateUIWithCounter()

        // Runs after the listener and the redraw; its Int result is ignored.
        increaseItemInAdding?.invoke()
    }


    private fun removeSingleItem() {
        if (counter > 0) counter--
        updateTotalQunatity?.invoke(1)
        onCountChangedListener?.invoke(counter, counter + 1)
        updateUIWithCounter()
    }

    /**
     * Reports (0, old) but, unlike a typed zero, does not call updateTotalQunatity.
     */
    fun removeAllItems() {
        val oldCount = counter
        counter = 0
        // Old value is the count before clearing.
        onCountChangedListener?.invoke(counter, oldCount)
        updateUIWithCounter()
    }

    private fun changeQuantity() {
        // Empty or non-numeric text parses as 0, so clearing the field removes the item.
        val inputValue = binding.etItemCount.text.toString().toIntOrNull() ?: 0

        // Zero input clears the item, reducing the total by the previous count and reporting it
        // to the listener.
        if (inputValue == 0) {
            val oldCount = counter
            counter = 0
            updateTotalQunatity?.invoke(oldCount)
            onCountChangedListener?.invoke(counter, oldCount)
            updateUIWithCounter()
            return
        }

        // Quota is checked before stock here. On refusal the text is reset to the current counter.
        if (quota != null && exceedsQuota(quota!!, inputValue)) {
            onQuotaExceededListener?.invoke(quota!!)
            binding.etItemCount.setText(counter.toString())
            return
        }

        if (inputValue != counter) updateCounter(inputValue)
    }

    /**
     * Projects the total after the edit. Example: total 4, counter 2, input 5 gives 4 + 3 = 7,
     * which exceeds a quota of 6.
     */
    private fun exceedsQuota(maxQuota: Int, inputValue: Int): Boolean {
        val totalQuantity = totalItemsCount?.invoke() ?: counter
        val difference = inputValue - counter
        return totalQuantity + difference > maxQuota
    }

    /**
     * Input equal to availableQuantity is accepted, and the setter redraws.
     */
    private fun updateCounter(inputValue: Int) {
        if (inputValue > availableQuantity) {
            onAvailableQuantityExceededListener?.invoke(availableQuantity)
            binding.etItemCount.setText(counter.toString())
        } else {
            val oldCount = counter
            counter = inputValue
            // The listener receives the new value and the previous count.
            onCountChangedListener?.invoke(counter, oldCount)
        }
    }

    fun updateUIWithCounter() {
        // At a count of 1 the remove button shows the clear icon, since one more tap empties it.
        // When allowZeroQuantity is false, the button is disabled instead.
        val (empty, minValue) = counter.let { (it == 0) to (it == 1) }

        with(binding) {
            flCountNonEmpty.updateVisibility(!empty)
            flCountNonEmptyIi.updateVisibility(!empty)
            flCountEmpty.updateVisibility(empty)
        }

        val removeButtonIcon = if (minValue) {
            R.drawable.ic_counter_clear
        } else {
            R.drawable.ic_counter_remove
        }

        binding.flButtonClear.foreground = ContextCompat.getDrawable(context, removeButtonIcon)

        if (!allowZeroQuantity) {
            binding.flButtonClear.updateEnabledWithAlpha(!minValue)
        }

        binding.etItemCount.apply {
            setText(counter.toString())
            // The editor-action and focus listeners are reattached on each redraw. Both commit the
            // typed text through changeQuantity.
            setSelection(length())

            setOnEditorActionListener { _, _, _ ->
                changeQuantity()
                // Returning false leaves the action unconsumed, so the default keyboard handling
                // still runs.
                false
            }

            setOnFocusChangeListener { _, hasFocus ->
                if (!hasFocus) changeQuantity()
            }
        }
    }
}
