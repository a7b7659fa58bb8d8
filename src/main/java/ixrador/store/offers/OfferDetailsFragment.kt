/*
 * Shows the details of one offer. It reads a JSON string from the fragment arguments, turns it
 * into an OffersResponse through GetObjectGson, and fills the bound views in one pass from
 * onCreateView. setUpTheDetails sets the discount, expiry, minimum order, cap, usage, voucher and
 * type styling. For Cashback and OrderTotalAmount offers it also feeds the promotion segments into
 * the discount progress view. Division, company and brand codes are turned into names through the
 * session lookups and listed in recycler views built by offersAdaptorSetup, while the back button
 * navigates up.
 */
package ixrador.store.offers

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.privibex.cartiapp.util.GetObjectGson
import ixrador.store.R
import ixrador.store.common.Language
import ixrador.store.common.SessionManager
import ixrador.store.common.data.model.offers.OfferTypes
import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.domain.PreferencesManager
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.extension.updateVisibility
import ixrador.store.common.model.lookups.ImageLookupItem
import ixrador.store.common.model.lookups.LookupItem
import ixrador.store.common.model.ordering.PromotionSegment
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.RecycleAdaptor
import ixrador.store.common.presentation.base.BaseFragment
import ixrador.store.common.presentation.viewBinding
import ixrador.store.common.presentation.widget.DiscountProgressView
import ixrador.store.databinding.FragmentOfferDetailsBinding
import ixrador.store.offers.viewholder.ViewHolderSelectedItems
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

class OfferDetailsFragment : BaseFragment<OffersViewModel>(), KoinComponent   {
    override val viewModel: OffersViewModel by viewModel()
    /**
     * These three are resolved from Koin when the fragment is constructed. shortLanguage from
     * preferenceManager decides the order of the format arguments, and sessionManager supplies the
     * lookups that turn codes into names.
     */
    private val preferenceManager: PreferencesManager = get()
    private val sessionManager: SessionManager = get()
    private val getObjectGson: GetObjectGson = get()
    val binding by viewBinding { FragmentOfferDetailsBinding.inflate(it) }
    companion object {
        /**
         * This is the argument key under which callers store the offer as a JSON string.
         */
        const val PRODUCT_MODEL = "PRODUCT_MODEL"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // A missing argument is passed on as an empty string. setUpTheDetails takes a nullable
        // item, and with null every field falls back to its empty or hidden branch.
        val item =
            getObjectGson.getOfferResponse(arguments?.getString(PRODUCT_MODEL) ?:"")
        binding.ivBack.setOnClickWithDebounce {
            findNavController().navigateUp()
        }

        // The views are filled once per view creation, before the root is returned.
        setUpTheDetails(item)
        return binding.root
    }

    /**
     * Each list gets its own RecycleAdaptor, and the drawable is handed to every
     * ViewHolderSelectedItems row. The click lambda is empty, so tapping a row does nothing.
     */
    fun offersAdaptorSetup(recyclerView:RecyclerView, arrayListItem: ArrayList<String>,  drawableItem: Int) {
        recyclerView.adapter = RecycleAdaptor(
            {parent,viewType -> ViewHolderSelectedItems(layoutInflater, parent, {},drawableItem)},
            arrayListInstructions = arrayListItem
        )
    }

