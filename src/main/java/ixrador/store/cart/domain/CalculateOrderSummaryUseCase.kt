/*
 * Builds the cart's OrderSummary from its items and bundles, the optional promotion segments, the
 * voucher and the credit balance. execute runs every step on the default dispatcher. It totals
 * units and prices, then picks the segment whose amount range holds the after-discount total. It
 * computes the capped segment discount and the voucher discount and applies only the larger one,
 * with ties going to the voucher. From these it derives the payable total, the credit to use and a
 * voucher message. The helpers only compute from their arguments; the one write is the cap that
 * execute sets on the chosen segment.
 */
package ixrador.store.cart.domain

import ixrador.store.R
import ixrador.store.cart.CartListItem
import ixrador.store.cart.data.model.CartItem
import ixrador.store.cart.data.model.OrderSummary
import ixrador.store.cart.getBundlesAndCartItems
import ixrador.store.checkout.model.CreditBalance
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.extension.isNullOrZero
import ixrador.store.common.extension.roundTo
import ixrador.store.common.general.UIText
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.model.ordering.VoucherValidation
import ixrador.store.common.model.product_details.Offer
import kotlinx.coroutines.withContext

class CalculateOrderSummaryUseCase(private val dispatchers: CustomDispatchers) {

    suspend fun execute(
        cartListItems: List<CartListItem>,
        promotionSegments: List<PromotionSegment>?,
        voucher: VoucherValidation? = null,
        creditBalance: CreditBalance?,
    ): OrderSummary =
        withContext(dispatchers.default) {
            // Plain items and bundles follow different price formulas below, so the two lists stay
            // apart from here on.
            val (bundles, cartItems) = cartListItems.getBundlesAndCartItems()
            val totalUnits = calculateTotalUnits(cartItems, bundles)

            // Bundles count here at publicPrice but in the after-discount total at
            // bundlePriceBeforeDiscount, so the gap between those two prices becomes part of
            // totalDiscountAmount.
            val totalPriceBeforeDiscount = calculateTotalPriceBeforeDiscount(cartItems, bundles)
            val (totalPriceItems, totalPriceBundles) = calculateTotalPriceItemsAndBundles(
                cartItems,
                bundles
            )
            val totalPriceAfterDiscount = totalPriceItems + totalPriceBundles
            val totalDiscountAmount =
                calculateTotalDiscountAmount(
                    totalPriceBeforeDiscount,
                    totalPriceAfterDiscount
                )
            val totalDiscountPercent =
                calculateTotalDiscountPercent(totalPriceBeforeDiscount, totalDiscountAmount)

            val promotionSegment =
                findPromotionSegment(
                    promotionSegments,
                    totalPriceAfterDiscount
                )
            // With no segment list, or no segment whose range matches, the percent is 0.0 and the
            // segment discount is 0.0.
            val segmentDiscountPercent = promotionSegment?.discountPercent ?: 0.0f

            val bundleDiscount = calculateBundleDiscount(bundles)
            val voucherDiscount =
                if (voucher != null && voucher.companyCode != null) {
                    // A voucher tied to a company is based only on items whose product carries
                    // that companyCode.
                    var filteredCartItems = cartItems.filter { item ->
                        item.product.companyCode == voucher.companyCode
                    }
                    if (voucher.isOnlyIxradorItem == true) {
                        filteredCartItems = filteredCartItems.filter { item ->
                            item.offers.any { it.isIxradorSupplier }
                        }
                        // Copies of these items with their Ixrador-supplier offers alone, so the
                        // cart's items, and the VAT and segment totals, keep every offer.
                        filteredCartItems = filteredCartItems.map { item ->
                            item.copy(offers = item.offers.filter { it.isIxradorSupplier })
                        }
                    }
                    // Only the first value of the pair, the plain items, is used, so bundles never
                    // add to a company voucher's base.
                    calculateVoucherDiscount(
                        voucher,
                        calculateTotalPriceItemsAndBundles(filteredCartItems, bundles).first
                    )
                } else {
                    // Without a companyCode the base is every plain item's after-discount total; a
                    // null voucher gives 0.0.
                    calculateVoucherDiscount(voucher, totalPriceItems)
                }
            // VAT comes from plain item offers only; bundles add none.
            val totalVat = calculateTotalVat(cartItems)
            var segmentPromotionDiscount =
                calculateSegmentPromotionDiscount(cartItems, segmentDiscountPercent)

            // a missing or zero cap means the segment discount is not capped
            if ((promotionSegment?.cap ?: 0f) == 0f) promotionSegment?.cap = Float.MAX_VALUE
            // For example, 10% of 800.0 gives 80.0, and a cap of 50 lowers it to 50.0. The cap
            // written just above is set on the segment object found in the caller's list.
            if (segmentPromotionDiscount > (promotionSegment?.cap ?: Double.MAX_VALUE).toDouble()) {
                segmentPromotionDiscount = (promotionSegment?.cap ?: Double.MAX_VALUE).toDouble()
            }

            val segmentPromotionDiscountAndBundles = segmentPromotionDiscount + bundleDiscount
            // Example: items 100.0, bundles 50.0 before and 40.0 after discount, VAT 15.0, voucher
            // 20.0, segment 12.0. That gives 150.0 + 15.0 - 10.0 - 20.0 = 135.0.
            val totalPrice =
                calculateTotalPrice(
                    totalPriceAfterDiscount,
                    totalVat,
                    segmentPromotionDiscount,
                    bundleDiscount,
                    voucherDiscount,
                    creditBalance
                )

            // The same voucher-versus-segment comparison as in the totals decides which message
            // appears.
            val voucherErrorMessage = calculateVoucherErrorMessage(
                voucher,
                isVoucherBigger(voucherDiscount, segmentPromotionDiscount),
                bundles
            )

            val hasUnavailablePrice = checkPriceAvailability(cartItems, bundles)

            // Credit in use never exceeds the total: a balance of 200.0 against 135.0 uses 135.0.
            // promotionsDiscount and voucherDiscount report only whichever discount won.
            OrderSummary(
                creditBalanceInUse = creditBalance?.let { minOf(it.balance, totalPrice) } ?: 0.0,
                creditBalance = creditBalance,
                totalPrice = totalPrice,
                totalPriceBeforeDiscount = totalPriceBeforeDiscount,
                totalPriceAfterDiscount = totalPriceAfterDiscount,
                totalDiscount = totalDiscountAmount,
                totalDiscountPercent = totalDiscountPercent,
                promotionsDiscountPercent = segmentDiscountPercent.toDouble(),
                promotionsDiscount = if (!isVoucherBigger(
                        voucherDiscount,
                        segmentPromotionDiscount
                    )
                ) segmentPromotionDiscountAndBundles else bundleDiscount,
                units = totalUnits,
                voucherDiscount = if (!isVoucherBigger(
                        voucherDiscount,
                        segmentPromotionDiscount
                    )
                ) 0.0 else voucherDiscount,
                voucherErrorMessage = voucherErrorMessage,
                promotionShouldBeZero = bundles.isNotEmpty() && cartItems.isEmpty(),
                hasUnavailablePrice = hasUnavailablePrice,
                bundlesDiscountAmount = bundleDiscount
            )
        }

