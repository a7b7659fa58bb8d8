package app.upload

/**
 * FLUSH is the only command, and the uploader's loop never reads the type.
 */
enum class CommandType {
    FLUSH,
}

/**
 * A command to the uploader; data is unused by FLUSH.
 */
class FlushCommand(
    val type: CommandType,
    val data: String?,
)
