package app.layout

/**
 * A window's position and size as captured.
 */
class ViewBounds(
    val left: Int,
    val top: Int,
    val width: Int,
    val height: Int,
)
