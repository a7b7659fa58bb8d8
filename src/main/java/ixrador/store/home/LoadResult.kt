package ixrador.store.home

/**
 * Outcome of loading one home section. OrderingLookups carries the loaded rows (possibly empty),
 * Failure a load that failed (already reported through sendError), NotActive a section that is
 * switched off, so the screen hides it.
 */
sealed class LoadResult<out T> {
    /**
     * This type is used for the successful result of every home section, not only lookups.
     */
    data class OrderingLookups<T>(val products: List<T>) : LoadResult<T>()
    /**
     * The throwable may be null; the default is used when no cause is available.
     */
    data class Failure(val throwable: Throwable? = null) : LoadResult<Nothing>()
    /**
     * A single shared instance, so it can be matched with == or is.
     */
    object NotActive : LoadResult<Nothing>()
}
