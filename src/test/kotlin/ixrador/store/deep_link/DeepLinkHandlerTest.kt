/*
 * Drives the deep-link handler resolved from the global Koin context, then pops the activity
 * intent Robolectric's shadow application recorded, if any. The destination ids and the argument
 * bundle are read from the NavController deep-link extras of that intent, so each link form is
 * checked by the screen stack and arguments it builds.
 */
package ixrador.store.deep_link

import android.content.Intent
import android.net.Uri
import androidx.navigation.NavController
import ixrador.store.R
import ixrador.store.common.model.ShopperRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** How DeepLinkHandler reads the link forms into the screen it opens (for a guest). */
@RunWith(RobolectricTestRunner::class)
class DeepLinkHandlerTest {

    /**
     * Koin is stopped after each test so the next test's application can start it again.
     */
    @After
    fun stop() = stopKoin()

    /** The intent the handler started for [link], or null when it started none. */
    private fun opened(link: String): Intent? {
        // The handler comes from Koin, not a constructor, so it runs with the app's own
        // dependencies.
        GlobalContext.get().get<DeepLinkHandler>().handleDeepLink(Uri.parse(link))
        // nextStartedActivity removes the intent it returns, so each call sees only the activity
        // the latest link started, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
    }

    /**
     * The !! fails the test when the started intent is not a navigation deep link.
     */
    private fun Intent.destinations() = getIntArrayExtra(NavController.KEY_DEEP_LINK_IDS)!!.toList()

    @Suppress("DEPRECATION")
    @Test
    fun `a search link carries its filters, an order link asks a guest to log in, an account-only or unknown link opens nothing`() {
        // Comma-separated codes become lists and page becomes the page number in the parsed
        // request.
        val search = opened("https://shop.example/#/home/items/all-categories?company_codes=MER,SAH&page=2&dosage_form_codes=SYR")!!
        // The tabs' graph, which starts on the home tab.
        assertEquals(listOf(R.id.bottom_nav_graph), search.destinations())
        val arguments = search.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
        // Without the app's class loader the bundle cannot unparcel ShopperRequest.
        arguments.classLoader = ShopperRequest::class.java.classLoader
        assertEquals(ShopperRequest(companyCodes = listOf("MER", "SAH"), dosageFormCodes = listOf("SYR"), pageNumber = 2),
            arguments.getParcelable<ShopperRequest>(DeepLinkHandler.Base.SEARCH_REQUEST_KEY))
        assertEquals(DeepLink.PRODUCT_LIST, arguments.getParcelable<DeepLink>(DeepLinkHandler.Base.DEEP_LINK_KEY))

        val order = opened("https://shop.example/#/home/dashboard/orders/5001")!!
        // As a guest, the order link ends on the login screen while keeping the order's arguments.
        assertEquals(R.id.loginFragment, order.destinations().last())
        val orderArguments = order.getBundleExtra(NavController.KEY_DEEP_LINK_EXTRAS)!!
        // The last path segment, 5001, is read as the integer order id.
        assertEquals(5001, orderArguments.getInt(DeepLinkHandler.Base.ORDER_ID_KEY))
        assertEquals(DeepLink.ORDER_DETAILS, orderArguments.getParcelable<DeepLink>(DeepLinkHandler.Base.DEEP_LINK_KEY))

        // An orders link without an id, the cart and item details start no activity for a guest.
        assertNull(opened("https://shop.example/#/home/dashboard/orders"))
        assertNull(opened("https://shop.example/#/home/cart"))
        assertNull(opened("https://shop.example/#/home/items/details/ITM-005/"))
    }
}
