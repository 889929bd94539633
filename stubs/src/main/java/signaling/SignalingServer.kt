// Stand-in for the video-room signalling server (a game server, not reachable here): a WebSocket server
// on loopback, path /ws, subprotocol janus-protocol. A "join" puts the client in its room and is
// answered with "joined" events (its own, then one per member already there, whom it is announced to),
// each with the receiver's relays and, under "data", its first relay or an empty object;
// a join needs a room; "sdp" and "candidate" are relayed to the room's other members; a keepalive gets an "ack"; a "leaving"
// or a closed socket is reported to the others as "leaved" with the leaver's ptype. Anything else, or a
// message before joining, gets an "error".
package signaling

import java.net.InetSocketAddress
import java.util.Collections
import org.java_websocket.WebSocket
import org.java_websocket.drafts.Draft_6455
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.protocols.Protocol
import org.java_websocket.server.WebSocketServer
import org.json.JSONArray
import org.json.JSONObject

class SignalingServer : WebSocketServer(InetSocketAddress("127.0.0.1", 0), listOf(Draft_6455(emptyList(), listOf(Protocol("janus-protocol"))))) {
    private class Member(val socket: WebSocket, val id: Long, val room: String, val ptype: String, val relay: JSONArray?)

    private val members = Collections.synchronizedMap(HashMap<WebSocket, Member>())
    private var nextId = 1L

    /** The keepalives received. */
    @Volatile
    var keepalives = 0
        private set

    val url: String get() = "ws://127.0.0.1:$port"

    init {
        isReuseAddr = true
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        if (handshake.resourceDescriptor != "/ws") conn.close(1008, "unknown path")
    }

    override fun onMessage(conn: WebSocket, message: String) = synchronized(members) {
        val json = runCatching { JSONObject(message) }.getOrNull() ?: return error(conn, "malformed message")
        if (json.optString("turn") == "keepalive") {
            keepalives++
            return conn.send(JSONObject().put("turn", "ack").put("transaction", json.optString("transaction")).toString())
        }
        val body = json.optJSONObject("body") ?: return error(conn, "no body")
        val me = members[conn]
        when (val kind = body.optString("videoroom")) {
            "join" -> {
                if (me != null) return error(conn, "already joined")
                if (body.optString("room").isEmpty()) return error(conn, "no room")
                val joined = Member(conn, nextId++, body.optString("room"), body.optString("ptype"), json.optJSONArray("relay"))
                val others = members.values.filter { it.room == joined.room }
                members[conn] = joined
                joined.send(joinedEvent(joined.id, joined.id, joined))
                others.forEach {
                    joined.send(joinedEvent(it.id, joined.id, joined))
                    it.send(joinedEvent(joined.id, it.id, it))
                }
            }
            "sdp", "candidate" -> {
                me ?: return error(conn, "not in a room")
                val event = JSONObject().put("turn", "event").put("body", JSONObject().put("videoroom", kind).put("from", me.id)).put("data", json.opt("data"))
                roomOf(me).forEach { it.send(event) }
            }
            "leaving" -> leave(conn)
            else -> error(conn, "unknown request $kind")
        }
    }

    private fun joinedEvent(from: Long, to: Long, receiver: Member) = JSONObject().put("turn", "event")
        .put("body", JSONObject().put("videoroom", "joined").put("from", from).put("to", to))
        .put("relay", receiver.relay ?: JSONArray()).put("data", receiver.relay?.optJSONObject(0) ?: JSONObject())

    private fun Member.send(event: JSONObject) = runCatching { socket.send(event.toString()) }

    private fun roomOf(member: Member) = members.values.filter { it.room == member.room && it !== member }

    private fun leave(conn: WebSocket) {
        val me = members.remove(conn) ?: return
        val event = JSONObject().put("turn", "event").put("body", JSONObject().put("videoroom", "leaved").put("ptype", me.ptype).put("from", me.id))
        roomOf(me).forEach { it.send(event) }
    }

    private fun error(conn: WebSocket, reason: String) = conn.send(JSONObject().put("turn", "error").put("error", reason).toString())

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) = synchronized(members) { leave(conn) }

    override fun onError(conn: WebSocket?, ex: Exception) {}

    override fun onStart() {}
}
