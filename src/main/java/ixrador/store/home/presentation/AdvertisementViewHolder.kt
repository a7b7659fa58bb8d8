/*
 * Binds one advertisement banner. When itemCount is not positive, it shows a bundled default
 * banner. Otherwise, it loads the ad's small image through Coil and routes taps to one of three
 * callbacks, chosen by the ad type. itemCount is fixed when the holder is built, so every bind of
 * the same holder takes the same branch.
 */
package ixrador.store.home.presentation

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import coil.Coil
import coil.request.ImageRequest
import ixrador.store.R
import ixrador.store.common.extension.setOnClickWithDebounce
import ixrador.store.common.model.advertising.Advertisement
import ixrador.store.common.model.advertising.AdvertisementType
import ixrador.store.common.presentation.adapter.DefaultViewHolder
import ixrador.store.databinding.ItemAdvertisementBinding

class AdvertisementViewHolder(
    layoutInflater: LayoutInflater,
    parent: ViewGroup, // 👈 we need to know parent ViewGroup to be able to inflate view
    private val itemCount: Int,
    private val onProductItemClick: (Advertisement) -> Unit,
    private val onCompanyBrandItemClick: (Advertisement) -> Unit,
    private val onIxradorItemClick: (Advertisement) -> Unit
) : DefaultViewHolder<Advertisement>(layoutInflater, parent, R.layout.item_advertisement) {
    private val binding = ItemAdvertisementBinding.bind(itemView)
    override fun bind(item: Advertisement) {
         // A count of zero or below selects the placeholder, and this branch starts no image
         // request and sets no click listener.
         if (itemCount <= 0) {
            binding.ivAdImage.setImageDrawable(
                AppCompatResources.getDrawable(itemView.context, R.drawable.default_banner))
        } else {
            binding.ivAdImage.apply {
                val imageLoader = Coil.imageLoader(context)
                // If smallImage or its url is null, the request gets null data, which Coil reports
                // as an error; the target then leaves the view unchanged.
                val request = ImageRequest.Builder(context)
                    .data(item.smallImage?.url)
                    .target(this)
                    .target(AdsCoilTarget(this))
                    .build()
                // The load runs in the background and reaches the target later, so bind returns
                // before the image is shown.
                imageLoader.enqueue(request)

                // The tap handler captures the item passed to this bind and goes through the
                // debounce helper rather than a plain click listener.
                this.setOnClickWithDebounce {
                    // item.type is used as an ordinal into AdvertisementType, so an out-of-range
                    // type falls through to the else branch when the banner is tapped.
                    when (AdvertisementType.values().getOrNull(item.type)) {
                        AdvertisementType.ITEM -> onProductItemClick(item)
                        AdvertisementType.ItemCriteria -> onCompanyBrandItemClick(item)
                        AdvertisementType.IXRADOR_OFFER -> onIxradorItemClick(item)
                        else -> {}
                    }
                }
            }
        }
    }

}
