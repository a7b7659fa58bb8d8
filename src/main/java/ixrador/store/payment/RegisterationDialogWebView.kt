package ixrador.store.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebViewClient
import androidx.navigation.fragment.navArgs
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentCardPaymentBinding

/**
 * Shows a payment method's registration page (its registerationUrl) in a full-screen dialog, the
 * way CardPaymentFragment shows the card payment page.
 */
class RegisterationDialogWebView : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(FragmentCardPaymentBinding::inflate)
    private val args: RegisterationDialogWebViewArgs by navArgs()

    /**
     * The dialog keeps no state of its own, so a plain BaseViewModel is made here.
     */
    override fun initViewModel(savedInstanceState: Bundle?): BaseViewModel {
        return BaseViewModel()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.webViewPayment.apply {
            // The registration's own links stay in this dialog instead of opening a browser.
            webViewClient = WebViewClient()
            // JavaScript and DOM storage are on for the page loaded below.
            settings.domStorageEnabled = true
            settings.javaScriptEnabled = true
            // The url comes only from the navigation argument. The dialog has no fallback page.
            loadUrl(args.registerationUrl)
        }
    }
}
