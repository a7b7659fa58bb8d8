package ixrador.store.common.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Query of the shopper items (catalogue search) call; every non-null field is sent as one query
 * parameter by CatalogDataSource. The filter lists hold codes or display names; the paging source
 * maps them to codes before each call. simialrOrAlternativeName is only shown on the results
 * screen and never sent. Mutable and Parcelable, as it is passed between screens and edited in
 * place by the search and filter screens.
 */
@Parcelize
data class ShopperRequest(
    var keyword: String? = null,
    var divisionCodes: List<String>? = null,
    var brandCodes: List<String>? = null,
    var isFeatured: Boolean? = null,
    var companyCodes: List<String>? = null,
    var dosageFormCodes: List<String>? = null,
    var activeSubstance: String? = null,
    var name: String? = null,
    var pageSize: Int = PAGE_SIZE,
    var pageNumber: Int? = null,
    var autoComplete: Boolean? = null,
    var includeLookups: Boolean? = null,
    var isZoneZero: Boolean? = null,
    var sortBy: String? = null,
    var sortDirection: String? = null,
    var includeItemsWithNoSuppliers: Boolean? = null,
    var isMostSelling: Boolean? = null,
    var isSimilarToItemId: String? = null,
    var isAlternativeToItemId: String? = null,
    var supplierId: Int? = null,
    var promotedWithItemId: String? = null,
    var simialrOrAlternativeName: String? = null,
) : Parcelable {

    /**
     * Copies every field of the given request into this one, so holders of this instance see the
     * new search; a null request leaves this one unchanged.
     */
    fun setValues(request: ShopperRequest?) {
        // A null request is ignored, so the current search stays as it was.
        request ?: return
        // Every field is overwritten, nulls included, so a filter unset in the given request is
        // cleared here.
        keyword = request.keyword
        // Lists are assigned by reference, so after the copy both requests hold the same list
        // objects.
        divisionCodes = request.divisionCodes
        brandCodes = request.brandCodes
        isFeatured = request.isFeatured
        companyCodes = request.companyCodes
        dosageFormCodes = request.dosageFormCodes
        activeSubstance = request.activeSubstance
        name = request.name
        pageSize = request.pageSize
        pageNumber = request.pageNumber
        autoComplete = request.autoComplete
        includeLookups = request.includeLookups
        isZoneZero = request.isZoneZero
        sortBy = request.sortBy
        sortDirection = request.sortDirection
        includeItemsWithNoSuppliers = request.includeItemsWithNoSuppliers
        isMostSelling = request.isMostSelling
        isSimilarToItemId = request.isSimilarToItemId
        isAlternativeToItemId = request.isAlternativeToItemId
        supplierId = request.supplierId
        promotedWithItemId = request.promotedWithItemId
        simialrOrAlternativeName = request.simialrOrAlternativeName
    }

    /**
     * True when both requests filter the same way: the same division, brand, company and dosage
     * form lists, active substance, express-zone switch and sort. A null list equals an empty one,
     * a null text an empty one, and a null switch an off one.
     */
    fun areFiltersEqual(other: ShopperRequest): Boolean =
        divisionCodes.orEmpty() == other.divisionCodes.orEmpty() &&
                brandCodes.orEmpty() == other.brandCodes.orEmpty() &&
                companyCodes.orEmpty() == other.companyCodes.orEmpty() &&
                dosageFormCodes.orEmpty() == other.dosageFormCodes.orEmpty() &&
                activeSubstance.orEmpty() == other.activeSubstance.orEmpty() &&
                (isZoneZero == true) == (other.isZoneZero == true) &&
                sortBy.orEmpty() == other.sortBy.orEmpty() &&
                sortDirection.orEmpty() == other.sortDirection.orEmpty()

    /**
     * Prepares a new keyword search for the results screen: the keyword is trimmed and the
     * response is asked to carry the lookups that the filters screen offers for those results.
     */
    fun updateShopperRequest() {
        // A blank keyword trims to an empty string, not null, so it is still sent as a parameter.
        keyword = keyword?.trim()
        // Set on every new keyword search and left true until another request replaces it.
        includeLookups = true
    }

    private companion object {
        /**
         * The page size every new request starts with unless pageSize is set.
         */
        const val PAGE_SIZE = 20
    }
}
