/*
 * Exercises the signaling layer against a local SignalingServer. First a bare
 * WebSocketChannelClient goes through open, echo, close, a drop by the server and a refused
 * connection. Then JanusVideoRoomClient joins a room that a raw publisher socket already sits in.
 * Every callback of both event interfaces pushes a name and payload into one shared queue, and
 * await pulls from that queue in order while discarding other events, so each test must await
 * events in the order the code emits them. Channel clients are driven through a HandlerThread's
 * handler, while the room client and the publisher are called straight from the test thread.
 */
package com.dravovel.mobileirdc.signaling

import android.os.Handler
import android.os.HandlerThread
import com.neovisionaries.ws.client.WebSocket
import com.neovisionaries.ws.client.WebSocketAdapter
import com.neovisionaries.ws.client.WebSocketFactory
import com.timmy.mylibrary.AppRTCClient
import com.timmy.mylibrary.JanusVideoRoomClient
import com.timmy.mylibrary.TurnServerInfo
import com.timmy.mylibrary.WebSocketChannel
import com.timmy.mylibrary.WebSocketChannelClient
import com.timmy.mylibrary.common.WebSocketConnectionState
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.webrtc.IceCandidate
import org.webrtc.SessionDescription
import signaling.SignalingServer

@RunWith(RobolectricTestRunner::class)
class SignalingTest {
    /**
     * Started as each test instance is built; JUnit makes a new instance per test, so each test
     * gets its own server, which stop shuts down afterwards.
     */
    private val server = SignalingServer().apply { start() }
    private val seen = LinkedBlockingQueue<Pair<String, Any?>>()

    /**
     * Holds construction for up to 5 seconds while the server still reports port 0, so server.url
     * can be used by the first test step.
     */
    init {
        val end = System.currentTimeMillis() + 5000
        while (server.port == 0 && System.currentTimeMillis() < end) Thread.sleep(10)
    }

    @After
    fun stop() = server.stop(1000)

    /** Takes events until one named [name] comes, and returns what it carried. */
    private fun await(name: String): Any? {
        // Each poll waits up to 5 seconds. Events with other names are dropped for good, so
        // awaiting an event that was already passed over fails with "no" and its name.
        while (true) {
            val (event, value) = seen.poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no $name")
            if (event == name) return value
        }
    }

    private val channelEvents = object : WebSocketChannel.WebSocketEvents {
        override fun onWebSocketOpen() { seen += "open" to null }
        override fun onWebSocketMessage(message: String) { seen += "message" to message }
        override fun onWebSocketClose(reason: String) { seen += "close" to reason }
        override fun onWebSocketError(description: String) { seen += "error" to description }
        override fun onChannelClose() { seen += "channelClose" to null }
    }

    @Test
    fun channelConnectsSendsReceivesAndCloses() {
        val handler = Handler(HandlerThread("ws").apply { start() }.looper)
        val client = WebSocketChannelClient(handler, channelEvents)
        // Channel calls are posted to the handler thread the client was built with instead of
        // being made from the test thread.
        handler.post { client.connect(server.url, arrayOf("janus-protocol")) }
        await("open")
        assertEquals(WebSocketConnectionState.CONNECTED, client.state)
        handler.post { client.sendMessage("""{"turn":"keepalive","transaction":"t1"}""") }
        assertEquals("ack", JSONObject(await("message") as String).getString("turn"))
        // Times disconnect(true) on the handler thread and queues the elapsed whole milliseconds.
        // Because await("channelClose") drops whatever comes before it, "took" is only found if it
        // is queued after the channel-close event.
        handler.post { val start = System.nanoTime(); client.disconnect(true); seen += "took" to (System.nanoTime() - start) / 1_000_000 }
        await("channelClose")
        // With true, disconnect must come back in under 900 milliseconds.
        assertTrue((await("took") as Long) < 900)
        assertEquals(WebSocketConnectionState.CLOSED, client.state)
        val dropped = WebSocketChannelClient(handler, channelEvents)
        // Snapshot of the server's connections before the second client opens, used below to spot
        // its new entry.
        val earlier = server.connections.toSet()
        handler.post { dropped.connect(server.url, arrayOf("janus-protocol")) }
        await("open")
        // The server may list the new connection only after the client has seen it open.
        val end = System.currentTimeMillis() + 5000
        while (server.connections.all { it in earlier } && System.currentTimeMillis() < end) Thread.sleep(10)
        // Closing from the server side must reach the client as a close with reason
        // "onDisconnected" and leave it CLOSED.
        server.connections.forEach { it.close() }
        assertEquals("onDisconnected", await("close"))
        assertEquals(WebSocketConnectionState.CLOSED, dropped.state)
        val refused = WebSocketChannelClient(handler, channelEvents)
        // Nothing is expected to listen on port 1 of loopback, so the connect fails and must
        // surface as an error event and the ERROR state.
        handler.post { refused.connect("ws://127.0.0.1:1", arrayOf("janus-protocol")) }
        assertTrue((await("error") as String).startsWith("WebSocketException error"))
        assertEquals(WebSocketConnectionState.ERROR, refused.state)
        val unused = WebSocketChannelClient(handler, channelEvents)
        // reportError is called from the test thread on a client that never connected. It still
        // emits an error, and a later disconnect(false) still ends in channelClose.
        unused.reportError("no route")
        await("error")
        handler.post { unused.disconnect(false) }
        await("channelClose")
    }

