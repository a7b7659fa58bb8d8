/*
 * When invoked, describes a remote config JSON parse failure using the exception's message.
 */
package remoteconfig

import com.google.gson.JsonSyntaxException

class RemoteConfigParseError(val exception: JsonSyntaxException) :
    () -> String {

    override fun invoke(): String {
        return "Error parsing remote config: ${exception.message}"
    }
}
