/*
 * Holds a piece of image data together with its hex hash and an optional type label.
 */
package app.render

class ImageData(hash: String, data: String, type: String?) {
    val hash = hash
    val data = data
    val type = type
}
