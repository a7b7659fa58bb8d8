/*
 * Binds one offer to a list row. The row shows the description, a discount label, an expiry line
 * and a type badge whose text and colours come from the matching OfferTypes constant. When the row
 * is clicked, the bound offer goes back through the callback passed in at construction, registered
 * with setOnClickWithDebounce.
 */
package ixrador.store.offers.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.data.model.offers.OfferTypes
import ixrador.store.common.data.model.offers.OffersResponse
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.presentation.DateHelper
import ixrador.store.common.presentation.NumberHelper
import ixrador.store.common.presentation.ProductFormatter
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.OneItemOffersBinding
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent

class ViewHolderOffers(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (offer: OffersResponse?) -> Unit
) : DefaultViewHolder<OffersResponse>(layoutInflater, parent, R.layout.one_item_offers) {

    /**
     * Binds to itemView, which the base class builds from R.layout.one_item_offers.
     */
    private val binding = OneItemOffersBinding.bind(itemView)
    private val dispatchers: CustomDispatchers by KoinJavaComponent.inject(CustomDispatchers::class.java)
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope
            .get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))

    private val cleverTapAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().scopeRegistry.rootScope
            .get(named("CLEVER_TAP_ANALYTICS_EXECUTOR"))

    override fun bind(item: OffersResponse) {
        with(binding) {
            // A missing description is shown as empty text instead of keeping whatever the view
            // held before.
            hintOrderDes.text = item?.description ?: ""
            val discountPercentage = item?.discountPercent
            // With a percent, the label is the value formatted with at most two fraction digits
            // plus the percent suffix string, with the OFF text beside it. Without a percent, both
            // views are cleared.
            if (discountPercentage != null) {
                discountText.text = NumberHelper.getFormatWithMaxFractionDigits(discountPercentage, 2) + discountText.context.getString(R.string.discount_percentt)
                discountOff.text = discountText.context.getString(R.string.discount_OFF)
            }
            else {
                discountText.text = ""
                discountOff.text = ""
            }
            val discountPrice = item?.discountAmount
            // The fixed amount is checked after the percent and overwrites discountText, so when
            // an offer has both, the amount is what shows. For example, 15 becomes 15, a space,
            // and the currency from ProductFormatter.
            if (discountPrice != null){
                discountText.text = discountPrice.toString() + " " + ProductFormatter.getCurrency()
                discountOff.text = discountText.context.getString(R.string.discount_OFF)
            }


            // Fills the R.string.expires template with validTo formatted by DateHelper, which is
            // given both a full day-month-year-time format and a time-only format.
            expiration.text = itemView.context.getString(
                R.string.expires,
                DateHelper.formatWithTypeSinceTodayTime(
                    itemView.context, DateHelper.DateFormat.DAY_MONTH_YEAR_TIME,
                    DateHelper.DateFormat.TIME_FORMAT,
                    item?.validTo
                )
            )
            // The offer type is sent as the enum ordinal in string form
            val type: OfferTypes? = OfferTypes.values().find { it.ordinal == item?.type?.toInt() }

            // A type of "2" selects the constant whose ordinal is 2, so reordering the constants
            // in OfferTypes changes which badge each offer gets. A null type, or a number past the
            // last constant, finds no match, and the else branch leaves the label and colours as
            // they were.
            when(type){
                // Each branch takes the label string, the text colour and the card colour
                // resources from its own constant.
                OfferTypes.Cashback -> {
                    typeText.text = itemView.context.getString(OfferTypes.Cashback.typeName)
                    typeText.setTextColor(ContextCompat.getColor(itemView.context,OfferTypes.Cashback.textColor))
                    cardType.setCardBackgroundColor(ContextCompat.getColor(itemView.context,OfferTypes.Cashback.colorCard))

                }
                OfferTypes.Voucher -> {
                    typeText.text = itemView.context.getString(OfferTypes.Voucher.typeName)
                    typeText.setTextColor(ContextCompat.getColor(itemView.context,OfferTypes.Voucher.textColor))
                    cardType.setCardBackgroundColor(ContextCompat.getColor(itemView.context,OfferTypes.Voucher.colorCard))
                }

                OfferTypes.SelectedItems -> {
                    typeText.text = itemView.context.getString(OfferTypes.SelectedItems.typeName)
                    typeText.setTextColor(ContextCompat.getColor(itemView.context,OfferTypes.SelectedItems.textColor))
                    cardType.setCardBackgroundColor(ContextCompat.getColor(itemView.context,OfferTypes.SelectedItems.colorCard))
                }

                OfferTypes.OrdersCount -> {
                    typeText.text = itemView.context.getString(OfferTypes.OrdersCount.typeName)
                    typeText.setTextColor(ContextCompat.getColor(itemView.context,OfferTypes.OrdersCount.textColor))
                    cardType.setCardBackgroundColor(ContextCompat.getColor(itemView.context,OfferTypes.OrdersCount.colorCard))
                }
                OfferTypes.OrderTotalAmount -> {
                    typeText.text = itemView.context.getString(OfferTypes.OrderTotalAmount.typeName)
                    typeText.setTextColor(ContextCompat.getColor(itemView.context,OfferTypes.OrderTotalAmount.textColor))
                    cardType.setCardBackgroundColor(ContextCompat.getColor(itemView.context,OfferTypes.OrderTotalAmount.colorCard))
                }
                else ->{ }
            }

            // The listener is set on every bind so it passes this row's current item, not one from
            // an earlier bind.
            root.setOnClickWithDebounce {
                onItemClick.invoke(item)
            }

        }
        }
    }
