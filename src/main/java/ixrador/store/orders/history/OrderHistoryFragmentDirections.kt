/*
 * Builds the NavDirections objects used to navigate away from the order history screen, pairing
 * each action id with its argument Bundle. Callers go only through the companion factories, which
 * wrap their parameters in private data classes. Each class returns a fixed action id and builds
 * its Bundle from its fields under keys that match the parameter names. The action without
 * parameters reuses ActionOnlyNavDirections instead of its own class.
 */
package ixrador.store.orders.history

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

/**
 * The private constructor means the class is never instantiated, so the companion object is its
 * only entry point.
 */
class OrderHistoryFragmentDirections private constructor() {
  /**
   * Being a data class gives value equality, so two directions with the same orderId and
   * selectedShipmentId compare equal.
   */
  private data class ActionOrderHistoryFragmentToOrderDetailsFragment(
    public val orderId: Int,
    public val selectedShipmentId: Int = 0
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderHistoryFragment_to_orderDetailsFragment

    public override val arguments: Bundle
      get() {
        // A new Bundle is built on every read, so a caller that changes the returned Bundle does
        // not affect later reads.
        val result = Bundle()
        result.putInt("orderId", this.orderId)
        // The key is always written, and it holds 0 when the caller omits selectedShipmentId.
        result.putInt("selectedShipmentId", this.selectedShipmentId)
        return result
      }
  }

  private data class ActionOrderHistoryFragmentToCardPaymentFragment(
    public val paymentUrl: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderHistoryFragment_to_cardPaymentFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("paymentUrl", this.paymentUrl)
        return result
      }
  }

  private data class ActionCheckoutFragmentToRegisterationPayment(
    public val registerationUrl: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_checkoutFragment_to_registeration_payment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("registerationUrl", this.registerationUrl)
        return result
      }
  }

  private data class ActionOrderHistoryFragmentToOrderPaymentFailedFragment(
    public val orderSubmittedInMillis: Long,
    public val paymentUrl: String
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderHistoryFragment_to_orderPaymentFailedFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // The Long is stored with putLong, so the receiving side must read this key as a Long.
        result.putLong("orderSubmittedInMillis", this.orderSubmittedInMillis)
        result.putString("paymentUrl", this.paymentUrl)
        return result
      }
  }

  private data class ActionOrderHistoryFragmentToDeliverTimesBottomSheetFragment(
    public val name: String? = "",
    public val time: String? = ""
  ) : NavDirections {
    public override val actionId: Int =
        R.id.action_orderHistoryFragment_to_deliverTimesBottomSheetFragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Both keys are always present, but an explicit null is stored as null while an omitted
        // argument is stored as "".
        result.putString("name", this.name)
        result.putString("time", this.time)
        return result
      }
  }

  public companion object {
    public fun actionOrderHistoryFragmentToOrderDetailsFragment(orderId: Int,
        selectedShipmentId: Int = 0): NavDirections =
        ActionOrderHistoryFragmentToOrderDetailsFragment(orderId, selectedShipmentId)

    public fun actionOrderHistoryFragmentToCardPaymentFragment(paymentUrl: String): NavDirections =
        ActionOrderHistoryFragmentToCardPaymentFragment(paymentUrl)

    public fun actionCheckoutFragmentToRegisterationPayment(registerationUrl: String): NavDirections
        = ActionCheckoutFragmentToRegisterationPayment(registerationUrl)

    /**
     * The action carries no arguments, so its Bundle is empty.
     */
    public fun actionOrderHistoryFragmentToOrderSubmittedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_orderHistoryFragment_to_orderSubmittedDialog)

    public fun actionOrderHistoryFragmentToOrderPaymentFailedFragment(orderSubmittedInMillis: Long,
        paymentUrl: String): NavDirections =
        ActionOrderHistoryFragmentToOrderPaymentFailedFragment(orderSubmittedInMillis, paymentUrl)

    public fun actionOrderHistoryFragmentToDeliverTimesBottomSheetFragment(name: String? = "",
        time: String? = ""): NavDirections =
        ActionOrderHistoryFragmentToDeliverTimesBottomSheetFragment(name, time)
  }
}