    private fun calculateTotalUnits(
        cartItems: List<CartItem>,
        bundles: List<BundleItem>,
    ): Int {
        // Units are the summed offer quantities of each item plus each bundle's quantity.
        val totalCartItems = cartItems.sumOf { item -> item.offers.sumOf { it.quantity } }
        val totalBundleItems = bundles.sumOf { it.quantity }
        return totalCartItems + totalBundleItems
    }

    private fun calculateTotalPriceBeforeDiscount(
        cartItems: List<CartItem>,
        bundles: List<BundleItem>,
    ): Double {
        val totalPriceCartItems = cartItems.sumOf {
            it.offers.sumOf { offer -> offer.priceBeforeDiscount * offer.quantity }
        }

        // Only the bundle part is rounded; the item sum is left unrounded.
        val totalPriceBundles = roundTo(bundles.sumOf { it.publicPrice * it.quantity }, 2)

        return totalPriceCartItems + totalPriceBundles
    }

    private fun calculateTotalPriceItemsAndBundles(
        cartItems: List<CartItem>,
        bundles: List<BundleItem>,
    ): Pair<Double, Double> {
        // The first value holds plain items at priceAfterDiscount. The second holds bundles at
        // their before-discount bundle price, which calculateTotalPrice lowers by bundleDiscount.
        val totalBundlePriceItems = cartItems.sumOf { item ->
            item.offers.sumOf { it.priceAfterDiscount * it.quantity }
        }
        val totalPriceBundles = bundles.sumOf { it.bundlePriceBeforeDiscount * it.quantity }
        return totalBundlePriceItems to roundTo(totalPriceBundles, 2)
    }

    private fun calculateTotalDiscountAmount(
        totalPriceBeforeDiscount: Double,
        totalPriceAfterDiscount: Double,
    ): Double = roundTo(
        totalPriceBeforeDiscount - totalPriceAfterDiscount,
        2
    )

    private fun calculateTotalDiscountPercent(
        totalPriceBeforeDiscount: Double,
        totalDiscountAmount: Double,
    ): Double =
        if (totalPriceBeforeDiscount != 0.0) {
            // The ratio is rounded before scaling, so 0.1234 becomes 0.12 and the percent is 12.0.
            roundTo(totalDiscountAmount / totalPriceBeforeDiscount, 2) * 100.0
        } else {
            0.0
        }

    private fun findPromotionSegment(
        promotionSegments: List<PromotionSegment>?,
        totalPriceAfterDiscount: Double,
    ): PromotionSegment? {
        // Both bounds are inclusive, and the first matching segment wins if ranges overlap. The
        // total used excludes VAT but includes bundles.
        return promotionSegments?.find {
            totalPriceAfterDiscount <= it.orderTotalAmountTo &&
                    it.orderTotalAmountFrom <= totalPriceAfterDiscount
        }
    }

