/*
 * Prepares product details for display in place: both image URLs are replaced by signed ones, then
 * each supplier offer takes the product's currency and pre-discount price.
 */
package ixrador.store.domain

import ixrador.store.common.model.product_details.ProductDetails

class ProductDetailsMapper constructor(private val signImageUseCase: SignImageUseCase) {
  fun apply(product: ProductDetails): ProductDetails {
    product.image?.url = signImageUseCase.apply(product.image?.url)
    product.divisionThumbnailImage?.url = signImageUseCase.apply(product.divisionThumbnailImage?.url)
    mapOffers(product)
    return product
  }

  private fun mapOffers(product: ProductDetails) {
    // A null offer list leaves the offers untouched.
    product.suppliersPrices?.forEach { offer ->
      offer.currencyCode = product.currencyCode
      offer.priceBeforeDiscount = product.priceBeforeDiscount
    }
  }
}
