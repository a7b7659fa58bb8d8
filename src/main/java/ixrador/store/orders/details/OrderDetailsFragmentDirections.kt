/*
 * Builds the navigation actions that leave the order details screen. Each action is a private data
 * class that exposes only its action id and an argument Bundle through NavDirections. Callers go
 * through the companion factories, whose defaults match the data class defaults. Because they are
 * data classes, two directions with equal arguments compare equal.
 */
package ixrador.store.orders.details

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import ixrador.store.R
import ixrador.store.common.model.product.Product
import java.io.Serializable

class OrderDetailsFragmentDirections private constructor() {
    private data class ActionOrderDetailsFragmentToItemDetailsFragment(
        val product: Product
    ) : NavDirections {
        override val actionId: Int = R.id.action_orderDetailsFragment_to_itemDetailsFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // Chooses the Bundle encoding by checking Product's type at runtime. Parcelable is
                // preferred when Product implements both, and Serializable comes next. Otherwise
                // reading the arguments throws, so the failure appears when navigation is
                // attempted, not when the direction is built.
                if (Parcelable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putParcelable("product", this.product as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(Product::class.java)) {
                    result.putSerializable("product", this.product as Serializable)
                } else {
                    throw UnsupportedOperationException(Product::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }
    }

    private data class ActionOrderDetailsFragmentToDeliverTimesBottomSheetFragment(
        val name: String? = "",
        val time: String? = ""
    ) : NavDirections {
        override val actionId: Int =
            R.id.action_orderDetailsFragment_to_deliverTimesBottomSheetFragment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // A null name or time is stored as a null string rather than left out, so both
                // keys are always present.
                result.putString("name", this.name)
                result.putString("time", this.time)
                return result
            }
    }

    private data class ActionOrderDetailsFragmentToSupportWithShipment(
        val isReturn: Boolean = false,
        val isRequestSubmitted: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.action_orderDetailsFragment_to_supportWithShipment

        override val arguments: Bundle
            @Suppress("CAST_NEVER_SUCCEEDS")
            get() {
                val result = Bundle()
                // The Bundle keys use snake_case (is_return, is_request_submitted) while the
                // properties are camelCase, so any reader has to use these keys, not the property
                // names.
                result.putBoolean("is_return", this.isReturn)
                result.putBoolean("is_request_submitted", this.isRequestSubmitted)
                return result
            }
    }

    companion object {
        /**
         * Product is non-null, so the item details action always carries a product argument.
         */
        fun actionOrderDetailsFragmentToItemDetailsFragment(product: Product): NavDirections =
                ActionOrderDetailsFragmentToItemDetailsFragment(product)

        fun actionOrderDetailsFragmentToDeliverTimesBottomSheetFragment(name: String? = "",
                time: String? = ""): NavDirections =
                ActionOrderDetailsFragmentToDeliverTimesBottomSheetFragment(name, time)

        fun actionOrderDetailsFragmentToSupportWithShipment(isReturn: Boolean = false,
                isRequestSubmitted: Boolean = false): NavDirections =
                ActionOrderDetailsFragmentToSupportWithShipment(isReturn, isRequestSubmitted)
    }
}
