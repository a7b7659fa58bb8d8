/*
 * Builds the connection failure text lazily from the throwable's toString.
 */
package app.upload

internal class ConnectionErrorMessage(private val error: Throwable) : () -> String {
    override fun invoke() = "Connection Error: $error"
}
