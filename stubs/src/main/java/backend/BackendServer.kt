// Stand-in for the app's backend (not reachable here): a small HTTP server on loopback that keeps
// real state (the events received, the users by token, which identity number is bound to which user,
// the face-check orders, the home list's records, uploads) and answers in the app's envelopes:
// BaseResult (code/msg/info/data) under /api/, BaseResultV2 (Code/Message/Info/Data) under /api/v2/.
package backend

import com.google.gson.Gson
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.util.concurrent.CopyOnWriteArrayList

class BackendServer {
    data class Event(val name: String, val status: Int, val params: Map<String, Any?>)

    private val gson = Gson()
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    /** The events received, in order. */
    val events = CopyOnWriteArrayList<Event>()

    /** The signed-in users by their token: each a JSON object of the user's info. */
    val users = HashMap<String, JsonObject>()

    /** Which user each identity number is bound to. */
    val identities = HashMap<String, String>()

    /** The face-check orders: order number to the sign made for it. */
    val faceOrders = HashMap<String, String>()

    /** The home list's records, each a JSON object naming its module. */
    val homeRecords = CopyOnWriteArrayList<JsonObject>()

    /** The sizes of the uploads received. */
    val uploads = CopyOnWriteArrayList<Long>()

    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        route("/log/event") { ex, body ->
            val e = json(body)
            @Suppress("UNCHECKED_CAST")
            val params = gson.fromJson(e.get("params") ?: JsonObject(), Map::class.java) as Map<String, Any?>
            events += Event(e.get("name").asString, e.get("status").asInt, params)
            ok(ex, null)
        }
        route("/user/info") { ex, _ ->
            val user = users[ex.requestHeaders.getFirst("token").orEmpty()]
            if (user == null) answer(ex, 401, "not signed in", null) else ok(ex, user)
        }
        route("/identity/verify") { ex, body ->
            val user = user(ex) ?: return@route answer(ex, 401, "not signed in", null)
            val req = json(body)
            val id = req.get("id_card")?.asString.orEmpty()
            val owner = identities[id]
            when {
                req.get("name")?.asString.isNullOrEmpty() || id.isEmpty() -> answer(ex, 1, "姓名或身份证号不能为空", null)
                owner != null && owner != user -> answer(ex, 1001, "您的身份信息已绑定其他账号，请修改后再认证", null)
                else -> { identities[id] = user; ok(ex, null) }
            }
        }
        route("/face/sign") { ex, body ->
            user(ex) ?: return@route answer(ex, 401, "not signed in", null)
            val order = json(body).get("order_no")?.asString.orEmpty()
            ok(ex, faceOrders.getOrPut(order) { java.util.UUID.randomUUID().toString().replace("-", "") })
        }
        route("/face/id") { ex, body ->
            user(ex) ?: return@route answer(ex, 401, "not signed in", null)
            val req = json(body)
            if (req.get("name")?.asString.isNullOrEmpty() || req.get("id_card")?.asString.isNullOrEmpty()) answer(ex, 1, "姓名或身份证号不能为空", null)
            else ok(ex, "face" + (req.get("id_card").asString + req.get("name").asString).hashCode().toUInt())
        }
        route("/home/modules") { ex, _ -> ok(ex, mapOf("list" to homeRecords)) }
        route("/upload") { ex, body ->
            uploads += body.size.toLong()
            ok(ex, mapOf("size" to body.size))
        }
        server.createContext("/log/events") { ex -> send(ex, gson.toJson(events)) }
    }

    /** The id of the user whose token the request carries, if one is signed in. */
    private fun user(ex: HttpExchange) = users[ex.requestHeaders.getFirst("token").orEmpty()]?.get("user_id")?.asString

    /** Registers a handler for an endpoint of both envelope versions. */
    fun route(path: String, handler: (HttpExchange, ByteArray) -> Unit) {
        for (prefix in listOf("/api", "/api/v2")) server.createContext(prefix + path) { ex ->
            try {
                handler(ex, ex.requestBody.readBytes())
            } catch (e: Exception) {
                answer(ex, 500, e.toString(), null)
            }
        }
    }

    private fun json(body: ByteArray) = gson.fromJson(String(body, Charsets.UTF_8), JsonObject::class.java)

    fun ok(ex: HttpExchange, data: Any?) = answer(ex, 0, "ok", data)

    fun answer(ex: HttpExchange, code: Int, msg: String, data: Any?) {
        val v2 = ex.requestURI.path.startsWith("/api/v2/")
        val keys = if (v2) listOf("Code", "Message", "Info", "Data") else listOf("code", "msg", "info", "data")
        val envelope = JsonObject().apply {
            addProperty(keys[0], code)
            addProperty(keys[1], msg)
            addProperty(keys[2], "")
            add(keys[3], gson.toJsonTree(data))
        }
        send(ex, gson.toJson(envelope))
    }

    private fun send(ex: HttpExchange, text: String) {
        val bytes = text.toByteArray()
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(200, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)
}
