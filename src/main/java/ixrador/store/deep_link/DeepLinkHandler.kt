/*
 * Turns an incoming URI into navigation inside MainActivity. The URL is matched against the
 * DeepLink patterns, and a NavDeepLinkBuilder gets a destination and arguments for that match. The
 * resulting PendingIntent is then sent. Login state from SessionManager gates several screens, and
 * links that are unmatched or not allowed return without navigating. Product-list links carry a
 * ShopperRequest built from the parsed query.
 */
package ixrador.store.deep_link

import android.app.PendingIntent
import android.content.Context
import android.net.Uri

import androidx.core.os.bundleOf
import androidx.navigation.NavDeepLinkBuilder

import ixrador.store.MainActivity
import ixrador.store.R
import ixrador.store.common.SessionManager
import ixrador.store.common.model.ShopperRequest
import ixrador.store.common.model.product.Product
import ixrador.store.deep_link.DeepLink.*

interface DeepLinkHandler {

    fun handleDeepLink(uri: Uri?)

    // Holds the context that builds the pending intent and the session that is checked before each
    // gated destination.
    class Base(
        private val context: Context, private val sessionManager: SessionManager
    ) : DeepLinkHandler {

        override fun handleDeepLink(uri: Uri?) {
            // A null uri does nothing; the builder starts on the bottom navigation graph, which
            // only the logged-out order-details branch replaces.
            uri?.toString()?.let { url ->
                val builder = NavDeepLinkBuilder(context).setGraph(R.navigation.bottom_nav_graph)
                    .setComponentName(MainActivity::class.java)

                // parseDeepLink returns null for an unmatched URL, which falls into the else
                // branch and ends without sending anything.
                when (parseDeepLink(url)) {
                    HOME -> {
                        builder.setDestination(R.id.bottom_home_nav_graph)
                        builder.addDestination(R.id.menu_home)
                    }
                    ORDERS_LIST -> {
                        // Logged-out users get no navigation for this link; the early return also
                        // skips sending the intent.
                        if (sessionManager.isLoggedIn()) {
                            builder.setDestination(R.id.bottom_account_nav_graph)
                            builder.addDestination(R.id.orderHistoryFragment)
                        } else {
                            return
                        }
                    }
                    ORDER_DETAILS -> handleOrderDetails(builder, url)
                    CHANGE_PASSWORD -> {
                        if (sessionManager.isLoggedIn()) {
                            builder.setDestination(R.id.bottom_account_nav_graph)
                            builder.addDestination(R.id.changePasswordFragment)
                        } else {
                            return
                        }
                    }
                    FORGOT_PASSWORD -> {
                        // This guard is the reverse of the others: the link is acted on only while
                        // logged out.
                        if (!sessionManager.isLoggedIn()) {
                            builder.setDestination(R.id.bottom_account_nav_graph)
                            builder.addDestination(R.id.changePasswordFragment)
                        } else {
                            return
                        }
                    }
                    PRODUCT_LIST -> {
                        val queries = parseUrl(url)
                        // A missing page defaults to 0.
                        val page = queries[PAGE_PATH]?.toString()?.toInt() ?: 0
                        // parseUrl gives comma-split lists for the code keys, so
                        // "company_codes=A,B" becomes ["A","B"]; any other type falls back to an
                        // empty list.
                        val dosageFormCodes = queries[DOSAGE_FORM_CODES_PATH] as? List<*> ?: emptyList<String>()
                        val companyCodes = queries[COMPANY_CODES_PATH] as? List<*> ?: emptyList<String>()

                        builder.apply {
                            setDestination(R.id.bottom_home_nav_graph)
                            setArguments(
                                bundleOf(
                                    SEARCH_REQUEST_KEY to ShopperRequest(
                                        dosageFormCodes = dosageFormCodes.mapNotNull { it?.toString() },
                                        companyCodes = companyCodes.mapNotNull { it?.toString() },
                                        pageNumber = page
                                    ),
                                    DEEP_LINK_KEY to PRODUCT_LIST
                                )
                            )
                        }
                    }
                    DASHBOARD -> {
                        if (sessionManager.isLoggedIn()) {
                            builder.setDestination(R.id.bottom_account_nav_graph)
                            builder.addDestination(R.id.dashboardFragment)
                        } else {
                            return
                        }
                    }
                    PRODUCT_DETAILS -> {
                        // The last path segment becomes the product id and is the only field of
                        // Product that gets a value; for example, ".../details/abc" gives "abc".
                        val productId = url.substringAfterLast("/")
                        builder.setDestination(R.id.bottom_home_nav_graph)
                        builder.setArguments(
                            bundleOf(
                                PRODUCT_KEY to Product(
                                    null, null, null, null, null, null, null, null,
                                    productId, null, false
                                ),
                                DEEP_LINK_KEY to PRODUCT_DETAILS
                            )
                        )
                    }
                    else -> return
                }

                // Sending fails if the intent was cancelled; the error is only printed.
                try {
                    builder.createPendingIntent().send()
                } catch (e: PendingIntent.CanceledException) {
                    e.printStackTrace()
                }
            }
        }

        // Changes the caller's builder in place; an id too large for Int gives null and leaves the
        // builder unchanged.
        private fun handleOrderDetails(builder: NavDeepLinkBuilder, url: String) {
            val orderId = url.substringAfterLast("/").toIntOrNull()
            if (orderId != null) {
                // Logged-out users go to the login screen on the main graph, with the order id and
                // the ORDER_DETAILS marker passed as arguments.
                if (!sessionManager.isLoggedIn()) {
                    builder.setGraph(R.navigation.main_nav_graph)
                        .setDestination(R.id.loginFragment)
                        .setArguments(bundleOf(ORDER_ID_KEY to orderId, DEEP_LINK_KEY to ORDER_DETAILS))
                } else {
                    // Logged-in users go straight to order details; for example, ".../orders/42"
                    // passes orderId 42.
                    builder.setDestination(R.id.bottom_account_nav_graph)
                        .addDestination(R.id.orderDetailsFragment)
                        .setArguments(bundleOf(ORDER_ID_KEY to orderId))
                }
            }
        }

        // Returns the first constant, in declaration order, whose pattern matches the whole
        // string, or null if none does.
        private fun parseDeepLink(deepLink: String) =
            DeepLink.values().find { it.deepLink.matches(deepLink) }


        // Takes the segment after the first "?", splits it on "&" and then each part on "=". For
        // example, "page=2&company_codes=A,B" gives page to "2" and company_codes to ["A","B"]. A
        // URL with no "?" gives an empty map, and a duplicate key keeps its last value.
        private fun parseUrl(url: String) = url.split("?").getOrNull(1)?.split("&")?.let {
            it.associate { query ->
                val list = query.split("=")
                val key = list[0]
                val value = if (listOf(COMPANY_CODES_PATH, DOSAGE_FORM_CODES_PATH).contains(key)) {
                    list[1].split(",")
                } else {
                    list[1]
                }
                key to value
            }
        } ?: emptyMap()


        companion object {

            // These public keys name the bundle arguments placed on the destinations.
            const val DEEP_LINK_KEY = "deep_link"
            const val ORDER_ID_KEY = "orderId"
            const val SEARCH_REQUEST_KEY = "search_request"
            const val PRODUCT_KEY = "product"

            private const val PRODUCT_ID = "productId"
            private const val PAGE_PATH = "page"
            private const val DOSAGE_FORM_CODES_PATH = "dosage_form_codes"
            private const val COMPANY_CODES_PATH = "company_codes"
        }
    }
}
