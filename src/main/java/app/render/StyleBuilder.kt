/*
 * Converts a tree of ViewNode into nested div ElementNodes carrying inline CSS and data
 * attributes. The caller passes one shared ImageRef list down the whole recursion, and every node
 * with image data appends a ref to it. Once the tree is built, imageStyles turns each collected
 * ref into a CSS class rule. toHtmlDocument then places those rules in the head and the tree in
 * the body. joinStyles and inlineStyle serialize every style map into "key:value;" text.
 */
package app.render

import android.graphics.Matrix
import app.layout.ColorFormat
import app.layout.ImagePlaceholderFactory
import app.layout.ResourceNameRules
import model.ElementNode
import model.EventRecord
import model.NodeKind
import model.TextNode
import model.ViewNode

object StyleBuilder {

    /**
     * Joined without a unit and used only for masked nodes.
     */
    val defaultStyles = mapOf(
        "background-color" to "#DEDFE2",
        "background-image" to "url(https://static.assets.example/onenav/static/img/image-not-supported.svg)",
        "background-size" to "clamp(64px, 20%, 80%)",
        "background-repeat" to "no-repeat",
        "background-position" to "center",
        "border" to "dotted",
        "border-width" to "2px",
        "border-color" to "red"
    )

    /**
     * Written as regular-expression source: \$ escapes Kotlin templating, so each entry holds a
     * literal dollar, the end anchor, and "^View$" only matches the exact text View.
     */
    val fullBoxList = listOf(
        "^View\$",
        "Button\$",
        "ImageView\$",
        "Text",
        "^DecorView\$",
        "Layout\$",
        "LayoutCompat\$",
        "^ActionBarContainer\$",
        "Toolbar\$",
        "ContainerView\$",
        "ScrollView\$",
        "RecyclerView\$",
        "ComposeView\$",
        "^AmpBlockedView\$",
    )

