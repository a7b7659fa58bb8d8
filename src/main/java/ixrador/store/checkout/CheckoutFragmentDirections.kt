/*
 * Builds the NavDirections for each navigation action that leaves the checkout screen, pairing an
 * action id from R with a Bundle of that action's arguments. Actions without arguments use
 * ActionOnlyNavDirections. The others are private data classes that callers reach only through the
 * companion factories. The country-sheet action is delegated to BottomCartNavGraphDirections
 * instead of being defined here.
 */
package ixrador.store.checkout

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.BottomCartNavGraphDirections
import ixrador.store.R
import ixrador.store.common.model.Country

/**
 * The private constructor leaves the companion object as the only way to use this class.
 */
class CheckoutFragmentDirections private constructor() {
  private data class ActionCheckoutDeliverySheet(
    val name: String? = "",
    val time: String? = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkout_delivery_sheet

    /**
     * The getter builds a new Bundle on every read, so callers cannot change the arguments of a
     * later read. Null name or time values are stored as null under their keys.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("name", this.name)
      result.putString("time", this.time)
      return result
    }
  }

  private data class ActionCheckoutFragmentToCardPaymentFragment(
    val paymentUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_cardPaymentFragment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("paymentUrl", this.paymentUrl)
      return result
    }
  }

  /**
   * The Long timestamp goes in with putLong, so the receiving screen must read it as a long.
   */
  private data class ActionCheckoutFragmentToOrderPaymentFailedDialog(
    val orderSubmittedInMillis: Long,
    val paymentUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_orderPaymentFailedDialog

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putLong("orderSubmittedInMillis", this.orderSubmittedInMillis)
      result.putString("paymentUrl", this.paymentUrl)
      return result
    }
  }

  private data class ActionCheckoutFragmentToRegisterationPayment(
    val registerationUrl: String
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkoutFragment_to_registeration_payment

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("registerationUrl", this.registerationUrl)
      return result
    }
  }

  /**
   * The id defaults to an empty string, so the supplier-details action can be fired without a real
   * id.
   */
  private data class ActionCheckoutSupplierDetails(
    val id: String = ""
  ) : NavDirections {
    override val actionId: Int = R.id.action_checkout_supplier_details

    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("id", this.id)
      return result
    }
  }

  companion object {
    fun actionCheckoutToMapsfragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkout_to_mapsfragment)

    fun actionCheckoutFragmentToMenuCart(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_menu_cart)

    fun actionCheckoutFragmentToOrderSubmittedDialog(): NavDirections =
        ActionOnlyNavDirections(R.id.action_checkoutFragment_to_orderSubmittedDialog)

    /**
     * The default parameter mirrors the data class default, so calling it with no argument sends
     * an empty id.
     */
    fun actionCheckoutSupplierDetails(id: String = ""): NavDirections =
        ActionCheckoutSupplierDetails(id)

    fun actionCheckoutFragmentToOrderPaymentFailedDialog(orderSubmittedInMillis: Long,
        paymentUrl: String): NavDirections = ActionCheckoutFragmentToOrderPaymentFailedDialog(orderSubmittedInMillis,
        paymentUrl)

    fun actionCheckoutFragmentToCardPaymentFragment(paymentUrl: String): NavDirections =
        ActionCheckoutFragmentToCardPaymentFragment(paymentUrl)

    fun actionCheckoutFragmentToRegisterationPayment(registerationUrl: String): NavDirections =
        ActionCheckoutFragmentToRegisterationPayment(registerationUrl)

    /**
     * Both parameters accept null and default to empty strings, so a call with no arguments stores
     * two empty strings.
     */
    fun actionCheckoutDeliverySheet(name: String? = "", time: String? = ""): NavDirections =
        ActionCheckoutDeliverySheet(name, time)

    /**
     * Forwards to the shared graph's global action so checkout reuses the same destination and
     * arguments. showNumberCode defaults to false.
     */
    fun actionGlobalChangeCountryBottomSheetFragment(selectedItem: Country,
        showNumberCode: Boolean = false): NavDirections =
        BottomCartNavGraphDirections.actionGlobalChangeCountryBottomSheetFragment(selectedItem,
        showNumberCode)
  }
}
