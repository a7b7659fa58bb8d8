/*
 * Fixed singleton log message, a dashed line that divides log output.
 */
package app.replay.log

internal object SeparatorMessage : () -> String {
    override fun invoke(): String {
        return "-------------------------------------------"
    }
}
