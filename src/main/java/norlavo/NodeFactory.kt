/*
 * Builds a ViewNode for a view, taking position, scroll, depth and style state from its parent,
 * and size, transform and mask tag from the view.
 */
package norlavo

import android.graphics.Matrix
import android.view.View
import app.snapshot.NodeState
import model.ViewNode
import java.lang.ref.WeakReference

internal fun createViewNode(
    view: View,
    parent: View,
    id: Int?
): ViewNode {
    val location = IntArray(2)
    // The screen offset is added only when the parent is its own root view; otherwise location
    // stays zero and x and y are just the parent's left and top.
    if (parent === parent.rootView) {
        parent.getLocationOnScreen(location)
    }

    // Without an explicit id, the view's identity hash code becomes the node id.
    val assignedId = id ?: System.identityHashCode(view)

    val typeName = view.javaClass.name
    val tagMasked = view.hasTag("amp-block")
    val x = parent.left + location[0]
    val y = parent.top + location[1]
    val z = parent.z
    val width = view.width
    val height = view.height
    val scrollX = parent.scrollX
    val scrollY = parent.scrollY
    val matrix = if (parent.matrix != null) {
        Matrix(view.matrix)
    } else {
        null
    }

    val viewNode = ViewNode(
        id = assignedId,
        viewClassName = typeName,
        masked = tagMasked,
        left = x,
        top = y,
        zIndex = z.toInt(),
        width = width,
        height = height,
        scrollX = scrollX,
        scrollY = scrollY,
        matrix = matrix,
        style = NodeState(WeakReference(parent))
    )

    return viewNode
}

/**
 * Checks if it has a tag
 */
fun View.hasTag(tag: String): Boolean {
    // A missing or non-string tag yields false; the comparison ignores case, so "AMP-BLOCK"
    // matches "amp-block".
    return (this.tag as? String)?.equals(tag, ignoreCase = true) ?: false
}
