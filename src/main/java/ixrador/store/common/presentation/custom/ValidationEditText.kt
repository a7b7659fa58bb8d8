/*
 * Wraps an inner edit text in a compound view that is set up from XML attributes: hint, input
 * type, max length, font, end drawable, focusability and an optional description line. Password
 * input types get padding reserved for a show/hide icon, and each tap on that icon toggles masking
 * and swaps the icon image. Callers run validate with their own predicate to show or clear an
 * error message and the error background, and hideError clears that state without validating. The
 * init block reads all attributes from one TypedArray and recycles it only after the last read.
 */
package ixrador.store.common.presentation.custom

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.text.InputFilter.LengthFilter
import android.text.InputType
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.common.extension.findActivity
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateEnabledWithAlpha
import ixrador.store.common.extension.updateVisibility
import ixrador.store.databinding.ViewValidationEditTextBinding

class ValidationEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    private val binding: ViewValidationEditTextBinding =
        ViewValidationEditTextBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Starts as true in init, so the first tap on the icon applies the masking transformation and
     * sets this to false.
     */
    private var isPasswordVisible: Boolean = false
    /**
     * Holds the XML android:maxLength value, or -1 when the attribute is absent; setText checks
     * against it.
     */
    private var maxLength: Int
    /**
     * Keeps the XML drawableEnd so the public setCompoundDrawablesRelativeWithIntrinsicBounds can
     * fall back to it.
     */
    private var endDrawable: Drawable? = null

    init {
        // Adds this view's own id to the inner field's id, so instances with different ids give
        // their inner fields different ids.
        binding.editText.id += id

        isPasswordVisible = true

        val typedArray: TypedArray =
            context.obtainStyledAttributes(
                attrs,
                R.styleable.ValidationEditText,
                defStyleAttr,
                0
            )
        with(binding.editText) {
            hint = typedArray.getString(R.styleable.ValidationEditText_android_hint).orEmpty()
            val inputType = typedArray.getInt(
                R.styleable.ValidationEditText_android_inputType,
                InputType.TYPE_CLASS_TEXT
            )
            val ivShowHideTextView: View = binding.ivShowHideText

            val isPasswordInput = (inputType == 16 || inputType == 129)

            // takeIf returns null outside edit mode, so the elvis branch reads the direction from
            // the activity window's decor view. The layout preview uses this view's own direction
            // instead.
            val isLtr = isInEditMode.takeIf { it }?.run {
                layoutDirection == View.LAYOUT_DIRECTION_LTR
            } ?: (context.findActivity().window.decorView.layoutDirection == View.LAYOUT_DIRECTION_LTR)

            if (isPasswordInput) {
                // Reserves 56 dp, rounded to pixels, on the right in LTR and on the left
                // otherwise; at density 2.0 this gives 56 * 2 + 0.5 = 112.5, truncated to 112 px.
                setPadding(
                    if (isLtr) paddingLeft else (0 + (56 * resources.displayMetrics.density) + 0.5f).toInt(),
                    paddingTop,
                    if (isLtr) (0 + (56 * resources.displayMetrics.density) + 0.5f).toInt() else paddingRight,
                    paddingBottom
                )
            }

            ivShowHideTextView.updateVisibility(show = isPasswordInput) // 16 and 129 are password inputs

            this.inputType = inputType

            maxLength = typedArray.getInt(R.styleable.ValidationEditText_android_maxLength, -1)

            // A negative value leaves the existing filters in place. A value of 0 still installs a
            // filter, which blocks all typing.
            if (maxLength >= 0) {
                filters = arrayOf<InputFilter>(LengthFilter(maxLength))
            }

            typedArray.getFont(R.styleable.ValidationEditText_android_fontFamily)?.also { font ->
                typeface = font
            }

            typedArray.getDrawable(R.styleable.ValidationEditText_android_drawableEnd)?.run {
                endDrawable = this
                setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, this, null)
            }

            isFocusable = typedArray.getBoolean(R.styleable.ValidationEditText_android_focusable, true)
            isFocusableInTouchMode =
                typedArray.getBoolean(R.styleable.ValidationEditText_android_focusableInTouchMode, true)
        }

        typedArray.getString(R.styleable.ValidationEditText_description)
            ?.also { description ->
                with(binding) {
                    tvDescription.text = description
                    tvDescription.updateVisibility(show = true)
                }
            }

        // After the toggle, the cursor is moved back to the end of the text. When the field is
        // empty, text is an empty Editable, so the selection goes to 0.
        binding.ivShowHideText.setOnClickListener {
            changeShowHidePassword()
            changeShowHideIcon()

            binding.editText.text?.also {
                binding.editText.setSelection(it.length)
            }
        }

        typedArray.recycle()
    }

    /**
     * Text longer than the XML limit is dropped silently, with the field left unchanged. For
     * example, with maxLength 5, "abcdef" is ignored and "abcde" is set. With -1, any text is set.
     */
    fun setText(text: String) {
        val isExceededMaxLength = text.length > maxLength

        if (!isExceededMaxLength || maxLength == -1) {
            binding.editText.setText(text)
        }
    }

    val text: String get() = binding.editText.text.toString()

    /**
     * Runs the caller's predicate on the current text, then shows or hides the error to match the
     * result before returning that result.
     */
    fun validate(errorMessage: String, performValidation: ((String) -> Boolean)): Boolean {
        val isValid: Boolean = performValidation.invoke(text)

        changeErrorBackground(isValid = isValid, errorMessage = errorMessage)

        return isValid
    }

    fun addOnTextChangedWatcher(textWatcher: TextWatcher) {
        binding.editText.addTextChangedListener(textWatcher)
    }

    /**
     * Taps on the inner field are forwarded to the root through performClick, so the debounced
     * handler also fires when the field itself is touched.
     */
    fun setOnClickWithDebounce(onClick: (View) -> Unit) {
        binding.root.setOnClickWithDebounce(work = onClick)

        binding.editText.setOnClickListener {
            binding.root.performClick()
        }
    }

    fun hideError() {
        with(binding) {
            tvErrorMessage.updateVisibility(show = false)
            editText.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_text)
        }
    }

    fun setEditTextEnabled(isEnabled: Boolean) {
        binding.editText.updateEnabledWithAlpha(enabled = isEnabled)
    }

    private fun changeErrorBackground(isValid: Boolean, errorMessage: String) {
        with(binding) {
            tvErrorMessage.updateVisibility(show = !isValid)

            if (isValid) {
                editText.background = ContextCompat.getDrawable(context, R.drawable.bg_edit_text)
            } else {
                editText.background =
                    ContextCompat.getDrawable(context, R.drawable.bg_edit_text_error)
                tvErrorMessage.text = errorMessage
            }
        }
    }

    private fun changeShowHidePassword() {
        val editText = binding.editText

        isPasswordVisible = if (isPasswordVisible) {
            editText.transformationMethod = PasswordTransformationMethod.getInstance()
            false
        } else {
            editText.transformationMethod = HideReturnsTransformationMethod.getInstance()
            true
        }
    }

    private fun changeShowHideIcon() {
        binding.ivShowHideText.setImageResource(
            if (isPasswordVisible) {
                R.drawable.ic_eye_blue_24dp
            } else {
                R.drawable.ic_eye_crossed_out_blue_24dp
            }
        )
    }

    fun setMaxLength(maxLength: Int) {
        binding.editText.filters = arrayOf<InputFilter>(LengthFilter(maxLength))
    }

    fun setCompoundDrawablesRelativeWithIntrinsicBounds(start: Drawable?, top: Drawable?, end: Drawable?, bottom: Drawable?) {
        // Passing null for end restores the XML drawableEnd, so a null here cannot clear that
        // drawable.
        binding.editText.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end ?: endDrawable, bottom)
    }

}