    /**
     * Sum of the differences between the bundle prices before and after discount.
     */
    private fun calculateBundleDiscount(bundles: List<BundleItem>): Double = roundTo(
        bundles.sumOf {
            (it.bundlePriceBeforeDiscount - it.bundlePriceAfterDiscount) * it.quantity.toDouble()
        },
        2
    )

    /**
     * Considers only BeforeVat prices.
     */
    private fun calculateSegmentPromotionDiscount(
        cartItems: List<CartItem>,
        segmentPromotionDiscountPercent: Float,
    ): Double = calculateThroughOrder(cartItems) { offer -> offer.quantity * offer.priceAfterDiscount }
        .let { orderTotalBeforeDiscount ->
            roundTo(orderTotalBeforeDiscount * segmentPromotionDiscountPercent / 100, 2)
        }

    /**
     * Each offer's vatAmount is per unit, so it is multiplied by quantity before summing.
     */
    private fun calculateTotalVat(cartItems: List<CartItem>): Double = roundTo(
        cartItems.sumOf { item -> item.offers.sumOf { it.vatAmount * it.quantity } },
        2
    )

    /**
     * A fixed discountAmount takes precedence over discountPercent. Either way the result is
     * clamped to the base price, and a null voucher or one with neither field yields 0.0.
     */
    private fun calculateVoucherDiscount(
        voucher: VoucherValidation?,
        totalPriceItems: Double,
    ): Double {
        // if there is a fixed discount, or it is a percent with cap
        var discount = voucher?.discountAmount

        if (voucher != null && discount == null) {
            val discountPercent = voucher.discountPercent
            if (discountPercent != null) {
                // Example: 10% of 500.0 gives 50.0; with a cap of 30.0 the result is 30.0, and a
                // null cap leaves it uncapped.
                var discountAsPercentWithoutCap =
                    discountPercent / 100.0 * totalPriceItems
                discount =
                    if (discountAsPercentWithoutCap > (voucher.cap ?: Double.MAX_VALUE)) {
                        voucher.cap
                    } else {
                        discountAsPercentWithoutCap
                    }
            }
        }

        // make sure does not exceed the price itself
        if ((discount ?: 0.0) > totalPriceItems) {
            // The clamp also applies to a fixed discountAmount, so a 100.0 voucher on a 60.0 base
            // gives 60.0.
            discount = totalPriceItems
        }

        return discount ?: 0.0
    }

    private fun calculateTotalPrice(
        totalPriceAfterDiscount: Double,
        totalVat: Double,
        segmentPromotionDiscount: Double,
        bundleDiscount: Double,
        voucherDiscount: Double,
        creditBalance: CreditBalance?,
    ): Double {
        val bundleDiscountSum = bundleDiscount

        // Subtracting bundleDiscount turns the bundles' before-discount price in
        // totalPriceAfterDiscount into their after-discount price. Only one of the voucher and
        // segment discounts is ever subtracted.
        return totalPriceAfterDiscount + totalVat - bundleDiscountSum -
                (if (isVoucherBigger(voucherDiscount, segmentPromotionDiscount)) voucherDiscount else segmentPromotionDiscount)
    }

    private fun calculateVoucherErrorMessage(
        voucher: VoucherValidation?,
        isVoucherBigger: Boolean,
        bundles: List<BundleItem>?,
    ): UIText? {
        // Branch order matters. A valid voucher that loses to the segment gets the
        // less-than-promotion message first. Next, a valid fixed-amount voucher while bundles
        // exist gets the bundles message. An invalid voucher shows its own message, or null if it
        // has none.
        return when {
            !isVoucherBigger && (voucher?.isValid == true) ->
                UIText.StringResource(R.string.error_voucher_less_than_promotion)

            voucher?.discountAmount?.isNullOrZero() == false &&
                    !bundles.isNullOrEmpty() && (voucher?.isValid == true) ->
                UIText.StringResource(R.string.error_voucher_with_bundles)

            voucher?.isValid == false ->
                voucher?.message?.let { UIText.DynamicString(it) }

            else -> null
        }
    }

    /**
     * True if any bundle's publicPrice or any item's product priceBeforeDiscount fails
     * isNullOrZero.
     */
    private fun checkPriceAvailability(
        cartItems: List<CartItem>,
        bundles: List<BundleItem>,
    ): Boolean =
        bundles.any { it.publicPrice.isNullOrZero() } ||
                cartItems.any { it.product.priceBeforeDiscount.isNullOrZero() }

    // region HELPERS

    private fun calculateThroughOrder(
        cartItems: List<CartItem>,
        calculation: (Offer) -> Double,
    ): Double = cartItems.sumOf { item ->
        item.offers.sumOf { offer -> calculation(offer) }
    }

    private fun isVoucherBigger(
        voucherDiscount: Double,
        segmentPromotionDiscount: Double,
    ): Boolean {
        // Using >= lets a voucher that equals the segment discount win, so 0.0 against 0.0 also
        // counts as the voucher being bigger.
        return voucherDiscount >= segmentPromotionDiscount
    }

// endregion


}
