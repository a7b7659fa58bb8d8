/*
 * Checks CalculateOrderSummaryUseCase and ValidateOrderTotalPriceUseCase directly, with no screen
 * or backend, on carts built from small offer, item and bundle helpers. Each offer's VAT is a
 * tenth of its price after discount, so every total can be worked by hand in the asserts. The
 * summary runs under runBlocking with all three dispatchers set to Dispatchers.IO. The
 * minimum-order tests put a hand-built shopper, shop, configuration and round total into a
 * SessionManager and start Koin with it, which is why the After step stops Koin.
 */
package ixrador.store.cart

import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.domain.CalculateOrderSummaryUseCase
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.SessionManager
import ixrador.store.common.model.DeliveryZone
import ixrador.store.common.model.aggregate.Configuration
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.model.ordering.VoucherValidation
import ixrador.store.common.model.ordering.my_round_orders_amount.RoundOrdersAmount
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.domain.ValidateOrderTotalPriceUseCase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/** The rules the cart's totals and its minimum order rest on. */
class CartRulesTest {

    /**
     * One SessionManager per test instance; logInWith fills it and registers it as the Koin
     * single, so the use case given it and anything resolving it from Koin share one object.
     */
    private val session = SessionManager()

    @After
    fun stop() = stopKoin()

    /**
     * Supplier 1, best offer, 100 available; VAT per unit is a tenth of after, so offer(100.0,
     * 80.0, 5) gives 8 a unit and 40 on five. The ixrador flag sets both the supplier and the
     * fulfilment flags.
     */
    private fun offer(price: Double, after: Double, quantity: Int, zone: Int? = null, ixrador: Boolean = false) = Offer(
        availableQuantity = 100, discountPercent = 0.0, priceAfterDiscount = after, supplierId = 1, vatAmount = after * 0.1,
        priceBeforeDiscount = price, quantity = quantity, deliveryZone = zone, isBest = true, isIxradorSupplier = ixrador,
        isFulfilledByIxrador = ixrador,
    )

    /**
     * The product's best supplier price is the offer itself, and the item carries only that offer.
     */
    private fun item(id: String, offer: Offer) =
        CartListItem.Item(CartItem(Product(id = id, priceBeforeDiscount = offer.priceBeforeDiscount, bestSupplierPrice = offer), listOf(offer)))

    /**
     * A single bundle whose public price equals its price before discount; before minus after is
     * its own discount, 50 for bundle(200.0, 150.0).
     */
    private fun bundle(before: Double, after: Double, zone: Int? = null) = CartListItem.Bundle(
        BundleItem(id = 7, quantity = 1, availableBundleQuantity = 5, publicPrice = before, bundlePriceBeforeDiscount = before,
            bundlePriceAfterDiscount = after, deliveryZone = zone)
    )

    /**
     * Arguments in order: lower bound, upper bound, percent, a fixed 0f, then the cap.
     */
    private fun segment(from: Float, to: Float, percent: Float, cap: Float?) = PromotionSegment(from, to, percent, 0f, cap)

