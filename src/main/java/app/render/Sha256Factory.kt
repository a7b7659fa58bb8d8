/*
 * A function object: each invoke asks MessageDigest.getInstance for a new SHA-256 digest.
 */
package app.render

import java.security.MessageDigest

object Sha256Factory : () -> MessageDigest {
    override fun invoke(): MessageDigest {
        val digest: MessageDigest = MessageDigest.getInstance("SHA-256")
        return digest
    }
}
