package app.layout

import model.ElementNode

/**
 * A singleton class that creates an image placeholder component.
 */
internal object ImagePlaceholderFactory {
    /**
     * Create an image placeholder component of a div with background color and placeholder image.
     */
    internal fun createImagePlaceholder(): ElementNode {
        val styles = mapOf(
            "style" to "background-color:#ebf5ff;",
        )
        val attributes = mutableMapOf<String, String?>(
            "src" to "https://static.cdn.example/onenav/static/img/image-icon.svg",
        )
        // The style entry is merged into the same map as src, so the div carries both attributes;
        // a duplicate key here would overwrite the earlier value.
        attributes += styles
        // The first argument is always 0 for placeholders.
        return ElementNode(0, "div", attributes)
    }
}
