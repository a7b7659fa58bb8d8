/*
 * Runs the change-password form. The save button checks the three fields locally, and only if
 * every check passes does it send the old and new password to the view model. Two coroutines tied
 * to the view lifecycle watch the view model. One shows or hides the progress indicator from the
 * loading flow. The other reacts to each emission of the changed flow by posting a fragment result
 * and navigating to the main screen. Cancel only pops the back stack.
 */
package ixrador.store.account.password

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import ixrador.store.R
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.setupLanguageButton
import ixrador.store.common.model.identity.ChangePasswordRequest
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentChangePasswordBinding
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangePasswordFragment : BaseFragment<ChangePasswordViewModel>() {

    companion object {
        /**
         * Key for the empty result bundle set after a successful change, so a listener registered
         * under this key learns that the change succeeded.
         */
        const val CHANGE_PASSWORD_IS_SUCCESSFUL = "change_password_is_successful"
        /**
         * Minimum character count for the old and new password: five characters fail and six pass.
         */
        private const val PASSWORD_LEAST_SIZE = 6
    }

    private val binding by viewBinding(FragmentChangePasswordBinding::inflate)

    override val viewModel: ChangePasswordViewModel by viewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): ConstraintLayout = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initCallbacks()
    }

    private fun setupView() {
        binding.tvLanguage.setupLanguageButton(
                amplitudeAnalyticsExecutor,
                cleverTapAnalyticsExecutor
        )

        binding.btnSavePassword.setOnClickListener {
            amplitudeAnalyticsExecutor.trackEvent("ChangePassword_SavePassword")
            // When validate() returns false, no request is built and the view model is not called.
            if (validate())
                viewModel.changePassword(collectChangePasswordData())
        }

        binding.tvCancel.setOnClickListener {
            findNavController().popBackStack()
        }
    }

    private fun initCallbacks() {
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isPasswordChanged
                    .collect {
                        // The result is set before navigating away, so it is already posted when
                        // the main screen is reached.
                        setFragmentResult(CHANGE_PASSWORD_IS_SUCCESSFUL, Bundle())
                        setNavigationValue(ChangePasswordFragmentDirections.actionChangePasswordFragmentToMainFragment())
                        findNavController().navigate(ChangePasswordFragmentDirections.actionChangePasswordFragmentToMainFragment())
                    }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading
                    .collect {
                        // A true value shows the progress indicator and a false value hides it, so
                        // the flow alone decides its visibility.
                        when (it) {
                            true -> showProgress()
                            false -> hideProgress()
                        }
                    }
        }
    }

    private fun collectChangePasswordData(): ChangePasswordRequest {
        return ChangePasswordRequest(binding.etOldPassword.text, binding.etNewPassword.text)
    }

    /**
     * The flag is only ever cleared, and every apply block runs, so all three fields are checked
     * even after one fails. Within a field, || short-circuits, so the length rule runs only when
     * the emptiness rule passed. For example, an old password of "abc" is non-empty but has length
     * 3, which is under 6, so the method returns false.
     */
    private fun validate(): Boolean {
        var isValidate = true

        binding.etOldPassword.apply {
            if (!validate(getString(R.string.password_is_required)) { it.isNotEmpty() } ||
                    !validate(getString(R.string.password_least_size)) { it.length >= PASSWORD_LEAST_SIZE }
            ) {
                isValidate = false
            }
        }

        binding.etNewPassword.apply {
            if (!validate(getString(R.string.password_is_required)) { it.isNotEmpty() } ||
                    !validate(getString(R.string.password_least_size)) { it.length >= PASSWORD_LEAST_SIZE }
            ) {
                isValidate = false
            }
        }

        binding.etConfirmPassword.apply {
            if (!validate(getString(R.string.password_is_required)) { it.isNotEmpty() } ||
                    !validate(getString(R.string.password_is_not_matching)) { it == binding.etNewPassword.text }
            ) {
                isValidate = false
            }
        }

        return isValidate
    }
}
