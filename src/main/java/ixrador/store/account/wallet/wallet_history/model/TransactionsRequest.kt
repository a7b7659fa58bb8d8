/*
 * Paging parameters for the wallet history, starting at page one with ten items per page.
 */
package ixrador.store.account.wallet.wallet_history.model

data class TransactionsRequest(
    var pageSize: Int = TRANSACTIONS_PAGE_SIZE,
    var pageNumber: Int = 1
) {

    companion object {
        private const val TRANSACTIONS_PAGE_SIZE = 10
    }
}
