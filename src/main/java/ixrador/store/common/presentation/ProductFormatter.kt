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
     * An explicit currency wins. Next comes the localized name looked up from the session lookups
     * by code. The raw currencyName is used when lookups or the code are missing, and null when
     * the lookup finds no match.
     */
    fun Product.getCurrency(): String? = currency ?: if (sessionManager.lookups?.currencies != null && currencyCode != null)
        Lookups.getCurrencyNameByCode(sessionManager.lookups?.currencies, currencyCode)?.localizedCurrency
    else currencyName

    fun RequiredItem.getCurrency(): String? = currency ?: currencyName

    fun DiscountedItem.getCurrency(): String? = currency ?: currencyName

    fun ProductDetails.getCurrency(): String? = currency ?: if (sessionManager.lookups?.currencies != null && currencyCode != null)
        Lookups.getCurrencyNameByCode(sessionManager.lookups?.currencies, currencyCode)?.localizedCurrency
    else currencyName

    /**
     * On a null receiver this falls back to the object-level currency, the first session currency,
     * so the result can be non-null.
     */
    fun OrderDetails?.getCurrency(): String? = currency ?: this?.currencyName

    fun Order?.getCurrency(): String? = currency ?: this?.currencyName

    /**
     * A code lookup takes priority over the stored companyName whenever the lookups and the code
     * are both present.
     */
    fun Product.getCompanyName(): String? = if (sessionManager.lookups?.companies != null && companyCode != null)
        Lookups.getNameByCode(sessionManager.lookups?.companies, companyCode)
    else companyName

    fun ProductDetails.getCompanyName(): String? = if (sessionManager.lookups?.companies != null && companyCode != null)
        Lookups.getNameByCode(sessionManager.lookups?.companies, companyCode)
    else companyName

    fun Offer.getCurrency(): String? = currency ?: if (sessionManager.lookups?.currencies != null && currencyCode != null)
        Lookups.getCurrencyNameByCode(sessionManager.lookups?.currencies, currencyCode)?.localizedCurrency
    else currencyName

    fun BundleItem.getCurrency(): String? = currency ?: currencyName

    /**
     * Reads the session lookups on every access, so the value follows whatever lookups the session
     * currently holds.
     */
    val currency: String?
        get() = sessionManager.lookups?.currencies?.firstOrNull()?.localizedCurrency

    /**
     * Company code "00795" always blanks the text; any other code keeps it, and null becomes "".
     */
    fun String?.checkUndefinedOrEmptyByCompanyCode(companyCode: String?): String =
        (if (companyCode == "00795") null
        else this) ?: ""

    /**
     * Both placeholder names are matched ignoring case and turned into "", as is null.
     */
    fun String?.checkUndefinedOrEmptyByCompanyName(): String =
        (if (this.equals("undefined", true) ||
            this.equals("غير معروف", true)) null else this) ?: ""
}
