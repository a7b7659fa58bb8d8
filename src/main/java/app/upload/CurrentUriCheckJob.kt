/*
 * Reports whether the uploader's current file is still present in its storage. The cast throws
 * unless the storage is file-backed.
 */
package app.upload

import app.events.FileEventStorage

internal class CurrentUriCheckJob(private val uploader: Uploader) {
    suspend fun execute(): Boolean {
        val fes = uploader.storage as FileEventStorage

        return fes.contains(uploader.currentUri)
    }
}
