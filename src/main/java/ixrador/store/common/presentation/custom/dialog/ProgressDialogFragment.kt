/*
 * Displays a full-screen, frameless, transparent progress overlay inflated from
 * DialogProgressBinding. Callers get an instance through show, which adds it under the class's
 * canonical name only if the fragment manager has not yet saved its state. The instance is
 * returned either way, so the caller can dismiss it later.
 */
package ixrador.store.common.presentation.custom.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogProgressBinding

class ProgressDialogFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(DialogProgressBinding::inflate)

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run in onCreate, before the dialog is built, for the frameless
        // transparent style to take effect.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreen_Transparent)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): FrameLayout {
        return binding.root
    }

    companion object {
        fun show(
            fragmentManager: FragmentManager,
        ): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            // Showing after state is saved would commit a transaction that FragmentManager rejects
            // with IllegalStateException, so in that case nothing is shown.
            if (!fragmentManager.isStateSaved)
                fragment.show(fragmentManager, ProgressDialogFragment::class.java.canonicalName)
            return fragment
        }

    }

}
