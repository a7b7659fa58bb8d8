/*
 * Builds the NavDirections objects that move navigation from the account screen to its
 * destinations. Each companion function returns a direction object. Actions without arguments get
 * a plain ActionOnlyNavDirections. Actions with arguments get a private data class that packs its
 * fields into a Bundle under fixed keys. The private constructor leaves the companion functions as
 * the only way in.
 */
package ixrador.store.account

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

class AccountFragmentDirections private constructor() {

    /**
     * Carries the order to open and a shipment id, which defaults to 0 when the caller leaves it
     * out.
     */
    private data class ActionMenuAccountToOrderDetailsFragment(val orderId: Int,
                                                               val selectedShipmentId: Int = 0
    ) : NavDirections {
        override val actionId = R.id.action_menu_account_to_orderDetailsFragment

        /**
         * A fresh Bundle is built on every read, so it always reflects the current field values.
         * The destination reads the values back by these same string keys.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putInt("orderId", orderId)
                putInt("selectedShipmentId", selectedShipmentId)
            }
    }

    /**
     * Defaults let callers open search with no arguments, and results open unless the caller
     * passes false.
     */
    private data class ActionMenuAccountToSearchProductDialogFragment(
            val query: String = "", val shouldOpenSearchResults: Boolean = true
    ) : NavDirections {
        override val actionId = R.id.action_menu_account_to_searchProductDialogFragment

        override val arguments: Bundle
            get() = Bundle().apply {
                putString("query", query)
                putBoolean("shouldOpenSearchResults", shouldOpenSearchResults)
            }
    }

    companion object {

        /**
         * Argument-free destinations only need the action id, so no Bundle is built for them.
         */
        fun actionMenuAccountToOrderHistoryFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_menu_account_to_orderHistoryFragment)

        fun actionMenuAccountToOrderDetailsFragment(
                orderId: Int, selectedShipmentId: Int = 0
        ): NavDirections =
                ActionMenuAccountToOrderDetailsFragment(
                        orderId, selectedShipmentId
                )

        fun actionMenuAccountToDashboardFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_menu_account_to_dashboardFragment)

        fun actionMenuAccountToWalletFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_menu_account_to_walletFragment)

        fun actionMenuAccountToProfileDetailsFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_menu_account_to_profileDetailsFragment)

        fun actionMenuAccountToUploadOrder(): NavDirections =
                ActionOnlyNavDirections(R.id.action_menu_account_to_uploadOrder)

        fun actionMenuAccountToSearchProductDialogFragment(
                query: String = "", shouldOpenSearchResults: Boolean = true
        ): NavDirections = ActionMenuAccountToSearchProductDialogFragment(
                query, shouldOpenSearchResults
        )

        fun actionMenuAccountToShortageListFragment(): NavDirections =
                ActionOnlyNavDirections(R.id.action_menu_account_to_shortageListFragment)

        fun actionAccountToDocumentPreview(): NavDirections = ActionOnlyNavDirections(R.id.action_account_to_document_preview)
    }
}
