/*
 * Stand-in for the app's backend REST server, which can't be had here: resetting a forgotten
 * password. Sending the reset OTP makes a 4-digit code for a registered phone number and keeps
 * it, as the SMS to that number would carry it (tests read it from sentOtps); checking answers
 * whether a code is the one kept for the number; resetting with the right code sets the new
 * password and the code is used up.
 */
package stub.backend

import java.security.SecureRandom

internal class PasswordReset(private val state: State) {

    /** Phone number to the last code sent to it and not used yet. */
    val otps: MutableMap<String, String> = linkedMapOf()

    private val random = SecureRandom()

    private fun account(phone: String?, country: String?): ShopperAccount? = state.shoppers.firstOrNull {
        it.phoneNumber == phone?.filterNot { c -> c == ' ' } && (country == null || it.country == null || it.country.equals(country, ignoreCase = true))
    }

    /**
     * POST send reset OTP ({"phone_number": ...}, the Country header): a new code for the number,
     * replacing any earlier one. A number not registered (in that country) is refused with 4.
     */
    fun sendOtp(call: Call): Reply {
        val phone = call.bodyObject().str("phone_number") ?: throw ApiError(400, "phone_number is required")
        val account = account(phone, call.header("Country")) ?: return refused(4, "This phone number is not registered")
        otps[account.phoneNumber] = (random.nextInt(9000) + 1000).toString()
        return ok(null)
    }

    /** GET is valid reset OTP (phone_number, otp): true only for the code kept for the number. */
    fun checkOtp(call: Call): Reply {
        val phone = call.param("phone_number") ?: throw ApiError(400, "phone_number is required")
        val otp = call.param("otp") ?: throw ApiError(400, "otp is required")
        val account = account(phone, call.header("Country")) ?: return refused(4, "This phone number is not registered")
        return ok(otps[account.phoneNumber] == otp)
    }

    /**
     * PUT reset password with OTP ({phone_number, otp, new_password}): sets the password when
     * the code is the one kept for the number (refused with 5 otherwise); the code is used up.
     */
    fun reset(call: Call): Reply {
        val body = call.bodyObject()
        val account = account(body.str("phone_number"), null) ?: return refused(4, "This phone number is not registered")
        val password = body.str("new_password")?.takeIf { it.isNotEmpty() } ?: return refused(2, "new_password is required")
        if (otps[account.phoneNumber] == null || otps[account.phoneNumber] != body.str("otp")) return refused(5, "The code is wrong or was used")
        account.password = password
        otps.remove(account.phoneNumber)
        return ok(null)
    }
}