    /**
     * Returns the attribute map for one node and, as a side effect, appends at most one ImageRef
     * to imageContent.
     */
    fun nodeStyles(mobileNode: ViewNode, imageContent: ArrayList<ImageRef>): Map<String, Any?> {

        val classList = mutableListOf<String>()

        // Null values stay in the map, and joinStyles drops them, so a property the node lacks
        // produces no CSS declaration.
        var nodeStyles = mutableMapOf<String, Any?>(
            "color" to mobileNode.color?.let { ColorFormat.format(it) },
            "background-color" to mobileNode.backgroundColor?.let { ColorFormat.format(it) },
            "font-size" to mobileNode.fontSize?.let { it.toInt() },
            "font-family" to mobileNode.fontFamily,
            "text-transform" to if (mobileNode.allCaps == true) "uppercase" else null,
        )

        if (mobileNode.fontWeight != null) {
            nodeStyles.set("font-weight", mobileNode.fontWeight)
        }

        // The four corner values are read in clockwise order starting at top-left. The map is
        // later joined with a "px" unit.
        var borderRadii = mutableMapOf<String, Any?> (
                "border-top-left-radius" to mobileNode.borderRadii?.left,
                "border-top-right-radius" to mobileNode.borderRadii?.top,
                "border-bottom-right-radius" to mobileNode.borderRadii?.right,
                "border-bottom-left-radius" to mobileNode.borderRadii?.bottom
        )

        // Right and bottom are fixed before padding is applied, so padding shrinks the box from
        // both sides. For example, left 10, width 100 and padding 5 on each side give left 15,
        // right 105 and width 90.
        var exactLeft = mobileNode.left
        var exactTop = mobileNode.top
        var exactRight = exactLeft + mobileNode.width
        var exactBottom = exactTop + mobileNode.height

        if (mobileNode.padding != null) {
            mobileNode.padding?.top?.let { exactTop += it }
        }

        if (mobileNode.padding != null) {
            mobileNode.padding?.left?.let { exactLeft += it }
        }

        if (mobileNode.padding != null) {
            mobileNode.padding?.bottom?.let { exactBottom -= it }
        }

        if (mobileNode.padding != null) {
            mobileNode.padding?.right?.let { exactRight -= it }
        }

        val angle = mobileNode.zIndex ?: 0

        // Position and size always come first in the final style string.
        var sizeOverrideStyles = inlineStyle(
            "position" to "absolute",
            "left" to "${exactLeft}px",
            "top" to "${exactTop}px",
            "width" to "${exactRight - exactLeft}px",
            "height" to "${exactBottom - exactTop}px"
        )

        // the z-index text is built but not added to the style
        if (angle != 0) {
            ("z-index" to angle).toString()
        }

        val scrollStyle = mutableMapOf<String,Any>()

        // A negative margin shifts the content opposite to the scroll, so scrollY 40 gives
        // margin-top:-40px.
        if (mobileNode.scrollY != 0) {
            ("margin-top" to "${-mobileNode.scrollY}px").let { scrollStyle.set(it.first, it.second) }
        }

        if (mobileNode.scrollX != 0) {
            ("margin-left" to "${-mobileNode.scrollX}px").let { scrollStyle.set(it.first, it.second.toString())}
        }

        // An identity matrix emits no transform at all.
        mobileNode.matrix?.let { matrix ->
            if (!matrix.isIdentity) {
                val values = FloatArray(9)
                matrix.getValues(values)
                ("transform" to "matrix(${values[Matrix.MSCALE_X]}, ${values[Matrix.MSKEW_Y]}, ${values[Matrix.MSKEW_X]}, ${values[Matrix.MSCALE_Y]}, ${values[Matrix.MTRANS_X]}, ${values[Matrix.MTRANS_Y]})").let { scrollStyle.set(it.first, it.second)}
                ("transform-origin" to "0 0").let { scrollStyle.set(it.first, it.second) }
            }
        }

        var imageUri = mobileNode.encodedImage

        if (imageUri == null) {
            if (mobileNode.label == NodeKind.ImageNode.label) {
                imageUri = "https://static.assets.example/onenav/static/img/image-icon.svg"
            }
        }

        // The class name comes from the hash, so equal image data gives the same class. Each node
        // still adds its own ref, so the list can hold duplicates.
        if (imageUri != null) {
            var decodedImage:ImageData = ImageHasher.hashImage(imageUri, mobileNode.label)

            var imageClass = "bg-${decodedImage.hash}"

            classList.add(imageClass)
            imageContent.add(ImageRef(decodedImage, imageClass))
        }

        // In CSS the later declaration of a property wins, so node colours and fonts follow
        // position, scroll and transform, and radii. The radii values gain px, for example 8
        // becomes border-top-left-radius:8px;.
        var mobileStyle = sizeOverrideStyles + joinStyles("", scrollStyle) + joinStyles(
            "px",
            borderRadii
        ) + joinStyles("", nodeStyles)

        // When masked is true the placeholder defaults are appended last and therefore override
        // earlier background and border values.
        if (mobileNode.masked == true) {
            mobileStyle += joinStyles("", defaultStyles)
        }

        var domStyles = mapOf<String, Any?>(
            "style" to mobileStyle,
            "data-view-class" to mobileNode.viewClassName,
            "data-resource-name" to mobileNode.viewId?.replace(ResourceNameRules.packagePrefix, ResourceNameRules.replacement)?.replace(ResourceNameRules.typePrefix, ResourceNameRules.replacement)?.replace(ResourceNameRules.invalidChars, ResourceNameRules.replacement)
        )

        // classList holds at most the one image class.
        if (classList.isNotEmpty()){
            domStyles += ("class" to classList.joinToString(separator = " "))
        }

        if (mobileNode.eventHandler != null) {
            domStyles += "data-handler" to mobileNode.eventHandler
        }

        return domStyles
    }

