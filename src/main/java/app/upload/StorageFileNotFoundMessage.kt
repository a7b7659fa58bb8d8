/*
 * Builds the missing-storage-file info text, with the path, only when it is logged.
 */
package app.upload

internal class StorageFileNotFoundMessage(private val path: String) : () -> String {
    override fun invoke() = "Event storage file not found: $path"
}