    private fun summary(rows: List<CartListItem>, vararg segments: PromotionSegment) = runBlocking {
        // A new use case each call, with every dispatcher on IO, so nothing waits on a main
        // looper.
        CalculateOrderSummaryUseCase(CustomDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
            .execute(rows, segments.toList(), creditBalance = null)
    }

    @Test
    fun `the promotion segment holding the subtotal takes its percent of the items, up to a cap that is not zero`() {
        // Items 400 after discount (VAT 40), a bundle 200 before and 150 after its discount: subtotal 600.
        val rows = listOf(item("A", offer(100.0, 80.0, 5)), bundle(200.0, 150.0))
        // Only the middle segment holds 600; its cap of 0f acts as no cap, as the 12 asserted
        // below shows.
        val segments = arrayOf(segment(0f, 499.99f, 1f, null), segment(500f, 999.99f, 3f, 0f), segment(1000f, 5000f, 5f, 0f))

        val uncapped = summary(rows, *segments)
        assertEquals(3.0, uncapped.promotionsDiscountPercent, 0.0)
        // promotionsDiscount sums 3% of the 400 in items, 12, and the bundle's own 50.
        assertEquals(12.0 + 50.0, uncapped.promotionsDiscount, 0.001)
        // 600 + 40 VAT - 50 - 12 = 578.
        assertEquals(600.0 + 40.0 - 50.0 - 12.0, uncapped.totalPrice, 0.001)
        // Five units of A and the one bundle.
        assertEquals(6, uncapped.units)

        val capped = summary(rows, segment(500f, 999.99f, 3f, 5f))
        // A cap of 5 cuts the 12 to 5, giving 585.
        assertEquals(600.0 + 40.0 - 50.0 - 5.0, capped.totalPrice, 0.001)

        val outside = summary(rows, segment(1000f, 5000f, 5f, null))
        // 600 lies outside 1000 to 5000, so no promotion applies: 590.
        assertEquals(600.0 + 40.0 - 50.0, outside.totalPrice, 0.001)

        // Only a cart with an item that has no price is flagged, which hides the totals.
        assertFalse(uncapped.hasUnavailablePrice)
        // An item priced 0 sets the flag; no segments are passed here.
        assertTrue(summary(rows + item("Z", offer(0.0, 0.0, 1))).hasUnavailablePrice)
    }

    @Test
    fun `a voucher for one company's Ixrador items is measured on those offers alone, and the cart keeps its other offers`() {
        val own = offer(100.0, 80.0, 1, ixrador = true)
        val other = offer(60.0, 50.0, 2)
        val cartItem = CartItem(Product(id = "S", companyCode = "SAH", priceBeforeDiscount = 100.0, bestSupplierPrice = own), listOf(own, other))
        // The voucher's company code matches the product's, and it is limited to the ixrador
        // offer.
        val voucher = VoucherValidation(discountPercent = 10.0, isValid = true, companyCode = "SAH", isOnlyIxradorItem = true)

        // No segments are passed, so only the voucher discounts: 180 + 18 - 8 = 190.
        val summary = runBlocking {
            CalculateOrderSummaryUseCase(CustomDispatchers(Dispatchers.IO, Dispatchers.IO, Dispatchers.IO))
                .execute(listOf(CartListItem.Item(cartItem)), null, voucher, creditBalance = null)
        }

        // Items 80 + 2 x 50 with VAT on both offers (8 + 2 x 5), less 10% of the Ixrador offer's 80.
        assertEquals(180.0 + 18.0 - 8.0, summary.totalPrice, 0.001)
        // The item still holds both offers in their order after the summary.
        assertEquals(listOf(own, other), cartItem.offers)
    }

    /**
     * Fills the session with a shop of the given type and own minimum, fixed zone minimums for
     * both shop kinds and the round's open order total, then starts Koin with it; a test can call
     * it once, as a second startKoin throws.
     */
    private fun logInWith(shopType: Int, minOrderAmount: Int?, roundOrders: Double) {
        session.shopper = Shopper(userId = "u")
        session.shop = Shop(
            id = "s", name = null, address = null, shopper = null, nationalId = null, isActive = true, sortingHubCode = null,
            pharmacyPhones = null, governorateName = null, regionName = null, shopType = shopType, minOrderAmount = minOrderAmount,
            verificationStatus = null, countryCode = null, canRequestOrderByFiles = null, isVerficationRequired = null, addressCoordinates = null,
        )
        // Ordering minimums are 300 for the zero zone, 400 express and 250 next day; the warehouse
        // set is 1500, 2000 and 1000. The shopType 0 figures below fit the ordering set.
        session.configuration = Configuration(
            orderingIxradorZoneZeroMinOrderTotal = 300, orderingZoneExpressMinOrderTotal = 400, orderingZoneNextDayMinOrderTotal = 250,
            warehouseIxradorZoneZeroMinOrderTotal = 1500, warehouseZoneExpressMinOrderTotal = 2000, warehouseZoneNextDayMinOrderTotal = 1000,
        )
        // Open orders of the round, subtracted from the minimum.
        session.roundOrdersAmount = RoundOrdersAmount(roundOrders)
        startKoin { modules(module { single { session } }) }
    }

    @Test
    fun `the minimum order is the strictest of the zones in the cart less the open orders of the round, and an equal total passes`() {
        logInWith(shopType = 0, minOrderAmount = null, roundOrders = 50.0)
        val rules = ValidateOrderTotalPriceUseCase(session)
        val express = item("E", offer(10.0, 10.0, 1, zone = DeliveryZone.EXPRESS.ordinal))
        // Express zone with the ixrador flag, which the asserts show takes the 300 zero-zone
        // figure instead of 400.
        val ixrador = item("X", offer(10.0, 10.0, 1, zone = DeliveryZone.EXPRESS.ordinal, ixrador = true))
        val nextDay = item("N", offer(10.0, 10.0, 1, zone = DeliveryZone.NEXT_DAY.ordinal))

        // Next day alone: 250 - 50 = 200.
        assertEquals(200.0, rules.validate(listOf(nextDay), 100.0).minimumTotalPrice, 0.0)
        // The strictest zone wins: max(250, 400) - 50 = 350.
        assertEquals(350.0, rules.validate(listOf(nextDay, express), 100.0).minimumTotalPrice, 0.0)
        // max(250, 300) - 50 = 250.
        assertEquals(250.0, rules.validate(listOf(nextDay, ixrador), 100.0).minimumTotalPrice, 0.0)
        // A bundle's zone counts like an item's: 400 - 50 = 350.
        assertEquals(350.0, rules.validate(listOf(express, bundle(10.0, 10.0, zone = DeliveryZone.NEXT_DAY.ordinal)), 100.0).minimumTotalPrice, 0.0)
        assertTrue(rules.validate(listOf(express), 349.99).isValidationFailed)
        // A total equal to the minimum passes, while one cent below fails.
        assertFalse(rules.validate(listOf(express), 350.0).isValidationFailed)
        // An empty cart gets 0, not the negative figure that subtracting the round's 50 would
        // give.
        assertEquals(0.0, rules.validate(emptyList(), 10.0).minimumTotalPrice, 0.0)
    }

    @Test
    fun `a shop's own minimum order replaces the configured ones`() {
        // Type 1 with its own 1200 and no open orders, so nothing is subtracted.
        logInWith(shopType = 1, minOrderAmount = 1200, roundOrders = 0.0)
        val rules = ValidateOrderTotalPriceUseCase(session)
        val express = item("E", offer(10.0, 10.0, 1, zone = DeliveryZone.EXPRESS.ordinal))

        // 1200 replaces the warehouse express 2000.
        assertEquals(1200.0, rules.validate(listOf(express), 100.0).minimumTotalPrice, 0.0)
    }
}
