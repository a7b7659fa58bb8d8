package app.snapshot

import model.ViewNode

/**
 * Builds a pre-order list: the node first, then each child's subtree in turn.
 */
internal fun flatten(root: ViewNode): MutableList<ViewNode> {
    val list = ArrayList<ViewNode>()
    list.add(root)
    root.children?.forEach { it ->
        list.addAll(flatten(it))
    }
    return list
}

/**
 * Compares sibling lists by key() and returns added nodes, removed nodes, and (old, new) pairs
 * whose attributes differ. Matched nodes have their children diffed recursively. Added or removed
 * nodes bring their whole subtree. Walking from the end lists results last-first.
 */
fun diff(
    oldItems: List<ViewNode>,
    newItems: List<ViewNode>
): Triple<MutableList<ViewNode>, MutableList<ViewNode>, MutableList<Pair<ViewNode, ViewNode>>> {

    val itemsToAdd = ArrayList<ViewNode>()
    val itemsToRemove = ArrayList<ViewNode>()
    val stylesToUpdate = ArrayList<Pair<ViewNode, ViewNode>>()

    val oldKeys = oldItems.map { it.key() }
    val newKeys = newItems.map { it.key() }

    // Build a table of longest common subsequences lengths
    val m = oldKeys.size
    val n = newKeys.size
    // lcsTable[i][j] is the common-subsequence length of the first i old and first j new keys.
    // Filling it costs O(m*n) per level.
    val lcsTable = Array(m + 1) { IntArray(n + 1) }
    for (i in 0 until m) {
        for (j in 0 until n) {
            if (oldKeys[i] == newKeys[j]) {
                lcsTable[i + 1][j + 1] = lcsTable[i][j] + 1
            } else {
                lcsTable[i + 1][j + 1] = maxOf(lcsTable[i][j + 1], lcsTable[i + 1][j])
            }
        }
    }

    // Backtrack through the table to compute the diff
    var i = m - 1
    var j = n - 1
    // On a tie the new item counts as added first. Old [A, B] and new [A, C] report C added, then
    // B removed, and A's children are diffed.
    while (i >= 0 || j >= 0) {
        if (i >= 0 && j >= 0 && oldKeys[i] == newKeys[j]) {
            // Same view, check if style changed
            if (oldItems[i].attributes != newItems[j].attributes) {
                stylesToUpdate.add(Pair(oldItems[i], newItems[j]))
            }

            // Recursively diff children
            val oldChildren = oldItems[i].children ?: emptyList()
            val newChildren = newItems[j].children ?: emptyList()
            val res = diff(oldChildren, newChildren)

            itemsToAdd.addAll(res.first)
            itemsToRemove.addAll(res.second)
            stylesToUpdate.addAll(res.third)

            i--
            j--
        } else {
            // Use the LCS table to decide whether the old item was dropped or the new one inserted
            if (j < 0 || (i >= 0 && lcsTable[i + 1][j] < lcsTable[i][j + 1])) {
                // View removed
                itemsToRemove.addAll(flatten(oldItems[i]))
                i--
            } else {
                // View added
                itemsToAdd.addAll(flatten(newItems[j]))
                j--
            }
        }
    }

    return Triple(itemsToAdd, itemsToRemove, stylesToUpdate)
}