    private fun setUpTheDetails(item: OffersResponse?) {
        binding.hintOrderDes.text =item?.description ?:  ""
        // Percent formatting keeps at most two fraction digits: 12.5 shows as "12.5" followed by
        // the discount_percentt string.
        item?.discountPercent?.let {
            binding.discountText.text = NumberHelper.getFormatWithMaxFractionDigits(it, 2) + binding.discountText.context.getString(R.string.discount_percentt)
            binding.discountOff.text = binding.discountText.context.getString(R.string.discount_OFF)
        }
        // When both discountPercent and discountAmount are set, this block runs second and
        // overwrites the percent text with the amount and currency.
        item?.discountAmount?.let {
            binding.discountText.text = it.toString() + " " + ProductFormatter.currency
            binding.discountOff.text = binding.discountText.context.getString(R.string.discount_OFF)
        }

        // validTo is passed through as it is, even when it is null.
        binding.expireDateValue.text = DateHelper.formatWithTypeSinceTodayTime(
            requireContext(),
            DateHelper.DateFormat.DAY_MONTH_YEAR_TIME,
            DateHelper.DateFormat.TIME_FORMAT,
            item?.validTo)
        
        // A null minOrderAmount counts as 0, so the row is hidden. The amount is truncated by
        // toInt, so 150.75 shows as "150".
        if ((item?.minOrderAmount ?: 0.0) > 0){
            // English puts the currency before the amount, and other languages put the amount
            // first. The localized format strings expect their arguments in that order.
            if (preferenceManager.shortLanguage == Language.ENGLISH){
                binding.minimumOrder.setText(String.format(getString(R.string.minimum_order, ProductFormatter.currency ?: "", item?.minOrderAmount?.toInt().toString())))
                binding.discountapplicable.setText( getString(
                    R.string.discount_applied, ProductFormatter.currency ?: "", item?.minOrderAmount?.toInt().toString()))
            }else {
                binding.minimumOrder.setText( String.format(getString(
                    R.string.minimum_order,
                    item?.minOrderAmount?.toInt().toString(),
                    ProductFormatter.currency ?: "",

                )))

                binding.discountapplicable.setText( getString(
                    R.string.discount_applied,
                    item?.minOrderAmount?.toInt().toString(),
                    ProductFormatter.currency ?: "",

                    ))
            }
        }
        else {
            binding.minimumOrder.updateVisibility(false)
        }

        // There is no else branch here. When cap is null or not positive, maxCap keeps the text
        // and visibility set in the layout.
        if (item?.cap.let {(it ?: 0.0) > 0.0 }){
            if (preferenceManager.shortLanguage == Language.ENGLISH){
                // item and cap are non-null at this point because the condition above passed.
                binding.maxCap.text = getString(R.string.max_cap,ProductFormatter.currency ?: "",  NumberHelper.getFormatWithMaxFractionDigits(item?.cap!!,2))
            }else{
                binding.maxCap.text = getString(R.string.max_cap,  NumberHelper.getFormatWithMaxFractionDigits(item?.cap!!,2), ProductFormatter.currency ?: "")
            }

        }
        // With maxUsages 5.0 and usageCount 2.0, the labels read "5" and "2". A null usageCount
        // shows as "0".
        if ((item?.maxUsages ?: 0.0) > 0) {
            binding.validOnOrders.text = getString(R.string.maximum_orders, item?.maxUsages?.toInt().toString())
            binding.usedAmount.visibility = View.VISIBLE
            binding.maxAmount.visibility = View.VISIBLE
            binding.usedAmount.text = getString(R.string.usedAmount, (item?.usageCount ?: 0.0).toInt().toString())
            binding.maxAmount.text = getString(R.string.max_amounts, item?.maxUsages?.toInt().toString())
        }else{
            binding.usedAmount.visibility = View.GONE
            binding.maxAmount.visibility = View.GONE
            binding.validOnOrders.updateVisibility(false)
        }
        // The container is shown whenever voucherCode is non-null, including when it is an empty
        // string.
        item?.voucherCode?.let {
            binding.voucherValue.text = it
            binding.voucherContainer.updateVisibility(true)
        }?:  run {binding.voucherContainer.updateVisibility (false)}

        // The numeric type is matched against enum ordinals, so the declaration order of
        // OfferTypes defines the mapping: type 0 is the first constant. A null or out-of-range
        // type leaves hintText null and falls into the empty else branch, so the type card keeps
        // its layout styling.
        val type = OfferTypes.values().firstOrNull { it.ordinal == item?.type?.toInt() }
        binding.hintText.text = type?.let { getString(it.detailsTextHint) }
        when(type){
            OfferTypes.Voucher ->{
                binding.typeText.text = getString(OfferTypes.Voucher.typeName)
                binding.typeText.setTextColor(ContextCompat.getColor(requireContext(),OfferTypes.Voucher.textColor))
                binding.cardType.setCardBackgroundColor(ContextCompat.getColor(requireContext(),OfferTypes.Voucher.colorCard))
            }
            OfferTypes.Cashback -> {
                binding.typeText.text = getString(OfferTypes.Cashback.typeName)
                binding.typeText.setTextColor(ContextCompat.getColor(requireContext(),OfferTypes.Cashback.textColor))
                binding.cardType.setCardBackgroundColor(ContextCompat.getColor(requireContext(),OfferTypes.Cashback.colorCard))
                // Segments are drawn only for Cashback and OrderTotalAmount offers, each in its
                // own colour.
                if ((item?.segments ?: listOf()).isNotEmpty()) {
                    setSegments(R.color.salem, item?.segments)
                }
            }
            OfferTypes.SelectedItems -> {
                binding.typeText.text = getString(OfferTypes.SelectedItems.typeName)
                binding.typeText.setTextColor(ContextCompat.getColor(requireContext(),OfferTypes.SelectedItems.textColor))
                binding.cardType.setCardBackgroundColor(ContextCompat.getColor(requireContext(),OfferTypes.SelectedItems.colorCard))
            }
            OfferTypes.OrdersCount -> {
                binding.typeText.text = getString(OfferTypes.OrdersCount.typeName)
                binding.typeText.setTextColor(ContextCompat.getColor(requireContext(),OfferTypes.OrdersCount.textColor))
                binding.cardType.setCardBackgroundColor(ContextCompat.getColor(requireContext(),OfferTypes.OrdersCount.colorCard))
            }
            OfferTypes.OrderTotalAmount -> {
                binding.typeText.text = getString(OfferTypes.OrderTotalAmount.typeName)
                binding.typeText.setTextColor(ContextCompat.getColor(requireContext(),OfferTypes.OrderTotalAmount.textColor))
                binding.cardType.setCardBackgroundColor(ContextCompat.getColor(requireContext(),OfferTypes.OrderTotalAmount.colorCard))
                if ((item?.segments ?: listOf()).isNotEmpty()) {
                    setSegments(R.color.free_speech_blue, item?.segments)
                }
            }
            else -> {}
        }

        // Each section is hidden on its own when its list is null or empty. The card as a whole is
        // decided below.
        if ((item?.divisionsCodes ?: listOf()).isEmpty()) {
            binding.categoriesContainer.updateVisibility(false)
        }
        if ((item?.companiesCodes ?: listOf()).isEmpty()) {
            binding.manfacturesContainer.updateVisibility(false)
        }

        if ((item?.suppliersNames ?: listOf()).isEmpty()) {
            binding.supplierContainer.updateVisibility(false)

        }
        if ((item?.brandCodes ?: listOf()).isEmpty()) {
            binding.brandContainer.updateVisibility(false)

        }
        // The selected items card is hidden only when there are no divisions, companies, suppliers
        // or brands.
        if ((item?.divisionsCodes ?: listOf()).isEmpty() && (item?.companiesCodes ?: listOf()).isEmpty() && (item?.suppliersNames ?: listOf()).isEmpty() && (item?.brandCodes ?: listOf()).isEmpty() ) {
            binding.cardSelectedItem.updateVisibility(false)
        }else{
            if ((item?.divisionsCodes ?: listOf()).isNotEmpty()){
                binding.categoriesHint.text = getString(R.string.categories_hint, item?.divisionsCodes?.size.toString())
            }
            // Unlike the other three lists, this one is built whenever the card is shown. With no
            // divisions it gets an empty list, and its hint keeps the layout text.
            offersAdaptorSetup(binding.categoryRecycle,
                getNamesArray(item?.divisionsCodes, sessionManager.lookups?.divisions),
                R.drawable.ic_category)

            if ((item?.companiesCodes ?: listOf()).isNotEmpty()) {
                binding.manfactureHint.text = getString(R.string.manfacture_hint, item?.companiesCodes?.size.toString())
                offersAdaptorSetup(binding.manfacturesRecycle,
                    getNamesArrayFromCompany(item?.companiesCodes, sessionManager.lookups?.companies),
                    R.drawable.manfactures)
            }
            if ((item?.brandCodes ?: listOf()).isNotEmpty()){
                binding.brandHint.text = getString(R.string.brand_hint, item?.brandCodes?.size.toString())
                offersAdaptorSetup(binding.brandRecycle,
                    getNamesArrayFromCompany(item?.brandCodes, sessionManager.lookups?.brands),
                    R.drawable.icon_brand)
            }
            if ((item?.suppliersNames ?: listOf()).isNotEmpty()){
                binding.supplierHint.text = getString(R.string.supplier_hint, item?.suppliersNames?.size.toString())
                offersAdaptorSetup(binding.supplierRecycle,
                    item?.suppliersNames as ArrayList<String>,
                    R.drawable.supplier_icon)
            }

        }

    }

