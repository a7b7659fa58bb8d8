/*
 * Signs both image URLs of a lookup item in place.
 */
package ixrador.store.domain

import ixrador.store.common.model.lookups.ImageLookupItem

class ImageLookupsMapper(
    private val signImageUseCase: SignImageUseCase
) {

    /**
     * Returns the same item instance, now modified.
     */
    fun apply(item: ImageLookupItem) = item.apply {
        image.url = signImageUseCase.apply(image.url)
        thumbnailImage.url = signImageUseCase.apply(thumbnailImage.url)
    }
}
