/*
 * Shows a rounded bottom sheet with three choices and reports the tapped one to the parent
 * fragment manager as a fragment result. The style is set in onCreate. onCreateDialog then builds
 * the BottomSheetDialog and sets its content, and onCreateView inflates the binding that carries
 * the click listeners. Each tap sends an Int code under the Constant.WHICHSELECTION key, and the
 * sheet does not dismiss itself here.
 */
package ixrador.store.account.verifydoc.optionsheet

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialog
import ixrador.store.R
import ixrador.store.common.model.Constant
import ixrador.store.common.presentation.base.BaseRoundedBottomSheetFragment
import ixrador.store.databinding.BottomSheetSelectBinding

class OptionSelection : BaseRoundedBottomSheetFragment() {

    // Own getter name so it does not clash with DialogFragment.getDialog()
    @get:JvmName("getDialog_2")
    lateinit var dialog: BottomSheetDialog
    lateinit var binding: BottomSheetSelectBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the dialog is built in onCreateDialog, or the custom bottom sheet theme
        // would not be applied to it.
        setStyle(STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // This replaces the binding made in onCreateDialog, and the listeners below are attached
        // to this new inflation, whose root is returned.
        binding = BottomSheetSelectBinding.inflate(layoutInflater)


        binding.documentContainer.setOnClickListener {
            navigateToNext(Constant.DOCUEMENT)
        }
        binding.cameraContainer.setOnClickListener {
            navigateToNext(Constant.CAMERA)
        }
        binding.galleryContainer.setOnClickListener {
            navigateToNext(Constant.GALLERY)
        }
        return binding.root
    }

    private fun navigateToNext(selection: Int) {
        // Listeners registered for this key on the parent fragment manager receive the bundle, and
        // the same key names the Int entry inside it.
        parentFragmentManager.setFragmentResult(
            Constant.WHICHSELECTION,
            bundleOf(Constant.WHICHSELECTION to selection)
        )
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class returns a BottomSheetDialog; any other Dialog type
        // throws ClassCastException here.
        dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        binding = BottomSheetSelectBinding.inflate(layoutInflater)

        dialog.setContentView(binding.root)

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }


}
