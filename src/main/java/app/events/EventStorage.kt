package app.events

import java.io.File

/**
 * Where captured events wait for upload, with a few named values beside them.
 */
interface EventStorage {
    /**
     * Holds only event files, named "<sessionId>-<number>".
     */
    val directory: File

    /**
     * Appends one event to the current event file, opening a new file when none is open.
     */
    fun store(event: String)

    /**
     * Closes the file being written, so its events can be uploaded.
     */
    suspend fun flush()

    /**
     * Returns null when nothing was ever written under key.
     */
    fun read(key: String): String?

    fun write(
        key: String,
        value: String,
    )

    fun getFileSize(name: String): Long

    fun deleteFile(name: String)
}
