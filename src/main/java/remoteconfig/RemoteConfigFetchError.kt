/*
 * When invoked, builds a message from a failed remote config fetch's response code and body.
 */
package remoteconfig

import app.upload.SimpleUrlResponse

class RemoteConfigFetchError(val response: SimpleUrlResponse) :
    () -> String {

    override fun invoke(): String {
        return "Error fetching remote config: ${response.code} ${response.body}"
    }
}
