package norlavo

import java.io.File
import java.io.FileOutputStream

/**
 * Appends the content to the specified file.
 */
fun File.appendText(content: String) {
    // Append mode keeps existing content, and the text is written as UTF-8.
    FileOutputStream(this, true).use {
        it.write(content.toByteArray())
        it.flush()
    }
}
