/*
 * Holds paging settings, starting at page 1 with five items per page.
 */
package ixrador.store.dashboard.model

data class MostBoughtItemsRequest(
    var pageNumber: Int = 1,
    var pageSize: Int = 5,
)
