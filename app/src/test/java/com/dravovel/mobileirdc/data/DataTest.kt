/*
 * Checks the Room database reached through AppDatabase.getInstance, along with the beans and
 * converters around it, under Robolectric. DAO tests insert, read, update and delete rows and
 * assert counts or fields, including the join of the current connection config with its game and a
 * Flow read through runBlocking. Other tests cover Parcelable round trips, JSON list converters
 * given null or broken input, result envelopes, random queue users, how a server choice fills
 * CurrentConnectConfig, and the item types and equality of list beans. Fixtures are parsed from
 * JSON with Gson, so server() only varies its three switch fields.
 */
package com.dravovel.mobileirdc.data

import android.os.Parcel
import android.os.Parcelable
import app.db.CurrentConnectConfig
import app.db.TitleContextListConverter
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.common.RandomUserFactory
import com.dravovel.mobileirdc.data.common.UserTimeChecker
import com.dravovel.mobileirdc.data.model.bean.*
import com.dravovel.mobileirdc.data.model.bean.db.*
import com.dravovel.mobileirdc.data.model.bean.v2.*
import com.dravovel.mobileirdc.ext.applyReconnectConfig
import com.dravovel.mobileirdc.ext.applyServerConfig
import com.google.gson.Gson
import converter.GameTagListConverter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DataTest {
    /**
     * A getter rather than a field, so each use calls getInstance again.
     */
    private val db get() = AppDatabase.getInstance()
    private inline fun <reified T> json(s: String): T = Gson().fromJson(s, T::class.java)

    /**
     * Every fixture server has id 7, a room IP list and backup addresses; only the three switch
     * arguments change, and connectConfigFromServerChoice depends on which of them is set.
     */
    private fun server(tecent: Int, easy: Int, kaoPu: Int) = json<ServerListBean>(
        """{"id":7,"name":"r","room_ip":["1.1.1.1"],"status":1,"app_link_ip":"a","Busy":0,"webrtc_addr":"w",
        "ws_addr":"ws","wss_addr":"wss","webrtc_bak_addr":"wb","ws_bak_addr":"wsb","wss_bak_addr":"wssb",
        "tecent_switch":$tecent,"mobile_game_switch":0,"app_speed_addr":"s","app_speed_bak_addr":"sb",
        "tencent_cloud_key":"k","tencent_cloud_group":"g","coturn":"c","custom_field":"f",
        "easyplayer_game_switch":$easy,"kaopuyun_switch":$kaoPu}"""
    )

    /**
     * The parcel has to be rewound to position 0 after writing, or createFromParcel would start
     * reading at the end of the data; it is recycled once the copy is built.
     */
    private fun <T : Parcelable> roundTrip(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        value.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)
        return creator.createFromParcel(parcel).also { parcel.recycle() }
    }

    @Test
    fun connectionConfigRoundTripAndJoinWithGame() {
        val dao = db.currentConnectConfigDao()
        val config = CurrentConnectConfig().apply {
            gameId = 12; status = 3; platformType = PlatformType.KAO_PU_PLAYER_CLOUD_GAME
            dispatchData = DispatchData("d", "addr", "bak")
            connectionInfo = com.timmy.mylibrary.TurnServerInfo().apply { url = "turn:x"; user = "u"; pass = "p" }
            cloudExtra = KaoPuCloudExtra().apply { kaoPuSession = "s"; kaoPuToken = "t" }
        }
        dao.insert(config)
        val read = dao.getConfig()!!
        assertEquals(PlatformType.KAO_PU_PLAYER_CLOUD_GAME, read.platformType)
        assertEquals(3, read.status)
        // Status 3 is expected to count as active, while status 2, set further down, is not.
        assertTrue(read.isActive)
        assertEquals("bak", read.dispatchData!!.dispatchAddressBackUp)
        assertEquals("p", read.connectionInfo!!.pass)
        assertEquals("t", read.cloudExtra!!.kaoPuToken)
        // The join with a game returns null until a SpareadGame with the same gameId 12 exists.
        assertNull(dao.getConfigWithGame())
        db.spareadGameDao().insertAll(SpareadGame(gameId = 12, name = "Game", gameTags = listOf(GameTag(1, "rpg"))))
        val game = dao.getConfigWithGame()!!
        assertEquals("Game", game.name)
        assertEquals("rpg", game.gameTags[0].name)
        read.status = 2
        dao.update(read)
        assertFalse(dao.getAllConfigs().single().isActive)
        // delete reports the number of rows removed, here the single config.
        assertEquals(1, dao.delete())
        assertNull(dao.getConfig())
    }

    @Test
    fun userInfoAndEntitlement() = runBlocking {
        val dao = db.userInfoDao()
        assertNull(dao.getUserInfoSnapshot())
        // With no user row, both entitlement checks are expected to be false.
        assertFalse(UserTimeChecker.hasFreeTime())
        dao.insert(UserInfoData(userId = "u1", freeTime = 60L, vipTime = 0))
        assertTrue(UserTimeChecker.hasFreeTime())
        assertFalse(UserTimeChecker.hasVipTime())
        // Inserting u1 again with vipTime 5 is expected to take effect: hasVipTime turns true and
        // the observed row reports 5.
        dao.insert(UserInfoData(userId = "u1", freeTime = 0L, vipTime = 5))
        assertTrue(UserTimeChecker.hasVipTime())
        assertEquals(5, dao.observeUserInfo().first()!!.vipTime)
        assertEquals("u1", dao.getUserInfo().userId)
        dao.delete()
        // After the delete, the Flow's first value is null.
        assertNull(dao.observeUserInfo().first())
    }

    @Test
    fun catalogueTables() {
        db.spareadGameDao().insertAll(SpareadGame(gameId = 1, name = "a"))
        db.spareadGameDao().updateGame(SpareadGame(gameId = 1, name = "b"))
        assertEquals("b", db.spareadGameDao().findByGameId(1)!!.name)
        // deleteByGameId returns the number of rows it removed.
        assertEquals(1, db.spareadGameDao().deleteByGameId(1))
        val versions = db.gameVersionInfoDao()
        versions.insert(GameVersionInfo(gameLibraryId = 4, configId = 2, gameId = 1), GameVersionInfo(gameLibraryId = 5, configId = 2, gameId = 1))
        assertEquals(2, versions.findByConfigId(2).size)
        // Removing library 4 leaves only library 5 for game 1.
        assertEquals(1, versions.deleteByLibraryId(4))
        assertEquals(5, versions.findByGameId(1).single().gameLibraryId)
        db.serverRoomConfigDao().insertAll(server(0, 0, 0))
        assertEquals(listOf("1.1.1.1"), db.serverRoomConfigDao().findByRoomId(7)!!.roomIp)
        db.machineListConfigDao().insertAll(MachineListConfig(3, "m", 1))
        db.machineListConfigDao().update(MachineListConfig(3, "n", 1))
        assertEquals("n", db.machineListConfigDao().findByConfigId(3)!!.name)
        // Both rows with gameId 9 are kept, so gameId does not act as a unique key in this table.
        db.beginnerGuideGameDao().insert(listOf(BeginnerGuideGameData(gameId = 9), BeginnerGuideGameData(gameId = 9)))
        assertEquals(2, db.beginnerGuideGameDao().findByGameId(9)!!.size)
        db.advertPictureDao().insert(AdvertPictureBean(1, "t", "ad", 1, "l", "p", 1))
        assertEquals("ad", db.advertPictureDao().getAdvertPicture().name)
    }

    @Test
    fun perGameSettingsTables() {
        db.currentlyKeyboardModeDao().insertMode(CurrentlyKeyboardModeData(5, 1))
        db.currentlyKeyboardModeDao().updateMode(CurrentlyKeyboardModeData(5, 2))
        assertEquals(2, db.currentlyKeyboardModeDao().findByGameId(5)!!.mode)
        db.gameLoginModeDao().insertLoginMode(GameLoginModeData("5", 3))
        // Deleting by game id leaves nothing for findByGameId to return.
        db.gameLoginModeDao().deleteByGameId("5")
        assertNull(db.gameLoginModeDao().findByGameId("5"))
        db.gameFeedbackDao().insertFeedback(GameFeedbackData("5", 1))
        assertEquals(1L, db.gameFeedbackDao().findByGameId("5")!!.time)
        db.gameFileUpdateDao().insertFileUpdate(GameFileUpdateData(5, "1.0", 1))
        assertEquals("1.0", db.gameFileUpdateDao().findByGameId(5)!!.version)
        db.gamePromotionShowDao().insertPromotion(GamePromotionShowData(5, 9))
        assertEquals(9L, db.gamePromotionShowDao().findByGameId(5)!!.showTime)
        db.gameWelfareStatusDao().insert(GameWelfareStatusData(5, 1))
        db.gameWelfareStatusDao().delete(5)
        assertNull(db.gameWelfareStatusDao().findByGameId(5))
        db.downloadInfoDao().insert(DownloadInfo(5, "u", "p", 50))
        assertEquals(50, db.downloadInfoDao().findByGameId(5)!!.progress)
        db.modifierDataConfigDao().insert(ModifierDataConfig("c", listOf(com.dravovel.mobileirdc.ui.fragment.Modifier("hp", 1))))
        assertEquals("hp", db.modifierDataConfigDao().findByConnectId("c")!!.modifiers[0].name)
    }

    @Test
    fun speedUpStateHasOneActiveGame() {
        val dao = db.mobileGameSpeedDao()
        dao.insert(MobileGameSpeedData(1, "a", 0))
        dao.insert(MobileGameSpeedData(2, "b", 0))
        // updateState returns the number of rows changed, and only game 2 becomes active.
        assertEquals(1, dao.updateState(2, 1))
        assertEquals(2, dao.findActive().speedGameId)
        // resetAllStates counts both rows, including the one that was already inactive.
        assertEquals(2, dao.resetAllStates())
        assertNull(dao.findActive() as MobileGameSpeedData?)
        dao.delete(1)
        assertEquals("b", dao.findById(2).name)
    }

    @Test
    fun assistantAccountsMostRecentFirst() {
        val dao = db.assistantAccountDao()
        // insertAccount returns the new row's id, which is used later for findById and deleteById.
        val old = dao.insertAccount(AssistantAccountData(account = "old", useTime = 1))
        dao.insertAccount(AssistantAccountData(account = "new", gameId = "5", useTime = 2))
        // Recent accounts come back with the highest useTime first.
        assertEquals(listOf("new", "old"), dao.getRecentAccounts().map { it.account })
        // Raising the old account's useTime to 3 moves it to the front of getAllAccounts.
        dao.updateAccount(dao.findById(old)!!.copy(useTime = 3))
        assertEquals("old", dao.getAllAccounts().first().account)
        dao.deleteById(old)
        assertEquals(1, dao.getAllAccounts().size)
        dao.insertAccount(AssistantAccountData(account = "other", gameId = "6", useTime = 4))
        // findByGameId filters on gameId, so other was added under a different game to show it is
        // left out.
        assertEquals(listOf("new"), dao.findByGameId("5").map { it.account })
    }

    @Test
    fun listConvertersOnNullAndBadJson() {
        // Null input and broken JSON both give an empty list rather than an exception.
        assertEquals(emptyList<String>(), StringListConverter().stringToList(null))
        assertEquals(emptyList<String>(), StringListConverter().stringToList("{bad"))
        assertEquals(listOf("a"), StringListConverter().stringToList(StringListConverter().listToString(listOf("a"))))
        assertTrue(TitleContextListConverter().fromJson("not json").isEmpty())
        assertEquals("t", TitleContextListConverter().fromJson(TitleContextListConverter().toJson(listOf(TitleContext("t", "c"))))[0].title)
        assertTrue(app.db.ModifierListConverter().fromJson(null).isEmpty())
        assertTrue(GameTagListConverter().fromString("[1,").isEmpty())
        assertTrue(converter.AppToolListConverter().fromString(null).isEmpty())
        assertEquals("x", converter.GameTypeListConverter().let { it.fromString(it.toString(listOf(GameType(1, "x")))) }[0].name)
    }

    @Test
    fun beansSurviveAParcel() {
        val list = GameListData(1, 2, 3, listOf(Game(4, "g", score = "9.5")), "n", 0, "h", listOf(TitleContext("t", "c")))
        assertEquals(list, roundTrip(list, GameListData.CREATOR))
        // Null lists must survive the parcel as null, not as empty lists, for the copy to compare
        // equal.
        val noLists = list.copy(gameList = null, titleContext = null)
        assertEquals(noLists, roundTrip(noLists, GameListData.CREATOR))
        val machine = MachineDataBean(3, "m", 1, listOf(server(1, 0, 0)), MachineListConfig(3, "c", 1))
        assertEquals(machine, roundTrip(machine, MachineDataBean.CREATOR))
        val module = SpareadRecordListData.SpareadRecord.SpareadModule(2, 1, "m", 2)
        val booking = NewGameBooking(1, listOf("a"), "l", "n", "o", 1, 2, module, 3, 4, "p", "v")
        assertEquals(booking, roundTrip(booking, NewGameBooking.CREATOR))
    }

    @Test
    fun envelopeSucceedsOnlyOnCodeZero() {
        // Only code 0 counts as success.
        assertTrue(BaseResult(0, "ok", "", 1).isSucces())
        assertFalse(BaseResult(401, "no", "", 1).isSucces())
        // The v2 envelope reads capitalised JSON keys, treats Code 3 as failure and returns
        // Message as its response message.
        val v2 = json<BaseResultV2<String>>("""{"Code":3,"Message":"m","Info":"i","Data":"d"}""")
        assertFalse(v2.isSucces())
        assertEquals("m", v2.getResponseMsg())
    }

    @Test
    fun tenDistinctQueueUsers() {
        val users = RandomUserFactory.generateRandomUsers()
        // The ten generated users must have distinct names, icons taken from iconUrls and
        // non-empty tags.
        assertEquals(10, users.map { it.name }.toSet().size)
        assertTrue(users.all { it.icon in RandomUserFactory.iconUrls && it.tag.isNotEmpty() })
    }

    @Test
    fun connectConfigFromServerChoice() {
        val state = CloudGameReconnectState(configId = 2, gameId = 8, roomId = 7, isCloudGame = 1)
        // The first, second and third switch arguments are checked in that order, and the first
        // one set decides the platform type; with all three off, the fourth expected type is used.
        val picks = listOf(server(1, 1, 1), server(0, 1, 1), server(0, 0, 1), server(0, 0, 0)).map {
            CurrentConnectConfig().apply { applyReconnectConfig(state, it) }
        }
        assertEquals(
            listOf(PlatformType.TENCENT_CLOUD_GAME, PlatformType.EASY_PLAYER_CLOUD_GAME, PlatformType.KAO_PU_PLAYER_CLOUD_GAME, PlatformType.BUKA_CLOUD_GAME),
            picks.map { it.platformType }
        )
        // Reconnecting to a cloud game marks the config as a reconnect and active, copies gameId 8
        // from the state, and takes the backup WebSocket address from ws_bak_addr.
        assertTrue(picks[0].isReconnect && picks[0].isActive && picks[0].gameId == 8 && picks[0].irdcWsAddressBackup == "wsb")
        // With isCloudGame 0 the platform stays UN_KNOW, the gameId already set (1) is kept
        // instead of being replaced by 8, and the config is not active.
        val pc = CurrentConnectConfig().apply { gameId = 1; applyReconnectConfig(state.copy(isCloudGame = 0), server(1, 0, 0)) }
        assertEquals(PlatformType.UN_KNOW, pc.platformType)
        assertEquals(1, pc.gameId)
        assertFalse(pc.isActive)
        // Choosing a server directly with the first switch on gives a different platform type than
        // reconnecting, and serverRoomId comes from the server id 7.
        val chosen = CurrentConnectConfig().apply { applyServerConfig(server(1, 0, 0)) }
        assertEquals(PlatformType.BUKA_CLOUD_PC, chosen.platformType)
        assertEquals(7, chosen.serverRoomId)
    }

    @Test
    fun listItemTypesAndEquality() {
        val rank = """{"index":%d,"VipTime":0}"""
        // Rank index 3 gives item type 1 and index 4 gives item type 2.
        assertEquals(1, json<UserRankData>(rank.format(3)).itemType)
        assertEquals(2, json<UserRankData>(rank.format(4)).itemType)
        // The item type of UseCardData mirrors its kind field.
        assertEquals(5, json<UseCardData>("""{"kind":5}""").itemType)
        val a = json<GameEvaluateBean>("""{"id":1,"game_id":2,"game_name":"g","praiseNum":1,"itemType":1}""")
        val b = json<GameEvaluateBean>("""{"id":1,"game_id":2,"game_name":"g","praiseNum":9,"itemType":2}""")
        // Evaluations compare equal and hash alike when only praiseNum and itemType differ, but a
        // different id makes them unequal.
        assertEquals(a, b)
        assertEquals(a.hashCode(), b.hashCode())
        assertNotEquals(a, json<GameEvaluateBean>("""{"id":2,"game_id":2,"game_name":"g"}"""))
        assertEquals(KeyboardCategoryBean("t", 1, 2, "n", 3), KeyboardCategoryBean("t", 1, 2, "n", 3))
        // KeyboardCategoryBean compares every constructor field, so changing only the last one
        // makes the beans unequal.
        assertNotEquals(KeyboardCategoryBean("t", 1, 2, "n", 3), KeyboardCategoryBean("t", 1, 2, "n", 4))
    }
}
