/*
 * Stand-in for the app's backend REST server, which can't be had here: the account's own screens.
 * Change password checks the logged-in shopper's old password and sets the new one (log-in then
 * takes only the new one). The digital wallet: each shopper's transactions come from the seed's
 * "wallets" (by user id); the balance is their sum, and the history is served newest first in
 * pages; checkout's wallet payments and refunds are recorded there. The shop's profile is Shopping.myShop.
 */
package stub.backend

import com.google.gson.JsonObject

internal class Account(private val state: State) {

    /** User id to wallet transactions (transaction_id, amount, currency, date, description, type). */
    private val transactions: MutableMap<String, MutableList<JsonObject>> =
        state.seed.obj("wallets")?.entrySet().orEmpty().associate { (userId, wallet) ->
            userId to wallet.asJsonObject.objects("transactions").toMutableList()
        }.toMutableMap()

    private fun walletOf(account: ShopperAccount): List<JsonObject> = transactions[account.userId].orEmpty()

    /** The wallet balance of the shopper [userId]: the sum of their transactions. */
    fun balanceOf(userId: String): Double = money(transactions[userId].orEmpty().sumOf { it.dbl("amount") ?: 0.0 })

    /** Records a transaction of [amount] (money in when positive, out when negative) in the wallet of [userId]. */
    fun record(userId: String, amount: Double, description: String) {
        val wallet = transactions.getOrPut(userId) { mutableListOf() }
        wallet.add(json("transaction_id" to "TRX-${userId}-${wallet.size + 1}", "date" to java.time.Instant.now().toString(),
            "amount" to money(amount), "currency" to state.currencyCode, "description" to description, "type" to if (amount < 0) 1 else 0))
    }

    /**
     * PUT change password ({"old_password", "new_password"}): refused with error_code 1 when the
     * old password is not the shopper's, with 2 when the new one is missing.
     */
    fun changePassword(call: Call): Reply {
        val account = call.shopper!!
        val body = call.bodyObject()
        if (body.str("old_password") != account.password) return refused(1, "The old password is not correct")
        val newPassword = body.str("new_password")?.takeIf { it.isNotEmpty() } ?: return refused(2, "new_password is required")
        account.password = newPassword
        return ok(null)
    }

    /** GET wallet balance: the sum of the shopper's transactions, in the seed's currency. */
    fun balance(call: Call): Reply =
        ok(json("balance" to balanceOf(call.shopper!!.userId), "currency_code" to state.currencyCode))

    /** GET wallet history (page_number, page_size): the shopper's transactions, newest first. */
    fun history(call: Call): Reply {
        val newestFirst = walletOf(call.shopper!!).sortedByDescending { it.str("date") }
        return ok(page(newestFirst, call.intParam("page_number"), call.intParam("page_size")))
    }
}
