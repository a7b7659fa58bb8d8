/*
 * Paging request with a fixed page size of ten and a mutable page number that starts at one.
 */
package ixrador.store.upload_order.data.model

data class GetUploadOrderRequest(
    val pageSize: Int = PAGE_SIZE,
    var pageNumber: Int = 1
) {
    companion object {
        private const val PAGE_SIZE = 10
    }
}
