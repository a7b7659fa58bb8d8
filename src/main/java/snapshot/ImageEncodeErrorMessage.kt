/*
 * A function object that returns the fixed message for a failed image encoding.
 */
package snapshot

internal object ImageEncodeErrorMessage : () -> String {
    override fun invoke(): String {
        return "Error encoding image"
    }
}
