/*
 * Picks the file the uploader should work on at start. Any file in the storage directory other
 * than the remembered current file wins. Otherwise the remembered file is reused if it still
 * exists, after the storage rotates it. If neither applies, an empty string is used. A
 * FileNotFoundException is logged and leaves currentUri unchanged.
 */
package app.upload

import app.events.FileEventStorage
import app.events.FileMissingMessage
import java.io.File
import java.io.FileNotFoundException

internal class RestoreCurrentFileJob(private val uploader: Uploader) {
    suspend fun execute() {
        try {
            val storage = uploader.storage as FileEventStorage
            var uri = storage.read("persistent-storage-current-file-uri")
            // Subtracting uri drops the remembered name from the candidates. When uri is null,
            // nothing is removed.
            val regularFiles = storage.directory.listFiles()?.map { it.name }.orEmpty() - uri
            uri =
                if (regularFiles.isNotEmpty()) {
                    regularFiles.first()
                } else if (uri != null) {
                    val storageFile = File(storage.directory, uri)
                    val storageFileSize =
                        if (!storageFile.exists()) {
                            storage.logger.infoLazy(FileMissingMessage(uri))
                            -1
                        } else {
                            storageFile.length()
                        }

                    // A zero-length file still counts as present; only the -1 missing marker
                    // yields the empty string.
                    if (storageFileSize >= 0) {
                        storage.rotate()
                        uri
                    } else {
                        ""
                    }
                } else {
                    ""
                }

            uploader.currentUri = uri
        } catch (e: FileNotFoundException) {
            e.message?.let { uploader.logger.infoLazy(StorageFileNotFoundMessage(it)) }
        }
    }
}
