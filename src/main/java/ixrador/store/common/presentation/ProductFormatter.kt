/*
 * Resolves display currency and company names for products, offers, bundles and orders from the
 * lookups held by the session. Every getCurrency overload first takes the session's first
 * currency, so item-level codes and names matter only when that is absent. When session lookups
 * exist and the item carries a code, the name comes from a lookup by that code; otherwise the
 * item's own name field is used. The session manager is fetched from Koin when this object is
 * first initialized, so Koin must be started before first use.
 */
package ixrador.store.common.presentation

import ixrador.store.common.SessionManager
import ixrador.store.common.model.bundle.BundleItem
import ixrador.store.common.model.bundle.DiscountedItem
import ixrador.store.common.model.bundle.RequiredItem
import ixrador.store.common.model.lookups.Lookups
import ixrador.store.common.model.ordering.details.Order
import ixrador.store.common.model.ordering.details.OrderDetails
import ixrador.store.common.model.product.Product
import ixrador.store.common.model.product_details.Offer
import ixrador.store.common.model.product_details.ProductDetails

import org.koin.java.KoinJavaComponent

object ProductFormatter {

    private val sessionManager: SessionManager = KoinJavaComponent.get(SessionManager::class.java)

    /**
     * The code lookup is reached only when the session currency list is non-null but its first
     * entry is missing or has no localized name.
     */
    fun getCurrency(product: Product): String? = currency ?: if (sessionManager.lookups?.currencies != null && product.currencyCode != null)
        Lookups.getCurrencyNameByCode(sessionManager.lookups?.currencies, product.currencyCode)?.localizedCurrency
    else product.currencyName

    fun getCurrency(item: RequiredItem): String? = currency ?: item.currencyName

    fun getCurrency(item: DiscountedItem): String? = currency ?: item.currencyName

    fun getCurrency(productDetails: ProductDetails): String? = currency ?: if (sessionManager.lookups?.currencies != null && productDetails.currencyCode != null)
        Lookups.getCurrencyNameByCode(sessionManager.lookups?.currencies, productDetails.currencyCode)?.localizedCurrency
    else productDetails.currencyName

    /**
     * On a null argument this falls back to the object-level currency, the first session currency,
     * so the result can be non-null.
     */
    fun getCurrency(orderDetails: OrderDetails?): String? = currency ?: orderDetails?.currencyName

    fun getCurrency(order: Order?): String? = currency ?: order?.currencyName

    /**
     * Company names have no session-wide default: a lookup by code when both lookups and code are
     * present, else the product's own companyName.
     */
    fun getCompanyName(product: Product): String? = if (sessionManager.lookups?.companies != null && product.companyCode != null)
        Lookups.getNameByCode(sessionManager.lookups?.companies, product.companyCode)
    else product.companyName

    fun getCompanyName(productDetails: ProductDetails): String? = if (sessionManager.lookups?.companies != null && productDetails.companyCode != null)
        Lookups.getNameByCode(sessionManager.lookups?.companies, productDetails.companyCode)
    else productDetails.companyName

    fun getCurrency(offer: Offer): String? = currency ?: if (sessionManager.lookups?.currencies != null && offer.currencyCode != null)
        Lookups.getCurrencyNameByCode(sessionManager.lookups?.currencies, offer.currencyCode)?.localizedCurrency
    else offer.currencyName

    fun getCurrency(bundle: BundleItem): String? = currency ?: bundle.currencyName

    /**
     * Computed on every read, so it reflects the session's current lookups.
     */
    val currency: String?
        get() = sessionManager.lookups?.currencies?.firstOrNull()?.localizedCurrency

    /**
     * The JvmName keeps this function from clashing on the JVM with the getter of the currency
     * property.
     */
    @JvmName("getCurrencyFun") fun getCurrency(): String? = currency

    /**
     * Returns an empty string for company code "00795" or a null receiver, and the receiver
     * otherwise.
     */
    fun String?.checkUndefinedOrEmptyByCompanyCode(companyCode: String?): String =
        (if (companyCode == "00795") null
        else this) ?: ""

    /**
     * Either literal, compared ignoring case, and null both give an empty string.
     */
    fun checkUndefinedOrEmptyByCompanyName(text: String?): String =
        (if (text.equals("undefined", true) ||
            text.equals("غير معروف", true)) null else text) ?: ""
}
