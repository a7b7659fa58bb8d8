package app.replay.log

import com.amplitude.android.sessionreplay.NorlaVo
import java.io.File
import java.util.LinkedList

/**
 * Trims the storage directory back under replay.storageLimitBytes by deleting whole sessions,
 * first-listed session first.
 */
internal class StorageLimitEnforcer(
    private val replay: NorlaVo
) {

    fun enforce() {
        val storageDir = replay.storage.directory
        // The recursive size of the directory. A missing directory counts as 0, so it never
        // triggers deletion.
        val dirSize = storageDir.size() // count folder size

        // get the size limit
        val limit = replay.storageLimitBytes

        // under the folder size limit
        if (dirSize <= limit) {
            return
        }

        // group stored file names by session key (the name up to its last '-'), in listing order
        val deque = ArrayDeque<String>()
        // A LinkedHashMap plus a deque keep sessions in first-seen listing order. Only the first
        // file of a session enqueues its key.
        val map = LinkedHashMap<String, MutableList<String>>()

        val fileNames = replay.storage.directory
            .listFiles()
            ?.toList()
            ?.map { it.name } ?: emptyList()
        for (fileName in fileNames) {
            // Every stored file name must contain '-'. Otherwise lastIndexOf gives -1 and
            // substring throws.
            val sessionKey = fileName.substring(0, fileName.lastIndexOf('-'))
            val files = map.getOrPut(sessionKey) {
                deque.add(sessionKey)
                ArrayList()
            }
            files.add(fileName)
        }

        // remove whole sessions, always keeping the last one
        var sizeBytes = dirSize
        // Example: 120 bytes, limit 100, sessions A=30, B=50, C=40. Removing A leaves 90, so B and
        // C stay. A lone session is never deleted, even over the limit.
        while (deque.size > 1 && sizeBytes > replay.storageLimitBytes) {
            val oldestSession = deque.removeFirst()
            replay.norlaVoLogger.warn("Storage limit reached, removing storage of $oldestSession")
            val sessionFiles = map[oldestSession]
            if (sessionFiles != null) {
                for (fileToCheck in sessionFiles) {
                    // A failure on one file is logged, and the loop moves on to the next. That
                    // file's size is then not subtracted.
                    try {
                        // get the file size from storage
                        val fileSize = replay.storage.getFileSize(fileToCheck)
                        // Zero or negative sizes are not subtracted, but the file is still
                        // deleted.
                        if (fileSize > 0) {
                            sizeBytes -= fileSize
                        }
                        replay.storage.deleteFile(fileToCheck)
                    } catch (th: Throwable) {
                        replay.norlaVoLogger.errorLazy(ClearBlockErrorLogMessage(th))
                    }

                }
            }
        }
    }
}

// Total length of all files below this directory, or the file's own length if it is no directory
private fun File.size(): Long {
    if (!exists()) {
        return 0L
    }
    if (!isDirectory) {
        return length()
    }
    // A breadth-first walk. Only regular files add length, and directories are queued.
    val queue = LinkedList<File>()
    queue.add(this)
    var total = 0L
    while (queue.isNotEmpty()) {
        val file = queue.removeAt(0)
        if (file.exists()) {
            val files = file.listFiles()
            if (!files.isNullOrEmpty()) {
                for (child in files) {
                    if (child.isDirectory) {
                        queue.add(child)
                    } else {
                        total += child.length()
                    }
                }
            }
        }
    }
    return total
}
