/*
 * Holds one payment option; only description, minimum amount and registration link may be null.
 */
package ixrador.store.common.model.payment

data class Data(

	val description: ArrayList<String>?,
	val is_supporting_bnpl: Boolean,
	val is_user_regiseration_required: Boolean,
	val min_payment_amount_allowed: Double?,
	val name: String,
	val registration_link: String?,
	val type: Int
)
