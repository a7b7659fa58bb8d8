/*
 * Signs the image URLs of a bundle in place with SignImageUseCase. It covers the bundle's own
 * image, then the image and division thumbnail of each required item and each discounted item.
 * Null images are skipped. The same BundleItem instance is changed and returned.
 */
package ixrador.store.domain

import ixrador.store.common.model.bundle.BundleItem

class BundleDetailsMapper(private val signImageUseCase: SignImageUseCase) {

    fun apply(bundle: BundleItem): BundleItem {
        bundle.image?.also {
            it.url = signImageUseCase.apply(it.url)
        }
        mapRequiredItems(bundle)
        mapDiscountedItems(bundle)
        return bundle
    }

    private fun mapRequiredItems(bundle: BundleItem) {
        // The list that map returns is not used. Each item's images are changed directly on the
        // objects already in the bundle.
        bundle.requiredItems.map {
            it.image?.also { image ->
                image.url = signImageUseCase.apply(image.url)
            }
            it.divisionThumbnailImage?.also { image ->
                image.url = signImageUseCase.apply(image.url)
            }
        }
    }

    private fun mapDiscountedItems(bundle: BundleItem) {
        bundle.discountedItems.map {
            it.image?.also { image ->
                image.url = signImageUseCase.apply(image.url)
            }
            it.divisionThumbnailImage?.also { image ->
                image.url = signImageUseCase.apply(image.url)
            }
        }
    }
}
