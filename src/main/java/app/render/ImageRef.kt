/*
 * Pairs an ImageData with the id string it is referenced by.
 */
package app.render

class ImageRef(image: ImageData, id: String) {
    val imageId = id
    val image = image
}
