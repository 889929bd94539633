/*
 * Checks the app's event logging and RxHttp response handling against a local BackendServer that
 * records each event it receives. Each test points ApiUrls.BASE_URL at a fresh server, then
 * triggers a log call or a request. It reads back either the received events, in arrival order
 * through awaitEvent, or the parsed answer. Connect configs are stored in AppDatabase first, so
 * events that copy config fields can be checked.
 */
package com.dravovel.mobileirdc.network

import app.db.CurrentConnectConfig
import backend.BackendServer
import com.blankj.utilcode.util.SPStaticUtils
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.network.ApiException
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.data.network.BaseResultResponseParser
import com.dravovel.mobileirdc.event.*
import com.google.gson.JsonObject
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import rxhttp.*

@RunWith(RobolectricTestRunner::class)
class NetworkTest {
    // A new server per test instance: the @Before method aims the app at it and @After stops it.
    private val server = BackendServer().start()

    @Before
    fun pointAtStandIn() {
        ApiUrls.BASE_URL = server.url
    }

    @After
    fun stop() = server.stop()

    // Polls for up to 5 seconds, then removes and returns the oldest event, so successive calls
    // see events in order. If none arrived, removeAt throws and the test fails.
    private fun awaitEvent(): BackendServer.Event {
        val end = System.currentTimeMillis() + 5000
        while (server.events.isEmpty() && System.currentTimeMillis() < end) Thread.sleep(20)
        return server.events.removeAt(0)
    }

    // Always game 12 on host "host"; only the status varies between tests.
    private fun storeConfig(status: Int) = AppDatabase.getInstance().currentConnectConfigDao().insert(
        CurrentConnectConfig().apply { gameId = 12; this.status = status; deviceHostName = "host"; serverRoomId = 7; isReconnect = true }
    )

    @Test
    fun lifecycleEventCarriesTheStoredConfig() {
        storeConfig(1)
        LogViewModel().sendConnectedRoomSuccess(reconnect = true, cloudGame = true, mobileirdcUUId = "uuid")
        val event = awaitEvent()
        assertEquals("webrtc_connected_room_success", event.name)
        assertEquals(1, event.status)
        // Numbers read back from event params are Double, hence 12.0.
        assertEquals(12.0, event.params["gameId"])
        assertEquals("host", event.params["deviceHostName"])
        assertEquals("uuid", event.params["mobileirdcUUId"])
        // With stored status 2 the event carries no gameId.
        storeConfig(2)
        LogViewModel().sendConnectedRoomSuccess(reconnect = false, cloudGame = false, mobileirdcUUId = "u2")
        assertFalse(awaitEvent().params.containsKey("gameId"))
    }

    @Test
    fun pageEventsReachTheBackendWithTheToken() = runBlocking {
        // An empty first argument adds no params, leaving only the name and status 3.
        sendVerificationCodeLog("", 3)
        val event = awaitEvent()
        assertEquals("verification_page" to 3, event.name to event.status)
        assertTrue(event.params.isEmpty())
        sendUserCenterOftenLog(5, "game")
        assertEquals(mapOf("gameId" to 5.0, "gameName" to "game"), awaitEvent().params)
        sendOnFirstFrameRendered(true, "u3", LogViewModel())
        assertEquals(true, awaitEvent().params["isCloudpc"])
    }

    @Test
    fun payWebEventAddsTheConfigOnlyAtPositionThree() {
        storeConfig(3)
        // position_id "3", a string, adds the cloud game flag, the game id and the whole config as
        // a string.
        sendPayWebLog(hashMapOf("position_id" to "3"), LogViewModel(), "pay_web", 1)
        val atThree = awaitEvent().params
        assertEquals(true, atThree["isCloudGame"])
        assertEquals(12.0, atThree["game_id"])
        assertTrue((atThree["currentConnectConfig"] as String).contains("host"))
        // Position 1, given as a number, sends the params unchanged.
        sendPayWebLog(hashMapOf("position_id" to 1), LogViewModel(), "pay_web", 1)
        assertEquals(mapOf("position_id" to 1.0), awaitEvent().params)
    }

    @Test
    fun envelopedAnswersGiveDataOrAnError() = runBlocking {
        // The server answers user info only for token "tk".
        server.users["tk"] = JsonObject().apply { addProperty("user_id", "u1") }
        SPStaticUtils.put("token", "tk")
        // The flow form unwraps the envelope's data, and the v2 path is read with the plain await
        // form.
        val user = RxHttp.get(ApiUrls.USER_INFO).addHeader("token", "tk").toFlowBaseResultResponse<Map<String, String>>().toList()
        assertEquals("u1", user.single()["user_id"])
        val v2 = RxHttp.get("${server.url}/api/v2/user/info").addHeader("token", "tk").toAwaitResponse<Map<String, String>>().await()
        assertEquals("u1", v2["user_id"])
        // Without the token header the request is refused, and the server's message becomes the
        // IOException's message.
        val refused = runCatching { RxHttp.get(ApiUrls.USER_INFO).toAwaitBaseResultResponse<Any>().await() }
        assertEquals("not signed in", (refused.exceptionOrNull() as IOException).message)
        val refusedV2 = runCatching { RxHttp.get("${server.url}/api/v2/user/info").toFlowBaseResultV2Response<Any>().toList() }
        assertTrue(refusedV2.exceptionOrNull() is IOException)
        // A bare response whose body has a code but no message; the parser must still throw an
        // ApiException carrying code 7.
        val noMessage = Response.Builder().request(Request.Builder().url(server.url).build()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("""{"code":7}""".toResponseBody()).build()
        assertEquals(7, (runCatching { object : BaseResultResponseParser<Any>() {}.onParse(noMessage) }.exceptionOrNull() as ApiException).code)
        sendPayLog(0)
        // The log endpoint lists the received events, and awaitList and awaitResult both read it
        // as a list of maps.
        val events = RxHttp.get("${server.url}/log/events").awaitList<Map<String, Any>>()
        assertEquals("pay", events.single()["name"])
        assertEquals(0.0, RxHttp.get("${server.url}/log/events").awaitResult<List<Map<String, Any>>>()[0]["status"])
    }

    @Test
    fun uploadProgressIsForwarded() = runBlocking {
        // 200,000 bytes, each byte being its index truncated to a byte.
        val file = File.createTempFile("upload", ".bin").apply { writeBytes(ByteArray(200_000) { it.toByte() }) }
        val ticks = mutableListOf<Int>()
        val answer = RxHttp.postForm("${server.url}/api/upload").add("file", file)
            .toFlowBaseResultResponse<Map<String, Double>>(capacity = 64) { ticks += it.progress }.toList().single()
        assertTrue(answer["size"]!! > 200_000)
        assertEquals(100, ticks.last())
        val v2 = RxHttp.postForm("${server.url}/api/v2/upload").add("file", file)
            .toFlowBaseResultV2ResponseProgress<Map<String, Double>>(capacity = 64).toList()
        // The v2 progress flow ends with a completed item, preceded by at least one progress item.
        assertTrue(v2.last().isCompleted && v2.dropLast(1).isNotEmpty())
    }
}
