/*
 * Hands the account screen the authorization manager's streams of the signed-in shopper and the
 * user's shop. Both flows may emit null, so collectors must handle that case.
 */
package ixrador.store.account

import ixrador.store.common.domain.AuthorizationManager
import ixrador.store.common.model.identity.Shopper
import ixrador.store.common.model.ordering.Shop
import ixrador.store.common.presentation.base.BaseViewModel
import kotlinx.coroutines.flow.Flow

class AccountViewModel(
    authManager: AuthorizationManager
) : BaseViewModel() {
    val authFlow: Flow<Shopper?> = authManager.authFlow
    val shopFlow: Flow<Shop?> = authManager.myShopFlow
}
