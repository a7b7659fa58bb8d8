package ixrador.store.details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import coil.load
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.DialogScalableImageBinding

/**
 * Full-screen picture of an item or bundle, opened from the details screens on their image: the
 * image at "imageUrl" can be zoomed and panned, and the close button dismisses the dialog.
 */
class ScalableImageFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(DialogScalableImageBinding::inflate)

    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return ViewModelProvider(this).get(BaseViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FrameLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.imageView.load(requireArguments().getString(IMAGE_URL_KEY)) {
            placeholder(R.drawable.ic_product_placeholder)
            error(R.drawable.ic_product_placeholder)
        }
        binding.ibClose.setOnClickListener { dismiss() }
    }

    companion object {
        // The argument name of the scalableImageFragment destination in the navigation graph.
        private const val IMAGE_URL_KEY = "imageUrl"
    }
}