    /**
     * Codes with no matching lookup entry are dropped, so the list can be shorter than the count
     * in the hint. With codes [A, B] and only A in the lookups, one name is shown while the hint
     * says 2. A null code list or null lookups give an empty list.
     */
    private fun getNamesArrayFromCompany(
        brandCodes: List<String>?,
        lookupList: List<LookupItem>?
    ): ArrayList<String> {
        val array = arrayListOf<String>()
        brandCodes?.forEach {code ->
            lookupList?.firstOrNull { it.code == code}.let { it1 ->
                if (it1 != null) {
                    array.add(it1.name)
                }
            }
        }
        return array
    }

    /**
     * Unlike getNamesArrayFromCompany, this keeps one entry per code and uses an empty string when
     * no lookup matches. The row count therefore always equals the code count, and with null
     * lookups every row is blank.
     */
    private fun getNamesArray(
        brandCodes: List<String>?,
        lookupList: List<ImageLookupItem>?
    ): java.util.ArrayList<String> {
        val array = arrayListOf<String>()
        brandCodes?.forEach { code ->
            val name = lookupList?.firstOrNull { it.code == code }?.name ?: ""
            array.add(name)
        }
        return  array
    }

    /**
     * The progress view is made visible, and one step per segment is appended in list order with
     * its from and to amounts, percent and the given colour. Steps are added here, never cleared.
     */
    private fun setSegments(colorDiscount: Int, segments: List<PromotionSegment>?){
        binding.discountProgress.updateVisibility(true)
        segments?.forEach {
            binding.discountProgress.addDiscountStep(DiscountProgressView.DiscountStep(
                it.orderTotalAmountFrom,
                it.orderTotalAmountTo,
                it.discountPercent,
                colorDiscount
            ))
        }
    }
}
