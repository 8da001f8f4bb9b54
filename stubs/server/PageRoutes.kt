// Stands in for two outside web pages the app opens in a WebView: the UAE PASS sign-in pages
// (https://id.uaepass.ae/idshub/authorize and /idshub/logout) and the card-payment gateway page
// (https://adapayuat.bankfab.com/ADPAY/paymentrouter.htm). Paths are kept, so only the host
// changes.
package server

import java.net.URLEncoder

private const val GATEWAY = "ADPAY/paymentrouter.htm"

fun pageRoutes(store: Store): List<Route> = listOf(
    Route("GET", "idshub/authorize") { call -> authorize(store, call) },
    Route("GET", "idshub/logout") { call -> redirect(call.query["redirect_uri"] ?: return@Route page("Signed out")) },
    Route("GET", GATEWAY) { call -> gateway(store, call) },
)

/** The gateway page of a payment, on the host the request came to (for the payment-init answer). */
fun gatewayUrl(call: Call, payment: Payment) = "http://${call.header("Host")}/$GATEWAY?paymentId=${payment.id}"

private fun page(text: String, status: Int = 200) =
    Reply(status, "<html><body><p>$text</p></body></html>", contentType = "text/html")

private fun redirect(url: String) = Reply(302, "", contentType = "text/html", location = url)

private fun encode(value: String) = URLEncoder.encode(value, "UTF-8")

/** Signs in the seeded UAE PASS user at once and returns to the app's callback with a code. */
private fun authorize(store: Store, call: Call): Reply {
    val callback = call.query["redirect_uri"] ?: return page("redirect_uri is missing", 400)
    val user = store.users.first { store.login(it)["uaePass"] == true }
    val code = store.newUaePassCode(user["userId"] as Long)
    val separator = if ('?' in callback) '&' else '?'
    return redirect("$callback${separator}code=${encode(code)}&state=${encode(call.query["state"] ?: "")}")
}

/** Returns to the payment's success URL once a test has marked it paid, else to its failure URL. */
private fun gateway(store: Store, call: Call): Reply {
    val payment = store.payment(call.query["paymentId"]?.toLongOrNull()) ?: return page("Unknown payment", 404)
    return redirect(if (payment.paid) payment.successUrl else payment.failUrl)
}
