/*
 * Lets a user set a new password after an OTP step, taking the phone number and OTP from
 * navigation arguments. On save, both password fields are checked locally, and only then does the
 * view model get a reset request built from those arguments and the typed password. Two coroutines
 * tied to the view lifecycle watch the view model: a reset emission pops back past the
 * forgot-password screen, and the loading flag shows or hides progress.
 */
package ixrador.store.login.forgot

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import ixrador.store.R
import ixrador.store.common.model.identity.ResetPasswordWithOtpRequest
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentResetPasswordBinding

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class ResetPasswordFragment : BaseFragment<ResetPasswordViewModel>() {

    private val binding by viewBinding(FragmentResetPasswordBinding::inflate)

    private val args: ResetPasswordFragmentArgs by navArgs()

    override val viewModel: ResetPasswordViewModel by viewModel()

    /**
     * Returns the root of the inflated binding, so the inflater and container passed in are not
     * used.
     */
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
        binding.run {

            tvBackToLogin.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_RPBackToLogin")
                findNavController().navigate(R.id.action_resetPasswordFragment_to_loginFragment)
            }

            btnSavePassword.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("ChangePassword_SavePassword")

                // The request is built and sent only when both fields pass validation; otherwise
                // the field errors stay on screen.
                if (validate()) {
                    viewModel.resetPasswordWithOtp(
                        ResetPasswordWithOtpRequest(
                            args.phoneNumber,
                            args.otp,
                            etPassword.text
                        )
                    )
                }
            }
        }
    }

    private fun initCallbacks() {
        // Launched on the view lifecycle scope, so both collectors are cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isPasswordReset.collect {
                // Any emission, whatever its value, pops up to and including the forgot-password
                // screen.
                findNavController().popBackStack(R.id.forgotPasswordFragment, true)
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isLoading.collect {
                if (it) {
                    showProgress()
                } else {
                    hideProgress()
                }
            }
        }
    }

    /**
     * Both fields are always checked so each can show its own error. For example, password "abc"
     * and confirm "abc" fail on length but pass the match check, so the result is false.
     */
    private fun validate(): Boolean {
        var passwordIsValid = binding.etPassword.validate(
            getString(
                R.string.password_is_required
            )
        ) { it.isNotEmpty() }

        if (passwordIsValid)
            passwordIsValid = binding.etPassword.validate(
                getString(
                    R.string.password_least_size
                )
            ) { it.length >= PASSWORD_LEAST_SIZE }

        var confirmPasswordIsValid = binding.etConfirmPassword.validate(
            getString(
                R.string.password_is_required
            )
        ) { it.isNotEmpty() }

        if (confirmPasswordIsValid) {
            confirmPasswordIsValid = binding.etConfirmPassword.validate(
                getString(
                    R.string.password_is_not_matching
                )
            ) { it == binding.etPassword.text }
        }
        return passwordIsValid && confirmPasswordIsValid
    }

    companion object {
        /**
         * Minimum password length, inclusive: six characters pass, five fail.
         */
        private const val PASSWORD_LEAST_SIZE = 6
    }
}
