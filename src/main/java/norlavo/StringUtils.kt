package norlavo

/**
 * Returns the UTF-8 byte count, or -1 if encoding fails; "é" counts as 2.
 */
internal fun String.utf8Length(): Long {
    return try {
        this.toByteArray(Charsets.UTF_8).size.toLong()
    } catch (t: Throwable) {
        // Could not count the number of bytes for some reason
        // Returning -1 to denote that it could not be calculated
        -1
    }
}
