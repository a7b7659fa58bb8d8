/*
 * Shows a card payment page in a full-screen dialog's WebView and turns the page's navigation into
 * fragment results for the screen below. startWebView loads the paymentUrl argument. Each URL the
 * WebView navigates to or records in history is lowercased and passed to handlePaymentResult. When
 * that URL is a payment-confirmation URL with success=true or success=false, it pops this screen
 * and posts PAYMENT_RESULT_REQUEST_KEY with the outcome, the original payment URL and, for
 * failures, a time parsed from created_at. Pressing back instead pops to the checkout or order
 * history screen and posts an empty bundle under PAYMENT_CANCELLED_REQUEST_KEY.
 */
package ixrador.store.payment

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import ixrador.store.R
import ixrador.store.common.presentation.base.BaseFullScreenDialogFragment
import ixrador.store.common.presentation.base.BaseViewModel
import ixrador.store.common.presentation.viewBinding
import ixrador.store.databinding.FragmentCardPaymentBinding
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Locale
import timber.log.Timber

class CardPaymentFragment : BaseFullScreenDialogFragment<BaseViewModel>() {

    private val binding by viewBinding(FragmentCardPaymentBinding::inflate)
    private val args: CardPaymentFragmentArgs by navArgs()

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

        dialog?.also {
            // The listener returns true for every key, so the dialog never handles a key itself;
            // only back on key release takes the cancel path, so one press triggers it once rather
            // than on both down and up.
            it.setOnKeyListener { dialog, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                    backWithCancelPayment()
                    // The empty bundle only signals cancellation; receivers get no other data from
                    // it.
                    setFragmentResult(PAYMENT_CANCELLED_REQUEST_KEY, bundleOf())
                }

                true
            }
        }
        startWebView()
    }

    private fun startWebView() {
        binding.webViewPayment.apply {
            webViewClient = object : WebViewClient() {
                override fun onLoadResource(view: WebView, url: String) {

                }

                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {

                    try {
                        val url = request?.url?.toString()

                        // handlePaymentResult returns true for a confirmation URL, which stops the
                        // WebView from loading it; null leaves every other URL to the default
                        // decision.
                        return handlePaymentResult(url?.lowercase())
                            ?: super.shouldOverrideUrlLoading(view, request)
                    } catch (e: Exception) {
                        // Any exception thrown while handling the result also leaves the decision
                        // to the default client.
                        return super.shouldOverrideUrlLoading(view, request)
                    }
                }

                override fun doUpdateVisitedHistory(view: WebView?, url: String?, isReload: Boolean) {
                    try {
                        // Checking history updates too catches confirmation URLs recorded in
                        // history even when shouldOverrideUrlLoading was not called for them; the
                        // returned flag is not used here.
                        handlePaymentResult(url?.lowercase())

                        super.doUpdateVisitedHistory(view, url, isReload)
                    } catch (e: Exception) {
                    }
                }

                override fun onPageFinished(view: WebView, url: String) {
                }
            }

            settings.domStorageEnabled = true // Enable DOM storage
            settings.mixedContentMode =
                WebSettings.MIXED_CONTENT_NEVER_ALLOW // Block plain-HTTP content on the card page
            settings.cacheMode = WebSettings.LOAD_DEFAULT // Set cache mode
            // Applies to this WebView instance only.
            CookieManager.getInstance().setAcceptThirdPartyCookies(this, true)
            settings.javaScriptEnabled = true // Enable JavaScript
            // Loading after all settings are applied makes the first page run with JavaScript and
            // DOM storage already enabled.
            loadUrl(args.paymentUrl)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun handlePaymentResult(url: String?): Boolean? {
        // Callers pass the URL lowercased, so the checks ignore case; a URL matches only when it
        // contains payment-confirmation together with success=true or success=false, and null
        // never matches.
        if (url?.contains("success=true") == true && url.contains("payment-confirmation")
            ||
            url?.contains("success=false") == true && url.contains("payment-confirmation")
        ) {
            // A URL holding both flags counts as failed, e.g. "/payment-confirmation?success=true"
            // gives true and "/payment-confirmation?success=false" gives false.
            val isSuccessful = url.contains("success=true") && !url.contains("success=false")
            Timber.d("Card payment result url = $url")

            // This screen is popped before the result is posted.
            findNavController().popBackStack()
            // Success sends 0; a failure sends created_at parsed to epoch millis, where a missing
            // value is passed as an empty string and any parse failure also yields 0.
            val paymentTime = if (!isSuccessful)
                parseCreatedAtToMillis(extractCreatedAtFromUrl(url) ?: "")
            else 0L

            setFragmentResult(
                PAYMENT_RESULT_REQUEST_KEY,
                bundleOf(
                    PAYMENT_IS_SUCCESSFUL_KEY to isSuccessful,
                    PAYMENT_URL_KEY to args.paymentUrl,
                    PAYMENT_DATE_KEY to paymentTime
                )
            )

            return true
        }

        return null
    }

    /**
     * Returns null when the URL has no '?' or when anything throws; otherwise the first parameter
     * that splits into exactly two parts with key created_at is URL-decoded as UTF-8 and returned.
     */
    private fun extractCreatedAtFromUrl(urlString: String): String?{
        return try {
            val queryStartIndex = urlString.indexOf('?')
            if (queryStartIndex != -1) {
                val queryString = urlString.substring(queryStartIndex + 1)
                val queryParams = queryString.split(*charArrayOf())
                for (param in queryParams) {
                    val keyValue = param.split(*charArrayOf())
                    if (keyValue.size == 2 && keyValue[0] == "created_at") {
                        return URLDecoder.decode(keyValue[1], "UTF-8")
                    }
                }
            }
            null
        } catch (e: Exception) {
            null
        }
    }


    /**
     * The input is uppercased before parsing, reversing the caller's lowercasing; a null parse
     * result or any exception gives 0.
     */
    private fun parseCreatedAtToMillis(createdAt: String): Long {
        return try {
            val dateFormat = SimpleDateFormat(paymentDateFormat, Locale.getDefault())
            dateFormat.parse(createdAt.uppercase())?.time ?: 0
        } catch (e: Exception) {
            0
        }
    }

    private fun backWithCancelPayment() {

        // popBackStack returns false when checkoutFragment is not on the back stack, and then the
        // stack is popped to orderHistoryFragment instead; passing false keeps the target screen
        // itself on the stack.
        if (!findNavController().popBackStack(R.id.checkoutFragment, false)) {
            findNavController().popBackStack(R.id.orderHistoryFragment, false)
        }
    }

    companion object {

        private const val paymentDateFormat = ""

        /**
         * Request keys for setFragmentResult; the three keys after them name the entries of the
         * success or failure bundle.
         */
        const val PAYMENT_RESULT_REQUEST_KEY = "payment_result_request_key"
        const val PAYMENT_CANCELLED_REQUEST_KEY = "payment_cancelled_request_key"

        const val PAYMENT_IS_SUCCESSFUL_KEY = "payment_is_successful_key"
        const val PAYMENT_URL_KEY = "payment_url_key"
        const val PAYMENT_DATE_KEY = "payment_date_key"
    }
}
