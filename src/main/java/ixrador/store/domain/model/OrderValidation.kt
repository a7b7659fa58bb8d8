/*
 * Pairs an order check's failure flag with a minimum total price.
 */
package ixrador.store.domain.model

data class OrderValidation(val isValidationFailed: Boolean, val minimumTotalPrice: Double)
