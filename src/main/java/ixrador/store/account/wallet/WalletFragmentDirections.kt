/*
 * Builds the argument-free navigation action from the wallet screen to its transaction history.
 */
package ixrador.store.account.wallet

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import ixrador.store.R

class WalletFragmentDirections private constructor() {
  companion object {
    fun actionWalletFragmentToWalletHistoryFragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_walletFragment_to_walletHistoryFragment)
  }
}