    /**
     * Uses the same event names as channelEvents for close, error and channelClose, so the shared
     * await works for either client.
     */
    private val roomEvents = object : AppRTCClient.SignalingEvents {
        override fun onChannelOpen() { seen += "channelOpen" to null }
        override fun onConnectedToRoom(params: AppRTCClient.SignalingParameters) { seen += "connected" to params }
        override fun onRemoteDescription(sdp: SessionDescription) { seen += "sdp" to sdp }
        override fun onRemoteIceCandidate(candidate: IceCandidate) { seen += "candidate" to candidate }
        override fun onRoomLeft() { seen += "left" to null }
        override fun onError() { seen += "roomError" to null }
        override fun onWebSocketClose(reason: String) { seen += "close" to reason }
        override fun onWebSocketError(description: String) { seen += "error" to description }
        override fun onChannelClose() { seen += "channelClose" to null }
    }

    /**
     * Opens a blocking raw socket on the server's /ws path and joins room r1 as publisher, so the
     * room client has a peer; every text frame the socket receives is parsed into the returned
     * queue.
     */
    private fun publisher(): Pair<WebSocket, LinkedBlockingQueue<JSONObject>> {
        val got = LinkedBlockingQueue<JSONObject>()
        val socket = WebSocketFactory().createSocket(server.url + "/ws").addProtocol("janus-protocol")
            .addListener(object : WebSocketAdapter() {
                override fun onTextMessage(websocket: WebSocket, text: String) { got += JSONObject(text) }
            }).connect()
        socket.sendText("""{"turn":"message","body":{"videoroom":"join","ptype":"publisher","room":"r1"}}""")
        return socket to got
    }

    /**
     * Skips frames whose body.videoroom differs from kind, including frames with no body, where
     * optJSONObject gives null; waits at most 5 seconds per frame.
     */
    private fun LinkedBlockingQueue<JSONObject>.next(kind: String): JSONObject {
        while (true) {
            val json = poll(5, TimeUnit.SECONDS) ?: throw AssertionError("no $kind")
            if (json.optJSONObject("body")?.optString("videoroom") == kind) return json
        }
    }

    @Test
    fun roomClientJoinsAndCarriesTheSessionBothWays() {
        val (pub, got) = publisher()
        val client = JanusVideoRoomClient(roomEvents)
        // One relay given as host and port only. The assertions below expect it to expand into two
        // turn URLs, one with transport=udp and one with transport=tcp, each carrying user u.
        val relay = TurnServerInfo().apply { url = "relay.example:3478"; user = "u"; pass = "p" }
        client.connectToRoom(AppRTCClient.RoomConnectionParameters(server.url, "r1", listOf(relay)))
        await("channelOpen")
        val params = await("connected") as AppRTCClient.SignalingParameters
        assertEquals(listOf("turn:relay.example:3478?transport=udp", "turn:relay.example:3478?transport=tcp"), params.iceServers.map { it.urls[0] })
        assertEquals("u", params.iceServers[0].username)
        // By the time the room is joined, the server must have counted at least one keepalive from
        // the client.
        assertTrue(server.keepalives >= 1)
        pub.sendText("""{"turn":"message","body":{"videoroom":"sdp"},"data":{"type":"offer","sdp":"v=0"}}""")
        val offer = await("sdp") as SessionDescription
        assertEquals(SessionDescription.Type.OFFER to "v=0", offer.type to offer.description)
        pub.sendText("""{"turn":"message","body":{"videoroom":"candidate"},"data":{"sdpMid":"0","sdpMLineIndex":0,"candidate":"candidate:1"}}""")
        assertEquals("candidate:1", (await("candidate") as IceCandidate).sdp)
        // The client's own answer and candidate travel to the publisher's queue as sdp and
        // candidate frames.
        client.sendLocalDescription(SessionDescription(SessionDescription.Type.ANSWER, "v=1"))
        assertEquals("answer", got.next("sdp").getJSONObject("data").getString("type"))
        client.addRemoteIceCandidate(IceCandidate("0", 0, "candidate:2"))
        assertEquals("candidate:2", got.next("candidate").getJSONObject("data").getString("candidate"))
        // A leaving frame from the publisher must end the room on the client side with onRoomLeft.
        pub.sendText("""{"turn":"message","body":{"videoroom":"leaving"}}""")
        await("left")
        client.disconnect()
        await("channelClose")
        pub.disconnect()
    }

    @Test
    fun roomClientWithoutRelaysJoinsAPeerWithNoIceServers() {
        val (pub, _) = publisher()
        // With an empty relay list the peer joins with no ICE servers at all.
        JanusVideoRoomClient(roomEvents).connectToRoom(AppRTCClient.RoomConnectionParameters(server.url, "r1", emptyList()))
        assertTrue((await("connected") as AppRTCClient.SignalingParameters).iceServers.isEmpty())
        pub.disconnect()
    }

    @Test
    fun roomClientReportsTheServersError() {
        // An empty room id makes the server answer with an error, which reaches the client as
        // onError.
        JanusVideoRoomClient(roomEvents).connectToRoom(AppRTCClient.RoomConnectionParameters(server.url, "", emptyList()))
        await("roomError")
    }
}
