package app.walk

import android.graphics.drawable.ColorDrawable
import android.view.SurfaceView
import android.view.TextureView
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.core.view.children
import app.cache.ViewCache
import app.snapshot.SessionReplayLogger
import java.util.Stack
import model.ViewNode
import norlavo.createViewNode

internal class ViewTreeWalker(
    val logger: SessionReplayLogger,
    val viewCache: ViewCache,
) {
    /**
     * Builds a tree of ViewNodes given a View.
     *
     * @param root The root of the tree to be walked
     * @return A tree of ViewNodes that represent the hierarchy of the input View.
     */
    fun buildTree(root: View): ViewNode? {
        // Iterative depth-first walk with an explicit stack, so deep hierarchies do not grow the
        // call stack.
        val viewStack = Stack<Pair<View, ViewNode?>>()
        viewStack.push(Pair(root, null))
        var rootNode: ViewNode? = null
        while (!viewStack.isEmpty()) {
            val (view, parentNode) = viewStack.pop()
            val start = System.currentTimeMillis()
            val node = view.toViewNode(viewCache)
            node?.style?.drawTimeMillis = System.currentTimeMillis() - start
            // The first non-null node becomes the result; if the root view is skipped, a later
            // view's node can become it.
            if (rootNode == null) {
                rootNode = node
            }
            // Children are pushed in order and popped in reverse, so inserting each at index 0
            // restores the original child order.
            parentNode?.insertChild(node, 0)
            // Children are walked only when the node is not masked; a masked node is kept as a
            // leaf.
            if (view is ViewGroup && node != null && !node.masked) {
                node.children = ArrayDeque(view.childCount)
                view.children.forEach { child ->
                    viewStack.push(Pair(child, node))
                }
            }
        }
        return rootNode
    }

    /**
     * Converts a View to a ViewNode.
     *
     * Checks if the view is visible. Cases where the view is not visible:
     * - View visibility is not VISIBLE
     * - View alpha is below 0.001
     * Views that are not laid out are skipped as well.
     *
     * TextureView, SurfaceView and WebView instances are masked.
     *
     * Attempts to collect the background color of a ViewGroup via the ColorDrawable class.
     * Otherwise the node's style gets a ViewEntry from the ViewCache.
     *
     * @param viewCache The ViewCache that holds the ViewEntry of the view.
     * @return The ViewNode representation of the view, or null if the view is not visible or not laid out.
     */
    private fun View.toViewNode(viewCache: ViewCache): ViewNode? {
        // Alpha below 0.001 is treated as fully transparent.
        if (visibility != View.VISIBLE || alpha < 0.001) {
            logger.debugLazy(NotVisibleMessage(this))
            return null
        }
        if (!this.isLaidOut) {
            logger.debugLazy(NotLaidOutMessage(this))
            return null
        }
        // Identity hash keys the cache per view instance, independent of any equals or hashCode
        // override.
        val viewHash = System.identityHashCode(this)
        val root = createViewNode(this, this, viewHash)
        if (this is TextureView || this is SurfaceView || this is WebView) {
            // mask the view, don't collect the background color.
            root.mask()
            logger.debugLazy(TextureOrSurfaceMessage(this))
            return root
        }
        if (root.masked) {
            return root
        }
        val style = root.style

        // A ViewGroup with a plain color background keeps just that color; other views get a
        // cached ViewEntry.
        if (this is ViewGroup && background is ColorDrawable) {
            root.backgroundColor = (background as ColorDrawable).color
        } else {
            style!!.viewEntry = viewCache.getOrCreate(this, viewHash)
        }

        return root
    }
}
