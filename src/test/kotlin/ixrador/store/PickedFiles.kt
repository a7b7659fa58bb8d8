package ixrador.store

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File
import java.net.URLConnection

/**
 * Stands in for the documents provider behind the system file picker: names the test's own files
 * under content:// addresses and gives their name, size and type, as a picker's provider does
 * (their bytes are handed to the content resolver where the test picks them).
 */
class PickedFiles : ContentProvider() {
    companion object {
        const val AUTHORITY = "ixrador.store.test.picked"
        /**
         * Keyed by file name alone, so a second file with the same name replaces the first. The
         * map is shared by every provider instance.
         */
        private val files = mutableMapOf<String, File>()

        fun uriOf(file: File): Uri {
            files[file.name] = file
            return Uri.parse("content://$AUTHORITY/${file.name}")
        }
    }

    /**
     * Fails with NoSuchElementException for a name that never went through uriOf.
     */
    private fun file(uri: Uri) = files.getValue(uri.lastPathSegment!!)

    override fun onCreate() = true
    /**
     * Projection and selection are ignored. The result is always one row with both openable
     * columns.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf(file(uri).name, file(uri).length())) }
    /**
     * Guessed from the extension, e.g. "image/png" for licence.png. It is null when the extension
     * is unknown.
     */
    override fun getType(uri: Uri): String? = URLConnection.guessContentTypeFromName(file(uri).name)
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}
