/*
 * Prepares a product in place: both image URLs are signed, then the best supplier price copies the
 * product's currency and pre-discount price.
 */
package ixrador.store.domain

import ixrador.store.common.model.product.Product

class ProductMapper constructor(private val signImageUseCase: SignImageUseCase) {
  fun apply(product: Product): Product {
    product.image?.url = signImageUseCase.apply(product.image?.url)
    product.divisionThumbnailImage?.url = signImageUseCase.apply(product.divisionThumbnailImage?.url)
    mapOffers(product)
    return product
  }

  private fun mapOffers(product: Product) {
    // Without a best supplier price nothing is copied.
    product.bestSupplierPrice?.also {
      it.currencyCode = product.currencyCode
      it.currencyName = product.currencyName
      it.priceBeforeDiscount = product.priceBeforeDiscount
    }
  }

}
