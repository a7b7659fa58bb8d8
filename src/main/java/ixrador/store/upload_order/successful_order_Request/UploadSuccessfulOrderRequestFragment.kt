/*
 * Shows the confirmation screen after an order request and routes the user onward. The system back
 * press and the back icon share popBackStackToStart, which returns to menu_account. The button
 * instead pushes the upload order screen through the directions action. The view model is a plain
 * BaseViewModel that this screen never reads.
 */
package ixrador.store.upload_order.successful_order_Request

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentSuccessfulOrderRequestBinding

class UploadSuccessfulOrderRequestFragment : BaseFragment<BaseViewModel>() {

    private val binding by viewBinding(FragmentSuccessfulOrderRequestBinding::inflate)
    override val viewModel by lazy {
        BaseViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Bound to viewLifecycleOwner, so the callback is removed with the view and overrides
        // default back handling only while this screen is shown.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
            popBackStackToStart()
        }
        binding.apply {
            btnBackToOrders.setOnClickListener {
                // Unlike both back paths, this navigates forward with an action instead of popping
                // the stack.
                findNavController().navigate(
                    UploadSuccessfulOrderRequestFragmentDirections
                        .actionSuccessfulOrderRequestFragmentToUploadOrderFragment()
                )
            }
            ivBack.setOnClickListener {
                popBackStackToStart()
            }
        }
    }

    private fun popBackStackToStart() {
        // Passing false keeps menu_account itself on the stack. If that destination isn't on the
        // back stack, popBackStack returns false and nothing is popped.
        findNavController().popBackStack(R.id.menu_account, false)
    }
}
