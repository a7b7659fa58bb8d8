/*
 * Checks whether a given file name is held by the uploader's storage. That storage must be
 * file-backed or the cast throws.
 */
package app.upload

import app.events.FileEventStorage

internal class StorageUriCheckJob(private val uploader: Uploader, private val uri: String) {
    suspend fun execute(): Boolean {
        val fes = uploader.storage as FileEventStorage

        return fes.contains(uri)
    }
}
