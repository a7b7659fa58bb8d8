/*
 * Stand-in for the card payment gateway's hosted payment page, which can't be had here: a small
 * HTTP server on its own loopback port. GET /pay/{order} shows a card form for what the order
 * waits to be paid by card; POST /pay/{order} charges the card when the seed's test_cards approve
 * it (any other card is declined) and redirects to
 * /payment-confirmation?success=true|false&order_id=..&created_at=.., the address the app's
 * CardPaymentFragment watches for; the backend's order is marked paid, or the failed attempt
 * counted. GET /payment-confirmation shows the outcome.
 */
package stub.backend

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.net.URLEncoder

internal class CardPayments(private val state: State, private val checkout: Checkout) {

    private val server: HttpServer = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /**
     * Plain HTTP on a loopback port picked at start, unlike a real hosted payment page, which is
     * served over HTTPS.
     */
    val baseUrl: String get() = "http://127.0.0.1:${server.address.port}/"

    private val approvedCards: Set<String> =
        state.seed.obj("test_cards")?.entrySet()?.filter { it.value.asString == "approved" }?.map { it.key }.orEmpty().toSet()

    fun start() {
        server.createContext("/") { exchange -> exchange.use { serve(it) } }
        server.start()
    }

    fun stop() = server.stop(0)

    private fun serve(exchange: HttpExchange) {
        val path = exchange.requestURI.rawPath.trim('/').split('/')
        val (status, page, location) = synchronized(state) {
            when {
                path.size == 2 && path[0] == "pay" -> pay(exchange, path[1].toIntOrNull())
                path == listOf("payment-confirmation") -> Triple(200, confirmation(exchange.requestURI.rawQuery.orEmpty()), null)
                else -> Triple(404, "<p>Not found</p>", null)
            }
        }
        location?.let { exchange.responseHeaders.add("Location", it) }
        val body = "<!DOCTYPE html><html><body>$page</body></html>".toByteArray()
        exchange.responseHeaders.add("Content-Type", "text/html; charset=utf-8")
        exchange.sendResponseHeaders(status, body.size.toLong())
        exchange.responseBody.write(body)
    }

    /** The card form (GET), or the charge and the redirect to the confirmation address (POST). */
    private fun pay(exchange: HttpExchange, orderId: Int?): Triple<Int, String, String?> {
        val (_, order) = orderId?.let(checkout::cardPayment) ?: return Triple(404, "<p>This order waits for no card payment</p>", null)
        val amount = order.objects("payments").filter { it.int("payment_method") != 1 }.sumOf { it.dbl("amount") ?: 0.0 }
        if (exchange.requestMethod.uppercase() != "POST") {
            return Triple(200, """
                <h1>Pay ${money(amount)} ${state.currencyName}</h1><p>Order $orderId</p>
                <form method="post" action="/pay/$orderId">
                <input name="card_number" inputmode="numeric"><input name="expiry" placeholder="MM/YY"><input name="cvv" inputmode="numeric">
                <button type="submit">Pay</button></form>
            """.trimIndent(), null)
        }
        val form = exchange.requestBody.readBytes().toString(Charsets.UTF_8).split('&').filter { '=' in it }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        // Only the card number decides approval; expiry and CVV go unchecked, though a real card
        // gateway checks them.
        val approved = form["card_number"]?.filter { it.isDigit() } in approvedCards
        checkout.cardPaid(order, approved)
        val createdAt = URLEncoder.encode(order.str("submitted_date").orEmpty(), "UTF-8")
        return Triple(303, "<p>Redirecting</p>", "${baseUrl}payment-confirmation?success=$approved&order_id=$orderId&created_at=$createdAt")
    }

    private fun confirmation(query: String): String =
        if ("success=true" in query) "<h1>Payment complete</h1>" else "<h1>Payment declined</h1>"
}
