package ixrador.store.common.presentation.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewOutlineProvider
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.databinding.ViewDiscountProgressBinding

/**
 * Shows one view per discount step along a bar whose filled width is currentAmount scaled to the
 * last step's end amount.
 */
class DiscountProgressView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewDiscountProgressBinding
    private val discountStepsList: MutableList<DiscountStep> = arrayListOf()

    private var currentAmount: Float = 0f

    init {
        binding = ViewDiscountProgressBinding.inflate(LayoutInflater.from(context), this, true)
        initView()
    }

    private fun initView() {
        binding.root.outlineProvider = ViewOutlineProvider.BACKGROUND
        binding.root.clipToOutline = true
        // Redraws when the root's width changes, posted so the filler width comes from the new
        // root width rather than mid-layout; updateUI lays the bar out again at the same width.
        binding.root.addOnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            if (right - left != oldRight - oldLeft) binding.root.post { updateUI() }
        }
    }

    private fun updateUI() {
        val totalFrom = 0f
        val totalMax = getMaxAmount()

        // With no steps the max is 0, so the bar stays empty instead of dividing by zero. Amounts
        // above the max give a ratio over 1 and a filler wider than the root.
        val fillRatio = if (totalMax > totalFrom) (currentAmount / totalMax) else 0f

        val fillParams = binding.flProgressFiller.layoutParams
        fillParams.width = (binding.root.width * fillRatio).toInt()
        binding.flProgressFiller.layoutParams = fillParams

        binding.llDiscountSteps.removeAllViews()

        discountStepsList.forEach { discountStep ->
            val layout = if (currentAmount > discountStep.totalFrom){
                R.layout.discount_step_achieved
            } else {
                R.layout.discount_step
            }
            val discountStepView = LayoutInflater.from(context).inflate(layout, binding.llDiscountSteps, false)

            discountStepView.findViewById<TextView>(R.id.tv_discount_value)!!.let { textView ->
                textView.text = discountStep.totalFrom.toInt().toString()
                discountStep.discountTextColor?.let { color -> textView.setTextColor(ContextCompat.getColor(textView.context, color)) }
            }
            discountStepView.findViewById<TextView>(R.id.tv_discount_percentage)!!.let { textView ->
                textView.text = "%s%%".format(NumberHelper.getFormatWithMaxFractionDigits(discountStep.discountPercent.toDouble(), 1))
            }

            // Index matches the sorted list order, so step views appear in ascending totalFrom.
            binding.llDiscountSteps.addView(discountStepView, discountStepsList.indexOf(discountStep))
        }
    }

    fun addDiscountStep(discountStep: DiscountStep) {
        discountStepsList.add(discountStep)
        if (discountStepsList.size > 1) {
            discountStepsList.sortBy { it.totalFrom }
        }
        // Steps with a zero percent are dropped after every add, so they never show and never set
        // the bar's end.
        discountStepsList.removeIf { it.discountPercent == 0f }
        updateUI()
    }

    fun cleanUp() {
        discountStepsList.clear()
        updateUI()
    }

    fun setCurrentAmount(currentAmount: Float) {
        this.currentAmount = currentAmount
        updateUI()
    }

    /**
     * Example: last step 100..Int.MAX_VALUE gives 100, last step 100..200 gives 200.
     */
    private fun getMaxAmount(): Float {
        val maxValue = if (discountStepsList.size > 0) discountStepsList.last() else null
        // An open-ended last step (totalTo == Int.MAX_VALUE) ends the bar at its start amount
        return maxValue?.let { if (it.totalTo == Int.MAX_VALUE.toFloat()) it.totalFrom else it.totalTo } ?: 0f
    }

    class DiscountStep(val totalFrom: Float, val totalTo: Float, val discountPercent: Float, val discountTextColor: Int? = null)
}
