/*
 * Stand-in for the app's backend REST server, which can't be had here: the identity part. Log-in
 * checks the phone number and password (and the Country header) against the seeded shoppers and
 * opens a session with an access token and a refresh token; refresh swaps the refresh token for
 * a new pair (the old refresh token stops working); log-out ends the session and all its tokens.
 * Calls that need a shopper are matched to one by their "Authorization: Bearer" access token.
 */
package stub.backend

import java.security.SecureRandom
import java.util.Base64

internal class Identity(private val state: State) {

    private class Session(val account: ShopperAccount) {
        /** Access tokens of this session and when each ends (epoch ms). */
        val accessTokens = mutableMapOf<String, Long>()
        var refreshToken = ""
        var refreshEnds = 0L
    }

    private val byAccessToken = mutableMapOf<String, Session>()
    private val byRefreshToken = mutableMapOf<String, Session>()
    private val random = SecureRandom()

    private val accessSeconds = state.seed.int("access_token_seconds") ?: 3600
    private val refreshSeconds = state.seed.int("refresh_token_seconds") ?: 2592000

    private fun newToken(): String = ByteArray(24).also(random::nextBytes).let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }

    /** Gives the session a new access token and a new refresh token; the old refresh token ends. */
    private fun issue(session: Session): Map<String, Any?> {
        val now = System.currentTimeMillis()
        val access = newToken()
        session.accessTokens[access] = now + accessSeconds * 1000L
        byAccessToken[access] = session
        byRefreshToken.remove(session.refreshToken)
        session.refreshToken = newToken()
        session.refreshEnds = now + refreshSeconds * 1000L
        byRefreshToken[session.refreshToken] = session
        return mapOf(
            "access_token" to access,
            "token_type" to "Bearer",
            "expires_in_seconds" to accessSeconds,
            "refresh_token" to session.refreshToken,
            "access_token_type" to "Bearer",
        )
    }

    private fun end(session: Session) {
        session.accessTokens.keys.forEach { byAccessToken.remove(it) }
        session.accessTokens.clear()
        byRefreshToken.remove(session.refreshToken)
    }

    /** The shopper whose live access token the request carries, else null. */
    fun shopperOf(call: Call): ShopperAccount? {
        val token = call.header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }?.substring(7)?.trim() ?: return null
        val session = byAccessToken[token] ?: return null
        if (session.accessTokens.getValue(token) < System.currentTimeMillis()) {
            session.accessTokens.remove(token)
            byAccessToken.remove(token)
            return null
        }
        return session.account
    }

    /**
     * POST log-in (IdentityInfoRequest: username = phone number, password, client_id,
     * client_secret, grant_type "password"): answers the Shopper with its tokens. Any client
     * secret is accepted. A wrong phone number or password is refused with error_code 1.
     */
    fun login(call: Call): Reply {
        val body = call.bodyObject()
        val grantType = body.str("grant_type")
        if (grantType != null && grantType != "password") throw ApiError(400, "grant_type must be password")
        val phone = body.str("username")?.filterNot { it == ' ' } ?: throw ApiError(400, "username is required")
        val password = body.str("password") ?: throw ApiError(400, "password is required")
        val account = state.shoppers.firstOrNull { it.phoneNumber == phone && it.password == password }
            ?: return refused(1, "Wrong phone number or password")
        val country = call.header("Country")
        if (country != null && account.country != null && !country.equals(account.country, ignoreCase = true)) {
            return refused(6, "This phone number is not registered in $country")
        }
        val seed = account.seed
        val tokens = issue(Session(account))
        return ok(mapOf(
            "user_display_name" to seed.str("user_display_name"),
            "phone_number" to account.phoneNumber,
            "email" to seed.str("email"),
            "user_id" to account.userId,
            "allowed_roles" to seed.strings("allowed_roles"),
            "reset_password_required" to false,
            "claims" to mapOf("shop_id" to account.shop.str("id"), "country" to account.country),
        ) + tokens)
    }

    /** POST refresh token: a new token pair for a live refresh token; 401 for any other. */
    fun refresh(call: Call): Reply {
        val token = call.bodyObject().str("refresh_token") ?: throw ApiError(400, "refresh_token is required")
        val session = byRefreshToken[token]?.takeIf { it.refreshEnds >= System.currentTimeMillis() }
            ?: throw ApiError(401, "The refresh token has ended")
        return ok(issue(session))
    }

    /**
     * POST log-out: ends the session of the refresh token in the body (or of the bearer access
     * token), with all its tokens; 401 when neither belongs to a live session.
     */
    fun logout(call: Call): Reply {
        val refresh = call.bodyObject().str("refresh_token")?.let { byRefreshToken[it] }
        val bearer = call.header("Authorization")?.takeIf { it.startsWith("Bearer ", ignoreCase = true) }
            ?.substring(7)?.trim()?.let { byAccessToken[it] }
        val session = refresh ?: bearer ?: throw ApiError(401, "No live session to log out of")
        end(session)
        return ok(null)
    }
}
