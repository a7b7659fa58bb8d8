/*
 * A single shared, stateless supplier of the fixed throttling log text.
 */
package app.upload

internal object UploadThrottledMessage : () -> String {
    override fun invoke() = "Upload throttled"
}
