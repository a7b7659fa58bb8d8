/*
 * Runs the forgot-password step where the user enters a one-time code split across four single
 * inputs. The phone number and country come from the navigation arguments. The joined code goes to
 * OTPViewModel, either for a check or with a resend request. The fragment then reacts to four view
 * model flows: validity, loading, seconds remaining and a ready signal. A valid code navigates to
 * the reset-password screen carrying the number and code, while an invalid one shows an error
 * message.
 */
package ixrador.store.login.forgot

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.extension.hideKeyboard
import ixrador.store.common.extension.setNavigationValue
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentOTPBinding
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OTPFragment : BaseFragment<OTPViewModel>() {

    private val binding by viewBinding(FragmentOTPBinding::inflate)

    private val args: OTPFragmentArgs by navArgs()

    private val sessionManager: SessionManager by inject()

    // The retry interval is configured in minutes; the view model counts down in seconds.
    override val viewModel: OTPViewModel by viewModel {
        // When the configuration or its interval is null the view model receives 0 seconds, and a
        // value of 2 becomes 120.
        parametersOf(TimeUnit.MINUTES.toSeconds(sessionManager.configuration?.identityResetPasswordRetryInterval ?: 0))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A null state means first creation, so the countdown is started once and not again after
        // a configuration change restores the fragment.
        if (savedInstanceState == null) {
            viewModel.startTimer()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ConstraintLayout {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initCallbacks()
    }

    private fun setupView() {
        binding.apply {

            // The event is tracked on every tap, but the code is only submitted when validate
            // finds all four boxes filled.
            btnContinueWithOtp.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_FPSendOTP-Continue")
                if (validate()) {
                    viewModel.isValidOTP(args.phoneNumber, collectOtp(), args.country)
                }
            }

            tvResendOtp.setOnClickListener {
                amplitudeAnalyticsExecutor.trackEvent("Login_FPSendOTP-Resend")
                viewModel.resendResetPasswordOtp(args.phoneNumber, args.country)
                // Emptying the boxes means the next Continue must use newly typed digits.
                clearOTPValues()
            }

            // Focus moves on only for non-blank text, so the empty strings set by clearOTPValues
            // leave focus where it is.
            etOtp1.doAfterTextChanged {
                if (!(it.isNullOrBlank())) {
                    etOtp2.requestFocus()
                }
            }

            etOtp2.doAfterTextChanged {
                if (!(it.isNullOrBlank())) {
                    etOtp3.requestFocus()
                }
            }

            etOtp3.doAfterTextChanged {
                if (!(it.isNullOrBlank())) {
                    etOtp4.requestFocus()
                }
            }

            etOtp4.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                }

                // The last box has no next field, so it drops focus and hides the keyboard once it
                // holds non-blank text.
                override fun afterTextChanged(s: Editable?) {
                    if (!(s.isNullOrBlank())) {
                        binding.etOtp4.clearFocus()

                        requireView().hideKeyboard()
                    }
                }
            })

            tvBackToLogin.setOnClickListener {
                findNavController().navigate(OTPFragmentDirections.actionOTPFragmentToForgotPasswordFragment())
            }

            tvEditMobileNumber.setOnClickListener {
                findNavController().navigateUp()
            }
        }
    }

    private fun initCallbacks() {

        // Each collector is tied to the view lifecycle, so it stops with the view and is launched
        // again by the next onViewCreated.
        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.isOtpValid.collect {
                if (it) {
                    // collectOtp reads the boxes when the result arrives, so the code passed on is
                    // whatever they hold at that moment.
                    setNavigationValue(OTPFragmentDirections.actionOTPFragmentToResetPasswordFragment(args.phoneNumber, collectOtp()))
                    findNavController().navigate(OTPFragmentDirections.actionOTPFragmentToResetPasswordFragment(args.phoneNumber, collectOtp()))
                } else {
                    showErrorMessage(getString(R.string.otp_validation_failed))
                }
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

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            viewModel.timeRemaining.collect {
                // Remaining time decides which control shows: at 75 seconds the timer text is
                // visible and resend hidden, and at 0 the reverse.
                binding.tvResendOtp.updateVisibility(it <= 0)
                binding.tvResendOtpTimer.updateVisibility(it > 0)
                binding.tvResendOtpTimer.text = getString(R.string.otp_timer, DateHelper.convertSecondsToMinutes(it))
            }
        }

        viewLifecycleOwner.lifecycleScope.launch(dispatchers.main) {
            // The ready signal shows the resend link whatever the last remaining-time value was.
            viewModel.otpReady.collect {
                binding.tvResendOtpTimer.updateVisibility(false)
                binding.tvResendOtp.updateVisibility(true)
            }
        }
    }

    /**
     * Each setText fires the box's text watcher, but blank text triggers no focus change.
     */
    private fun clearOTPValues(): FragmentOTPBinding {
        binding.apply {
            etOtp1.setText("")
            etOtp2.setText("")
            etOtp3.setText("")
            etOtp4.setText("")
        }
        return binding
    }

    /**
     * A box counts as filled by isNullOrEmpty, so a lone space passes here even though it does not
     * advance focus.
     */
    private fun validate(): Boolean {
        binding.apply {
            return !(etOtp1.text.isNullOrEmpty()) &&
                    !(etOtp2.text.isNullOrEmpty()) &&
                    !(etOtp3.text.isNullOrEmpty()) &&
                    (!(etOtp4.text.isNullOrEmpty()))
        }
    }

    /**
     * The parts are joined in box order, so "1", "2", "3", "4" gives "1234".
     */
    fun collectOtp(): String {
        binding.apply {
            return "${etOtp1.text}${etOtp2.text}${etOtp3.text}${etOtp4.text}"
        }
    }

}
