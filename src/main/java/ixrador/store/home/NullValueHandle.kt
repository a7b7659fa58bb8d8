package ixrador.store.home

/**
 * What getRange gives when the asked range does not lie wholly inside the list.
 */
enum class NullValueHandle {
    /** An empty list instead of the range. */
    EmptyList,
}

/**
 * The items from fromIndex (inclusive) to toIndex (exclusive) as a new list; a range that does
 * not fit the list is answered as nullValueHandle says instead of throwing.
 */
fun <T> List<T>.getRange(fromIndex: Int, toIndex: Int, nullValueHandle: NullValueHandle): List<T> =
    if (fromIndex in 0..toIndex && toIndex <= size) {
        // toList copies the sublist, so later changes to the source list do not show through. For
        // a list of 5, getRange(1, 3, …) gives the items at 1 and 2, while (3, 2) or (2, 7) fall
        // to the else branch.
        subList(fromIndex, toIndex).toList()
    } else {
        when (nullValueHandle) {
            // The when is exhaustive over the enum, so adding a constant requires a branch here.
            NullValueHandle.EmptyList -> emptyList()
        }
    }
