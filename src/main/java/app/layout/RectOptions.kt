package app.layout

/**
 * Represents the four value rectangle (top, right, bottom and left) of css properties like border,
 * margin, padding, etc.
 */
data class RectOptions(
    val left: Int?,
    val top: Int?,
    val right: Int?,
    val bottom: Int?,
)
