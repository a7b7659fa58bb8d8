package ixrador.store.common.presentation.custom

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DrawableRes
import com.google.android.material.snackbar.Snackbar
import ixrador.store.databinding.IconSnackbarBinding

/**
 * A long snackbar whose content is an icon beside the message (layout icon_snackbar).
 */
object IconSnackbar {

    /**
     * Like Snackbar.make, the snackbar is only built here; the caller shows it.
     */
    fun make(view: View, @DrawableRes iconResId: Int, message: CharSequence): Snackbar {
        // The text is empty because the custom layout added below supplies the content.
        val snackbar = Snackbar.make(view, "", Snackbar.LENGTH_LONG)
        val snackbarLayout = snackbar.view as Snackbar.SnackbarLayout
        // Inflated against the snackbar layout without attaching, so addView below decides its
        // size.
        val binding = IconSnackbarBinding.inflate(
            LayoutInflater.from(snackbarLayout.context),
            snackbarLayout,
            false
        )
        binding.ivIcon.setImageResource(iconResId)
        binding.tvMessage.text = message
        // SnackbarLayout is a FrameLayout, so this view sits over the default content, whose text
        // is empty.
        snackbarLayout.addView(
            binding.root,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        )
        return snackbar
    }
}