    /**
     * Converts the tree depth-first. When shadow is set, a flex container holding one image
     * placeholder becomes the first child, ahead of the converted child nodes.
     */
    fun nodeTree(mobileNode: ViewNode, imageContent: ArrayList<ImageRef>): ElementNode {
        var children = mutableListOf<EventRecord>()
        var self: ElementNode

        if (mobileNode.shadow != null) {
            if (children.count() > 0) {
                if (mobileNode.shadow?.left == 1) {
                    children.add(0, ImagePlaceholderFactory.createImagePlaceholder())
                }

                if (mobileNode.shadow?.right == 1) {
                    children.add(ImagePlaceholderFactory.createImagePlaceholder())
                }
            }

            val compundChildren = if (children.count() < 1) {
                listOf(ImagePlaceholderFactory.createImagePlaceholder())
            } else {
                children
            }

            self = ElementNode(
                0, "div", mapOf<String,Any>(
                    "style" to inlineStyle(
                        "display" to "flex",
                        "justify-content" to "stretch",
                        "width" to "100%",
                        "height" to "100%"
                    ),
                    "data-view-class" to "compound-drawable-container"
                ),
                compundChildren
            )
            children = mutableListOf(self)
        }


        if (mobileNode.children != null) {
            if (mobileNode.children?.isNotEmpty() == true) {
                mobileNode.children?.let {
                    for (childNode in it) {
                        children.add(nodeTree(childNode, imageContent))
                    }
                }
            }
        }

        // Styles are computed after the children are converted. A parent's ImageRef therefore
        // lands in imageContent after those of its descendants.
        val nodeStyles = nodeStyles(mobileNode, imageContent)

        return ElementNode(mobileNode.id, "div", nodeStyles, children)
    }

    /**
     * Builds one CSS rule that embeds the data as a base64 WebP URL, followed by fixed flex and
     * background defaults. The rule is marked light blue for the placeholder icon and gets
     * object-fit contain for ImageButton types.
     */
    fun imageStyles(encodedImage: ImageData, identifier: String): String {

        val defaultStyles = inlineStyle(
            "display" to "flex",
            "align-items" to "stretch",
            "justify-content" to "center",
            "background-size" to "contain",
            "background-repeat" to "no-repeat"
        )

        var inlineOverrides = mutableListOf<String>()

        if (encodedImage.data == "https://static.assets.example/onenav/static/img/image-icon.svg") {
            inlineOverrides.add(inlineStyle("background" to "#ebf5ff"))
        }

        if (encodedImage.type == NodeKind.ImageButton.label) {
            inlineOverrides.add(inlineStyle("object-fit" to "contain"))
        }

        // Overrides are separated by newlines and placed after the defaults. An empty list adds
        // nothing.
        val classStyles = inlineOverrides.joinToString(separator = "\n")
        return "." +
                identifier + " { " +
                "background-image: url(data:image/webp;base64," +
                encodedImage.data + "); " +
                defaultStyles + " " + classStyles +
                "}"
    }

    /**
     * Walks the keys in map insertion order (mapOf and mutableMapOf keep it) and skips null
     * values. With unit "px", {"a":8, "b":null} gives "a:8px;", and an empty map gives "".
     */
    fun joinStyles(unit: String, styles:Map<String, Any?>): String {
        var styleList : String = ""
        for (key in styles.keys) {
            var value = styles.get(key)
            if (value != null) {
                styleList += "${key}:$value$unit;"
            }
        }
        return styleList
    }

    /**
     * Wraps a converted tree in an html document: the image classes go into the head's style
     * element (id nextStyleId(), where later snapshots add theirs), the tree into the body.
     */
    fun toHtmlDocument(body: ElementNode, imageStyles: String): ElementNode {
        val style = ElementNode(ElementNode.nextStyleId(), "style", childNodes = listOf(TextNode(imageStyles, true)))
        val head = ElementNode(tagName = "head", childNodes = listOf(style))
        return ElementNode(tagName = "html", childNodes = listOf(head, ElementNode(tagName = "body", childNodes = listOf(body))))
    }

    /**
     * toMap keeps the last value for a duplicate key.
     */
    fun inlineStyle(vararg styles: Pair<String, Any?>): String {
        return if (!styles.isEmpty()) joinStyles("",styles.toMap()) else ""
    }

}
