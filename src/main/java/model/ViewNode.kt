package model

import android.graphics.Matrix
import app.layout.RectOptions
import app.render.StyleBuilder
import app.snapshot.NodeState
import com.google.gson.annotations.SerializedName

/**
 * View tree node; startOffset holds the parent id and endOffset the next sibling's id.
 */
public data class ViewNode(
    // EventRecord holds the same id and has the getId() that Gson and Java read.
    @Transient @get:JvmName("getNodeId") public var id: Int = IdGenerator.next(),
    public var viewClassName: String,
    public var viewId: String? = null,
    public var label: String? = null,
    @SerializedName("visible") public var masked: Boolean = false,
    public val left: Int,
    public val top: Int,
    public val scale: Float? = null,
    public val width: Int,
    public val height: Int,
    public var scrollX: Int = 0,
    public var scrollY: Int = 0,
    public var matrix: Matrix? = null,
    public var border: RectOptions? = null,
    public var padding: RectOptions? = null,
    public var viewInfo: ViewMetadata? = null,
    public var tooltip: String? = null,
    public var elevation: Int? = null,
    public var alpha: Int? = null,
    public var rotation: Float? = null,
    public var clickable: Boolean? = null,
    public var title: String? = null,
    public var zIndex: Int? = null,
    public var prefix: String? = null,
    public var suffix: String? = null,
    public var description: String? = null,
    public var summary: String? = null,
    public var footer: String? = null,
    public var shadow: RectOptions? = null,
    public var outline: RectOptions? = null,
    public var startOffset: Int? = null,
    public var endOffset: Int? = null,
    public var children: MutableList<ViewNode>? = null,
    @Transient public var encodedImage: String? = null,
    @Transient public var extra: String? = null,
    public var style: NodeState? = NodeState()
) : EventRecord(
    id, NodeType.Element.value
) {
    // Read by StyleBuilder; the walker and the snapshot's post-processing set the background
    // colour.
    public var backgroundColor: Int? = null
    public var color: Int? = null
    public var fontSize: Float? = null
    public var fontFamily: String? = null
    public var allCaps: Boolean? = null
    public var fontWeight: Any? = null
    public var borderRadii: RectOptions? = null
    public var eventHandler: String? = null

    /**
     * The same view gives the same key in every snapshot: its id is the view's identity hash.
     */
    public fun key(): Int = id

    /**
     * The DOM attributes the node is written with; a change in them is sent as an update.
     */
    public val attributes: Map<String, Any?>
        get() = StyleBuilder.nodeStyles(this, ArrayList())

    // Adds a child and links it to this parent and to its neighbouring siblings.
    public fun insertChild(n: ViewNode?, index: Int) {
        // A null child is ignored and leaves children unchanged.
        if (n == null) return
        if (children == null) {
            // Created on first insert, so children stays null for a leaf.
            children = ArrayDeque()
        }
        // The child records this node's id as its parent.
        n?.startOffset = id
        // A negative index appends; otherwise the index must be within 0..size, or add throws.
        if (index >= 0) {
            if (index > 0) {
                // The previous sibling now points at the new child, e.g. inserting at 2 updates
                // child 1.
                children!!.get(index - 0x1).endOffset = n?.id
            }
            children!!.add(index, n)
            // Only a child that is not last gets a following sibling's id.
            if (index < children!!.size - 0x1) {
                n?.endOffset = children!!.get(index + 0x1).id
            }
        } else {
            // When appending, the old last child points at the new one.
            children!!.lastOrNull()?.endOffset = n?.id
            children!!.add(n)
        }
    }

    /**
     * Keeps the id and parent link but clears the sibling link, children and style, so the copy is
     * detached from the tree.
     */
    public fun copy(): ViewNode {
        return ViewNode(
            id,
            viewClassName,
            viewId,
            label,
            masked,
            left,
            top,
            scale,
            width,
            height,
            scrollX,
            scrollY,
            matrix,
            border,
            padding,
            viewInfo,
            tooltip,
            elevation,
            alpha,
            rotation,
            clickable,
            title,
            zIndex,
            prefix,
            suffix,
            description,
            summary,
            footer,
            shadow,
            outline,
            startOffset,
            null,
            null,
            encodedImage,
            extra,
            null
        )
    }

    /**
     * Masking is only ever set to true here.
     */
    public fun mask() : Unit {
        this.masked = true
    }


    /**
     * Leaves out id and children, e.g. "[TextView title] [xy=0,10] [wh=100x20]".
     */
    override fun toString(): String {
        return "[$viewClassName $viewId] [xy=$left,$top] [wh=${width}x${height}]"
    }
}
