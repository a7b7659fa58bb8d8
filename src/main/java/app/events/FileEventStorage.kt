/*
 * Keeps captured replay events as text files with one event per line, and small named strings as
 * files of their own. store() opens a file only when there is none, records its name under
 * CURRENT_FILE_KEY and appends to it. rotate() and flush() only forget that name. The uploader
 * lists the other files through finishedFiles(), reads them with readEvents() and removes them
 * with deleteFile(). store, rotate and finishedFiles share currentFile and fileNumber under the
 * instance lock.
 */
package app.events

import android.content.Context
import app.snapshot.SessionReplayLogger
import com.amplitude.android.norlavo.Diagnostics
import com.amplitude.android.sessionreplay.NorlaVo
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import java.io.File
import java.io.IOException
import norlavo.appendText

/**
 * Events are appended, one a line, to the current file of the session; flush() or rotate() closes
 * it and the next event starts "<sessionId>-<number + 1>". Named values are files of their own
 * outside the event directory.
 */
class FileEventStorage(
    private val norlaVo: NorlaVo,
    context: Context,
    val logger: SessionReplayLogger,
    private val diagnostics: Diagnostics,
) : EventStorage {
    private val root = File(context.filesDir, "session-replay")
    override val directory = File(root, "events")
    private val values = File(root, "values")
    private var currentFile: String? = null
    private var fileNumber: Int

    init {
        directory.mkdirs()
        values.mkdirs()
        // Numbering goes on from the highest existing suffix: files "a-3" and "b-7" give 7, so the
        // next file is "-8". A name without a numeric suffix counts as 0, and an empty directory
        // gives 0.
        fileNumber = directory.list().orEmpty().maxOfOrNull { it.substringAfterLast('-').toIntOrNull() ?: 0 } ?: 0
    }

    @Synchronized
    override fun store(event: String) {
        try {
            // The counter is raised before use. The new name is saved before the first append.
            val name =
                currentFile ?: "${norlaVo.getSessionId()}-${++fileNumber}".also {
                    currentFile = it
                    write(CURRENT_FILE_KEY, it)
                }
            File(directory, name).appendText(event + "\n")
        } catch (e: IOException) {
            diagnostics.trackError(e, "store")
            logger.error("Error storing event: $e")
        }
    }

    @Synchronized
    fun rotate() {
        currentFile = null
    }

    override suspend fun flush() = rotate()

    fun contains(uri: String?): Boolean = !uri.isNullOrEmpty() && File(directory, uri).exists()

    /**
     * The closed files, oldest first.
     */
    @Synchronized
    fun finishedFiles(): List<String> =
        directory.list().orEmpty().filter { it != currentFile }.sortedBy { it.substringAfterLast('-').toIntOrNull() ?: 0 }

    /**
     * A file's events in the order they were stored.
     */
    fun readEvents(uri: String): ArrayList<JsonElement> =
        File(directory, uri).readLines().filter { it.isNotBlank() }.mapTo(ArrayList()) { JsonParser.parseString(it) }

    /**
     * Returns null when no file exists for the key.
     */
    override fun read(key: String): String? = File(values, key).takeIf { it.exists() }?.readText()

    override fun write(
        key: String,
        value: String,
    ) = File(values, key).writeText(value)

    /**
     * File.length() gives 0 for a missing file.
     */
    override fun getFileSize(name: String): Long = File(directory, name).length()

    override fun deleteFile(name: String) {
        File(directory, name).delete()
    }

    companion object {
        const val CURRENT_FILE_KEY = "persistent-storage-current-file-uri"
    }
}
