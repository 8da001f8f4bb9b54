// Stands in for the app's backend (https://api.service.example/), the UAE PASS sign-in pages and
// the card-payment gateway page: a small HTTP server on 127.0.0.1 that answers the endpoints the
// app's jobs call, from the in-memory Store seeded from stubs/server/seed.json.
package server

import com.squareup.moshi.Moshi
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors

/** One request, with the {name} segments of the matched route in [params]. */
class Call(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val body: String,
    private val headers: Map<String, String>,
    val params: Map<String, String> = emptyMap(),
) {
    fun header(name: String): String? = headers[name.lowercase()]

    fun with(params: Map<String, String>) = Call(method, path, query, body, headers, params)

    /** The JSON body, or null when there is none. */
    fun json(): Any? = if (body.isBlank()) null else Json.adapter.fromJson(body)

    @Suppress("UNCHECKED_CAST")
    fun jsonObject(): Map<String, Any?> = json() as? Map<String, Any?> ?: emptyMap()

    /** A form-encoded body (application/x-www-form-urlencoded). */
    fun form(): Map<String, String> = decodePairs(body)
}

class Reply(
    val status: Int,
    val body: String,
    val contentType: String = "application/json",
    val location: String? = null,
    /** What is sent: the body's bytes, or a binary reply's own (an image). */
    val bytes: ByteArray = body.toByteArray(),
)

class Route(val method: String, val pattern: String, val handle: (Call) -> Reply)

object Json {
    val adapter = Moshi.Builder().build().adapter(Any::class.java)

    fun reply(value: Any?, status: Int = 200) = Reply(status, adapter.toJson(value))

    /** The error body that GetResultBaseKt reads: {"result": ErrorResponse}. */
    fun error(status: Int, code: String, message: String) =
        reply(mapOf("result" to mapOf("statusCode" to code, "description" to message, "message" to message)), status)
}

fun decodePairs(text: String): Map<String, String> = text.split('&').filter { it.isNotEmpty() }.associate {
    val (name, value) = if ('=' in it) it.split('=', limit = 2) else listOf(it, "")
    URLDecoder.decode(name, "UTF-8") to URLDecoder.decode(value, "UTF-8")
}

class StubServer(seed: File = findSeed()) {
    val store = Store(seed)
    private val routes = authRoutes(store) + appRoutes(store) + pageRoutes(store) + homeRoutes(store) +
        directoryRoutes(store) + propsRoutes(store) + applicationsRoutes(store) + profileRoutes(store) +
        employeeRoutes(store) + disputeLeaseRoutes(store) + mortgageMusatahaSaleRoutes(store) + registrationRoutes(store) + permitsRoutes(store) +
        poaRoutes(store) + pmaRoutes(store)
    private var http: HttpServer? = null

    /** Starts on a free loopback port and returns the base URL, http://127.0.0.1:PORT/. */
    fun start(): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange -> exchange.use { answer(it) } }
        server.executor = Executors.newSingleThreadExecutor { Thread(it, "stub-server").apply { isDaemon = true } }
        server.start()
        http = server
        return baseUrl()
    }

    fun baseUrl(): String = "http://127.0.0.1:${http!!.address.port}/"

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** Sets a gateway payment to paid, so its gateway page returns to the success URL; what it pays for is booked at once. */
    fun markPaid(paymentId: Long) = synchronized(store) {
        store.payment(paymentId)!!.paid = true
        store.onPaid.forEach { it() }
    }

    private fun answer(exchange: HttpExchange) {
        val uri = exchange.requestURI
        val path = uri.rawPath.trimStart('/')
        val call = Call(
            method = exchange.requestMethod,
            path = path,
            query = decodePairs(uri.rawQuery ?: ""),
            body = exchange.requestBody.readBytes().toString(Charsets.UTF_8),
            headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.first() },
        )
        // A page of a list answers after a network's delay, as a real server would: Room's paging
        // source starts watching its tables a moment after it is made, and a page stored before that
        // leaves the list empty until it is refreshed.
        if (call.query.keys.any { it.contains("page", true) } || call.body.contains("\"page", true)) Thread.sleep(250)
        val reply = try {
            synchronized(store) { dispatch(call) }
        } catch (e: Exception) {
            Json.error(400, "400", "Bad request: ${e.message}")
        }
        reply.location?.let { exchange.responseHeaders.add("Location", it) }
        exchange.responseHeaders.add("Content-Type", "${reply.contentType}; charset=utf-8")
        val bytes = reply.bytes
        exchange.sendResponseHeaders(reply.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.write(bytes)
    }

    private fun dispatch(call: Call): Reply {
        val segments = call.path.split('/')
        // A route without placeholders that names the path exactly wins over an earlier placeholder one.
        routes.find { it.method == call.method && it.pattern == call.path }?.let { return it.handle(call.with(emptyMap())) }
        for (route in routes) {
            if (route.method != call.method) continue
            val pattern = route.pattern.split('/')
            if (pattern.size != segments.size) continue
            val params = mutableMapOf<String, String>()
            val matches = pattern.indices.all { i ->
                val part = pattern[i]
                if (part.startsWith("{")) {
                    params[part.trim('{', '}')] = URLDecoder.decode(segments[i], "UTF-8")
                    true
                } else part == segments[i]
            }
            if (matches) return route.handle(call.with(params))
        }
        return Json.error(404, "404", "No endpoint ${call.method} ${call.path}")
    }

    companion object {
        /** stubs/server/seed.json, looked up from the working directory and its parents. */
        fun findSeed(): File {
            var dir: File? = File(System.getProperty("user.dir")).absoluteFile
            while (dir != null) {
                val seed = File(dir, "stubs/server/seed.json")
                if (seed.isFile) return seed
                dir = dir.parentFile
            }
            error("stubs/server/seed.json not found above ${System.getProperty("user.dir")}")
        }
    }
}
