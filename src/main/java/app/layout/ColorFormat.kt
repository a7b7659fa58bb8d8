package app.layout

/**
 * Writes an ARGB colour int as CSS "#rrggbbaa".
 */
internal object ColorFormat {
    fun format(color: Int): String {
        val alpha = (color ushr 24) and 0xFF
        val rgb = color and 0xFFFFFF
        // Alpha moves to the end, e.g. 0x80FF0000 becomes "#ff000080".
        return String.format("#%06x%02x", rgb, alpha)
    }
}
