/*
 * Binds one verification document row: its name, a debounced click that passes the item to the
 * owner's callback, and a status label and card colour looked up from VerficationStatus. The
 * analytics executors are pulled from Koin by qualifier when the holder is constructed, while the
 * dispatchers are resolved lazily on first access.
 */
package ixrador.store.account.verifydoc.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import ixrador.store.R
import ixrador.store.analytics.AnalyticsExecutor
import ixrador.store.common.CustomDispatchers
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.model.verifydoc.VerifyDocResponse
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.data.model.VerficationStatus
import ixrador.store.databinding.LayoutDocOneItemBinding
import org.koin.core.qualifier.named
import org.koin.java.KoinJavaComponent
import org.koin.java.KoinJavaComponent.inject

class ViewHolderDoc(
    layoutInflater: LayoutInflater,
    parent: ViewGroup,
    private val onItemClick: (VerifyDocResponse) -> Unit
) :
    DefaultViewHolder<VerifyDocResponse>(layoutInflater, parent, R.layout.layout_doc_one_item) {

    private val binding = LayoutDocOneItemBinding.bind(itemView)
    private val dispatchers: CustomDispatchers by inject(CustomDispatchers::class.java)
    /**
     * Koin's get throws at construction if no definition carries this qualifier, so creating any
     * holder depends on that definition existing.
     */
    private val amplitudeAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().get(named("AMPLITUDE_ANALYTICS_EXECUTOR"))

    private val cleverTapAnalyticsExecutor: AnalyticsExecutor =
        KoinJavaComponent.getKoin().get(named("CLEVER_TAP_ANALYTICS_EXECUTOR"))

    override fun bind(item: VerifyDocResponse) {
        binding.run {
            // A null name becomes an empty string, so a recycled row does not keep the previous
            // item's text.
            documents.text = item.name ?: ""
            root.setOnClickWithDebounce {
                onItemClick(item)
            }
            // Matches by enum position, not by name: a verificationStatus of 1 picks the second
            // declared constant, and a number outside the enum's range yields null.
            val status =
                VerficationStatus.values().find { it.ordinal == item.verificationStatus.toInt() }

            // When no status matched or nameStatus is null, the label keeps whatever text it had
            // before.
            status?.nameStatus?.let {
                statusOfDoc.text = binding.root.context.getString(it)
            }

            // docColor is a colour resource id, resolved through the row's context before it is
            // applied to the card background.
            status?.docColor?.let {
                docStatusCard.setCardBackgroundColor(
                    ContextCompat.getColor(
                        binding.root.context,
                        it
                    )
                )
            }
        }
    }
}
