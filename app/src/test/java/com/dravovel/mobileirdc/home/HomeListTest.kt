/*
 * Exercises the home feed under Robolectric, first end to end: records are fed to a BackendServer,
 * MainActivity loads them into its binder adapter, and the test inspects the laid-out rows, the
 * toasts and the reported events. The other tests drive single pieces directly: item binders, the
 * banner page adapter, the ad binder and ExposureHelper. recordJson and record build the same
 * record shape, either as raw JSON for the server or as a parsed SpareadRecord. Rows are always
 * reached through itemAt, because a RecyclerView holds holders only for laid-out positions.
 */
package com.dravovel.mobileirdc.home

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.*
import com.dravovel.mobileirdc.data.network.ApiUrls
import com.dravovel.mobileirdc.ext.SpareadRecordIndexComparator
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.*
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple10ItemBinderBannerLayout
import com.dravovel.mobileirdc.ui.view.HomeCloudGameOftenLayout
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureType
import com.google.gson.Gson
import com.google.gson.JsonObject
import java.time.Duration
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HomeListTest {
    /**
     * JUnit creates a new instance for each test method, so each test gets its own started server,
     * and stop() shuts it down afterwards.
     */
    private val server = BackendServer().start()

    @After
    fun stop() = server.stop()

    /**
     * The main looper is paused under Robolectric, so queued UI work runs only when idleFor
     * advances it; the default 0 runs just what is already due.
     */
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Module id and type go into sparead_module_info, which is what the feed uses to pick a
     * binder. extra is pasted raw after that object, so it must begin with a comma, as in
     * ",\"show_kind\":2". sparead defaults to ten times the id, so record 3 gets sparead_id 30.
     */
    private fun recordJson(id: Int, module: Int, type: Int, index: Int = 0, name: String = "游戏$id", nameSwitch: Int = 2, extra: String = "", sparead: Int = id * 10) =
        Gson().fromJson("""{"id":$id,"sparead_id":$sparead,"sparead_model_id":$module,"index":$index,"tag":"热门","game_info":"简介$id",
            "game":{"id":$id,"name":"$name","logo":"","score":"4.26","high_config_area_flag":1,"clear_time":"12"},
            "sparead_module_info":{"id":$module,"type":$type,"name":"模块$module","name_switch":$nameSwitch}$extra}""", JsonObject::class.java)

    /**
     * Same shape parsed by Gson into a SpareadRecord, with name_switch left at 2 and sparead at id
     * * 10.
     */
    private fun record(id: Int, module: Int = 1, type: Int = 1, index: Int = 0, extra: String = "") =
        Gson().fromJson(recordJson(id, module, type, index, extra = extra), SpareadRecord::class.java)

    /**
     * scrollToPosition only requests a layout; idling runs it so the holder exists. The !! fails
     * the test if the position was not laid out, and the cast is unchecked, so a wrong T surfaces
     * as a ClassCastException where the caller uses the result.
     */
    private fun <T : View> RecyclerView.itemAt(position: Int): T {
        scrollToPosition(position)
        idle()
        @Suppress("UNCHECKED_CAST")
        return findViewHolderForAdapterPosition(position)!!.itemView as T
    }

    @Test
    fun launcherShowsTheBackendsModulesThroughTheirBinders() {
        // BASE_URL is global, so each test that talks to a server points it at its own.
        ApiUrls.BASE_URL = server.url
        // A stored user is needed before exposures get recorded (see the exposure test), and the
        // final isRecentlyExposed(2) check relies on that.
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "u1"))
        // Exposure marks left by earlier tests would otherwise satisfy the last assertion without
        // this run.
        ExposureHelper.getInstance().clearCache()
        // Module 1 is type 1 with two records, module 2 is type 7, then types 14, 3 and 5, and
        // module 6 has type 99, which the expected item list leaves out. Record 2 is given sparead
        // 10, so both module 1 records share record 1's default sparead_id.
        server.homeRecords += listOf(
            recordJson(1, 1, 1, index = 1), recordJson(2, 1, 1, index = 2, extra = ",\"show_kind\":2", sparead = 10),
            recordJson(3, 2, 7), recordJson(4, 2, 7, nameSwitch = 2),
            recordJson(5, 3, 14), recordJson(6, 4, 3), recordJson(7, 5, 5, name = "新手游戏"), recordJson(8, 6, 99)
        )
        // setup() drives the activity through create, start, resume and visible, which starts the
        // home request.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10000
        // The home answer arrives asynchronously. Each pass runs posted UI work and sleeps
        // briefly, and the loop gives up after 10 seconds, so a missing answer fails at the assert
        // instead of hanging.
        while (home.adapter.data.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        val types = home.adapter.data.map { it::class.java }
        // One item per module, in module order; the type 99 record yields no item.
        assertEquals(listOf(CloudGameMultiple1Data::class.java, CloudGameMultiple7Data::class.java, CloudGameMultiple14Data::class.java,
            HomeCloudGameOftenData::class.java, HomeCloudBeginnerGuideGameData::class.java), types)
        // Index descending puts record 2 (index 2) ahead of record 1 (index 1).
        assertEquals(listOf(2, 1), (home.adapter.data[0] as CloudGameMultiple1Data).spareadModuleGame.map { it.id })
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        val banner = list.itemAt<View>(0)
        assertEquals("模块1", banner.findViewById<TextView>(R.id.tv_title).text)
        // The indicator shows because this banner has two records; a one-record banner hides it in
        // bannerAndGalleryModulesFollowTheirRules.
        assertEquals(View.VISIBLE, banner.findViewById<View>(R.id.indicator).visibility)
        val gallery = list.itemAt<View>(1)
        assertEquals("模块2", gallery.findViewById<TextView>(R.id.module_name_text_view).text)
        val grid = list.itemAt<View>(2).findViewById<RecyclerView>(R.id.recycler_view)
        // The grid is a nested RecyclerView that needs its own layout pass before its holders
        // exist.
        idle()
        // Clicking a grid cell toasts that record's game name, here "游戏5" from record 5.
        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals("游戏5", ShadowToast.getTextOfLatestToast())
        val often = list.itemAt<HomeCloudGameOftenLayout>(3)
        often.getChildAt(0).performClick()
        assertEquals("游戏6", ShadowToast.getTextOfLatestToast())
        val guide = list.itemAt<View>(4)
        assertEquals("新手游戏", guide.findViewById<TextView>(R.id.text_game_name_1).text)
        val shows = System.currentTimeMillis() + 5000
        // game_show events are posted asynchronously, so wait up to 5 seconds for two of them.
        while (server.events.count { it.name == "game_show" } < 2 && System.currentTimeMillis() < shows) { idle(); Thread.sleep(10) }
        // The set expects exactly modules 1 and 2, the banner and the gallery. The param values
        // arrive as Double, hence 1.0 and 2.0.
        assertEquals(setOf(1.0, 2.0), server.events.filter { it.name == "game_show" }.map { it.params["spareadModelId"] }.toSet())
        // This holds only because a user was inserted before loading.
        assertTrue(ExposureHelper.getInstance().isRecentlyExposed(2))
    }

    @Test
    fun homeWithoutBannerOrGalleryReportsNoGameShow() {
        ApiUrls.BASE_URL = server.url
        // Only a type 14 and a type 3 module, neither of which reported game_show in the test
        // above.
        server.homeRecords += listOf(recordJson(5, 3, 14), recordJson(6, 4, 3))
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val end = System.currentTimeMillis() + 10000
        while (home.adapter.data.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        // After the feed appears, about 300 ms more of idling gives any stray game_show time to
        // arrive before asserting that none did.
        repeat(30) { idle(); Thread.sleep(10) }
        assertEquals(2, home.adapter.data.size)
        assertTrue(server.events.none { it.name == "game_show" })
    }

    @Test
    fun bannerAndGalleryModulesFollowTheirRules() {
        // No BASE_URL is needed here: the binders are driven directly and report to the local
        // listener.
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val shown = mutableListOf<String>()
        // One object implements both listener interfaces, so every click and show from either
        // binder lands in shown as a string, and the asserts pop these in order.
        val listener = object : CloudGameMultiple1ItemBinder.ClickListener, CloudGameMultiple7ItemBinder.CloudGameMultiple7ClickListener {
            override fun onRecordClick(spareadRecord: SpareadRecord) { shown += "click ${spareadRecord.id}" }
            override fun onGameShow(spareadId: Int, spareadModelId: Int, gameIds: List<Int>, gameNames: List<String>) { shown += "show $spareadId $gameIds" }
        }
        val bannerBinder = CloudGameMultiple1ItemBinder(home, listener)
        val galleryBinder = CloudGameMultiple7ItemBinder(listener)
        // Before anything is bound, the banner binder still reports, with sparead 0 and no games.
        bannerBinder.reportGameShow()
        assertEquals("show 0 []", shown.removeAt(0))
        // Binders are keyed by data class, so each data type is bound by its own binder.
        val adapter = com.chad.library.adapter.base.BaseBinderAdapter()
            .addItemBinder(CloudGameMultiple1Data::class.java, bannerBinder).addItemBinder(CloudGameMultiple7Data::class.java, galleryBinder)
        val list = RecyclerView(home).apply { layoutManager = androidx.recyclerview.widget.LinearLayoutManager(home); this.adapter = adapter }
        home.setContentView(list)
        val module = record(1).spareadModule
        // nameSwitch 1 instead of the default 2.
        val hidden = module.copy(nameSwitch = 1)
        // The first banner has one record and last argument 1, the second has records 1 and 3 and
        // last argument 0, and the gallery has records 4 and 5.
        adapter.setList(listOf(CloudGameMultiple1Data(hidden, listOf(record(9)), 1), CloudGameMultiple1Data(hidden, listOf(record(1), record(3)), 0),
            CloudGameMultiple7Data(hidden, listOf(record(4), record(5)))))
        val single = list.itemAt<View>(0)
        // With one record there is no indicator, and with last argument 1 the title is hidden too.
        assertEquals(View.GONE, single.findViewById<View>(R.id.indicator).visibility)
        assertEquals(View.GONE, single.findViewById<View>(R.id.tv_title).visibility)
        val first = list.itemAt<View>(1)
        // With last argument 0 the title shows despite nameSwitch 1.
        assertEquals(View.VISIBLE to "模块1", first.findViewById<View>(R.id.tv_title).visibility to first.findViewById<TextView>(R.id.tv_title).text.toString())
        bannerBinder.reportGameShow()
        // This report follows binding the two-record banner: game ids 1 and 3, and sparead 30,
        // which is record 3's default of 3 * 10.
        assertEquals("show 30 [1, 3]", shown.removeAt(0))
        val gallery = list.itemAt<View>(2)
        // The gallery name follows nameSwitch 1 and is hidden.
        assertEquals(View.GONE, gallery.findViewById<View>(R.id.module_name_text_view).visibility)
        val galleryList = gallery.findViewById<RecyclerView>(R.id.gallery_recycler_view)
        idle()
        // The click target is the content view inside the gallery cell, not the cell itself; it
        // reports record 5.
        galleryList.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.content).performClick()
        assertEquals("click 5", shown.removeAt(0))
        galleryBinder.reportGameShow()
        // Sparead 50 is record 5's default of 5 * 10.
        assertEquals("show 50 [4, 5]", shown.removeAt(0))
    }

    @Test
    fun bannerPageShowsRatingLabelsAndKind() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The adapter is used without a pager: holders are created and bound by hand, with an
        // empty data list.
        val adapter = CloudGameMultiple10ItemBinderBannerAdapter(emptyList())
        val holder = adapter.onCreateHolder(FrameLayout(home), 0)
        adapter.onBindView(holder, record(7), 0, 1)
        // Score "4.26" is shown rounded to one decimal, as "4.3", at the end of the type text.
        assertTrue(holder.gameType.text.toString().endsWith("4.3"))
        // high_config_area_flag 1 gives the "高配" label, and flag 2 below gives "VIP".
        assertEquals(View.VISIBLE to "高配", holder.vipLabelTextView.visibility to holder.vipLabelTextView.text.toString())
        assertEquals("热门", holder.accountLabelTextView.text)
        assertEquals(View.VISIBLE, holder.orientationView.visibility)
        val exposure = (holder.itemView as CloudGameMultiple10ItemBinderBannerLayout).exposureData!!
        // The page layout carries exposure data keyed by the record id, 7, as a module exposure.
        assertEquals(7 to ExposureType.module, exposure.id to exposure.type)
        // Rebinding the same holder with an empty tag, flag 2, the unparsable score "x" and
        // show_kind 2. The asserts below check that the earlier state is replaced, not kept.
        adapter.onBindView(holder, record(8, extra = ""","show_kind":2""").copy(tag = "", game = record(8).game.copy(highConfigAreaFlag = 2, score = "x")), 0, 1)
        assertEquals("VIP", holder.vipLabelTextView.text)
        assertEquals(View.GONE, holder.accountLabelTextView.visibility)
        // With show_kind 2 the orientation view is gone, while the online-user layout is only
        // invisible, so it keeps its space.
        assertEquals(View.GONE to View.INVISIBLE, holder.orientationView.visibility to holder.gameOnlineUserLayout.visibility)
    }

    @Test
    fun beginnerGuideCardAndDislikedAd() {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Three guide games with ids 1 to 3, named 新手1 to 新手3.
        val games = (1..3).map { recentgame.BeginnerGuideGameData2(it.toLong(), gameInfo = recentgame.BeginnerGuideGameData2.GameInfo("新手$it", "")) }
        var dislike: TTAdDislike.DislikeInteractionCallback? = null
        // The fake ad captures the dislike callback that the binder registers, so the test can
        // trigger a dislike later.
        val ad = CloudGameTTNativeExpressAdData(object : TTNativeExpressAd {
            override val expressAdView = TextView(home).apply { text = "广告" }
            override fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) { dislike = callback }
            override fun destroy() {}
        })
        home.adapter.setList(listOf(HomeCloudBeginnerGuideGameData(games.toMutableList()), ad))
        // The ad binder is looked up through position 1's view type, so it is the same binder the
        // adapter uses.
        val binder = home.adapter.getItemBinder(home.adapter.getItemViewType(1)) as CloudGameAdBinder
        val list = home.findViewById<RecyclerView>(R.id.home_list)
        val card = list.itemAt<View>(0)
        assertEquals(listOf("新手1", "新手2", "新手3"), listOf(R.id.text_game_name_1, R.id.text_game_name_2, R.id.text_game_name_3).map { card.findViewById<TextView>(it).text.toString() })
        card.findViewById<View>(R.id.iv_game_often_2).performClick()
        // Clicking the second icon toasts the second game's name.
        assertEquals("新手2", ShadowToast.getTextOfLatestToast())
        // The report below needs the server, so the URL is set just before it.
        ApiUrls.BASE_URL = server.url
        home.guideBinder.reportSelectedGames()
        val end = System.currentTimeMillis() + 5000
        while (server.events.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        // Exactly one event, carrying all three ids and names in order, with the ids as Double.
        assertEquals(listOf(1.0, 2.0, 3.0) to listOf("新手1", "新手2", "新手3"), server.events.single().params.let { it["gameIds"] to it["gameNames"] })
        val adCell = list.itemAt<FrameLayout>(1).findViewById<FrameLayout>(R.id.layout_tt_native_express_ad)
        assertEquals("广告", (adCell.getChildAt(0) as TextView).text)
        // Choosing a dislike reason removes the ad from the adapter, leaving only the guide card.
        dislike!!.onSelected(0, "不感兴趣", false)
        idle()
        assertEquals(1, home.adapter.data.size)
        assertFalse(home.adapter.data.contains(ad))
        // Each holder shows and destroys its own ad.
        val destroyed = mutableListOf<String>()
        // Builds an ad whose destroy() records its name.
        fun ad(name: String) = CloudGameTTNativeExpressAdData(object : TTNativeExpressAd {
            override val expressAdView = TextView(home).apply { text = name }
            override fun setDislikeCallback(activity: Activity, callback: TTAdDislike.DislikeInteractionCallback) {}
            override fun destroy() { destroyed += name }
        })
        val first = binder.onCreateViewHolder(list, 0).also { binder.convert(it, ad("A")) }
        binder.convert(binder.onCreateViewHolder(list, 0), ad("B"))
        // Detaching a holder destroys only the ad it showed: A, not B.
        binder.onViewDetachedFromWindow(first)
        assertEquals(listOf("A"), destroyed)
        binder.convert(first, ad("C"))
        val cell = first.getView<FrameLayout>(R.id.layout_tt_native_express_ad)
        // The cell holds only C, so rebinding removes the old ad view before adding the new one.
        assertEquals(listOf("C"), (0 until cell.childCount).map { (cell.getChildAt(it) as TextView).text.toString() })
    }

    @Test
    fun exposureIsCountedPerSpareadAndAdsAreKeptADay() {
        val helper = ExposureHelper.getInstance()
        // The helper and its store outlive a test.
        helper.clearCache()
        // Records 1 and 2 carry sparead_id 10 and 20 by default.
        helper.loadRecords(listOf(record(1), record(2)))
        helper.switchSparead(10)
        // No user is stored yet, so this exposure leaves id 1 unmarked.
        helper.onExposure(helper.createExposureData(2, 1, "广告"), true)
        assertFalse(helper.isRecentlyExposed(1))
        AppDatabase.getInstance().userInfoDao().insert(UserInfoData(userId = "u1"))
        helper.onExposure(helper.createExposureData(2, 1, "广告"), true)
        // After a user is inserted, the same exposure marks id 1.
        assertTrue(helper.isRecentlyExposed(1))
        helper.onExposure(helper.createExposureData(2, 2, "广告"), true)
        // With these arguments, onExposure leaves id 2 unmarked, while recordExposureEventOfKind
        // with the same arguments marks it.
        assertFalse(helper.isRecentlyExposed(2))
        helper.recordExposureEventOfKind(2, 2, "广告")
        assertTrue(helper.isRecentlyExposed(2))
        // Backdating the stored time by 25 hours (90,000,000 ms) puts it past one day, so id 2 no
        // longer counts as recent.
        helper.spUtils.put("AD_interaction__2", System.currentTimeMillis() - 25 * 3600 * 1000L)
        assertFalse(helper.isRecentlyExposed(2))
        // clearCache drops id 1's mark as well.
        helper.clearCache()
        assertFalse(helper.isRecentlyExposed(1))
    }

    @Test
    fun recordsSortByIndexDescending() {
        // Indexes 1, 5 and 3 come out as 5, 3, 1.
        assertEquals(listOf(5, 3, 1), listOf(record(1, index = 1), record(5, index = 5), record(3, index = 3)).sortedWith(SpareadRecordIndexComparator()).map { it.index })
    }
}
