/*
 * Hashes image data with the digest from LazyHolder and returns the data, its lowercase hex hash
 * and the given type, bundled as an ImageData.
 */
package app.render

object ImageHasher {
    fun hashImage(imageData: String, imageType: String?): ImageData {
        // shared lazily created SHA-256 digest
        val hash = LazyHolder.deferred.value.digest(imageData.toByteArray())
        // Each byte becomes two hex characters, high nibble first. The mask after the shift drops
        // the sign bits that toInt copies in, so byte -1 gives "ff" and not an index error.
        val hexChars = "0123456789abcdef"
        val sb = StringBuilder(hash.size * 2)
        for(byte in hash) {
            val value = byte.toInt()
            val high = hexChars[(value shr 4) and 0x0F]
            val low = hexChars[value and 0x0F]
            sb.append(high).append(low)
        }
        val hashText = sb.toString()
        return ImageData(hashText, imageData, imageType)
    }
}
