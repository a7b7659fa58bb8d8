package ixrador.store.domain

/**
 * Use cases which resolves an image URL for a given image. If the image URL is already absolute, it will be returned as is.
 */
class SignImageUseCase(private val imageBaseUrl: String) {

    /**
     * Any URL not starting with "http" gets the base prefix, so "a.png" becomes imageBaseUrl +
     * "a.png"; null passes through.
     */
    fun apply(imageUrl: String?): String? =
        if (imageUrl != null && !imageUrl.startsWith("http")) imageBaseUrl + imageUrl
        else imageUrl

}
