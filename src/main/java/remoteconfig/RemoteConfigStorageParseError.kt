/*
 * When invoked, describes a JSON syntax failure met while reading remote config back from storage.
 */
package remoteconfig

import com.google.gson.JsonSyntaxException

class RemoteConfigStorageParseError(val exception: JsonSyntaxException) :
    () -> String {

    override fun invoke(): String {
        return "Error parsing remote config from storage: ${exception.message}"
    }
}
