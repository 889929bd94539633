/*
 * Fetches the home modules once in onCreate, groups the records by module, and turns each group
 * into the list item its module type calls for; a BaseBinderAdapter then draws each item class
 * with its registered binder. Taps from every binder end in a toast, and games that are shown or
 * chosen become analytics events. Fetches and events run in a MainScope that onDestroy cancels.
 */
package com.dravovel.mobileirdc.ui.activity

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseBinderAdapter
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData.SpareadRecord
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple14Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple1Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple7Data
import com.dravovel.mobileirdc.data.model.entity.CloudGameTTNativeExpressAdData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import com.dravovel.mobileirdc.ext.SpareadRecordIndexComparator
import com.dravovel.mobileirdc.ui.adapter.item_binder.home.*
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import recentgame.BeginnerGuideGameData2

/**
 * The home screen: the backend's home modules, each shown by its item binder (module type 1 a banner,
 * 7 a gallery, 14 a grid, 3 the often-played row, 5 the beginner-guide card). A tapped game shows its
 * name; the games shown and chosen are reported to the backend, and the banner pages' exposures are
 * counted for the loaded records' sparead.
 */
class MainActivity : AppCompatActivity() {

    val adapter = BaseBinderAdapter()
    /**
     * MainScope runs on the main thread, so show can update views right after the fetch;
     * cancelling it in onDestroy stops a late response from touching a finished screen.
     */
    private val scope = MainScope()

    /**
     * One object serves the banner, gallery, grid and often-played binders, so all their taps and
     * game reports share one path.
     */
    private val recordClick = object : CloudGameMultiple1ItemBinder.ClickListener, CloudGameMultiple7ItemBinder.CloudGameMultiple7ClickListener,
        CloudGameMultiple14ItemBinderClick, HomeCloudGameOftenBinder.OnRecordClickListener {
        override fun onRecordClick(spareadRecord: SpareadRecord) = showGame(spareadRecord.game.name)

        override fun onGameShow(spareadId: Int, spareadModelId: Int, gameIds: List<Int>, gameNames: List<String>) =
            report("game_show", mapOf("spareadId" to spareadId, "spareadModelId" to spareadModelId, "gameIds" to gameIds, "gameNames" to gameNames))
    }

    private val guideClick = object : HomeBeginnerGuideGameBinder.OnBeginnerGuideItemClickListener {
        override fun onGameClick(gameData: BeginnerGuideGameData2) = showGame(gameData.gameInfo?.name.orEmpty())

        // Sends the chosen game ids and names, with the index the selection started from, as one
        // beginner_guide_games event.
        override fun onGamesSelected(startedSelectedIndex: Int, requestCode: Int, selectedIds: MutableList<Int>, gameNames: MutableList<String>) =
            report("beginner_guide_games", mapOf("selectedIndex" to startedSelectedIndex, "gameIds" to selectedIds, "gameNames" to gameNames))
    }

    /**
     * These are kept as fields so that show can ask the binders to report their shown games after
     * the list is set.
     */
    val bannerBinder = CloudGameMultiple1ItemBinder(this, recordClick)
    val galleryBinder = CloudGameMultiple7ItemBinder(recordClick)
    val guideBinder = HomeBeginnerGuideGameBinder(guideClick)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        adapter.addItemBinder(CloudGameMultiple1Data::class.java, bannerBinder)
            .addItemBinder(CloudGameMultiple7Data::class.java, galleryBinder)
            .addItemBinder(CloudGameMultiple14Data::class.java, CloudGameMultiple14ItemBinder(recordClick))
            .addItemBinder(HomeCloudGameOftenData::class.java, HomeCloudGameOftenBinder(recordClick))
            .addItemBinder(HomeCloudBeginnerGuideGameData::class.java, guideBinder)
            .addItemBinder(CloudGameTTNativeExpressAdData::class.java, CloudGameAdBinder { adapter.remove(it) })
        val list = findViewById<RecyclerView>(R.id.home_list)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        scope.launch {
            // A failed fetch is ignored, which leaves the list empty with no message.
            runCatching { HttpRequestManger.getInstance().getHomeModules() }.onSuccess { show(it.list) }
        }
    }

    private fun show(records: List<SpareadRecord>) {
        // The exposure helper receives every record, and the first record's sparead is made
        // current, before setList lets any banner page attach and report.
        ExposureHelper.getInstance().loadRecords(records)
        records.firstOrNull()?.let { ExposureHelper.getInstance().switchSparead(it.spareadId) }
        var banners = 0
        // groupBy keeps the order in which module ids first appear, so modules follow the
        // backend's order; inside a module the records are sorted, and the first sorted record
        // supplies the module.
        val items = records.groupBy { it.spareadModule.id }.values.mapNotNull { moduleRecords ->
            val sorted = moduleRecords.sortedWith(SpareadRecordIndexComparator())
            val module = sorted.first().spareadModule
            when (module.type) {
                // Only banner modules advance the counter: the first banner module gets index 0
                // and the second gets 1, whatever other modules lie between them.
                1 -> CloudGameMultiple1Data(module, sorted, banners++)
                7 -> CloudGameMultiple7Data(module, sorted)
                14 -> CloudGameMultiple14Data(sorted)
                3 -> HomeCloudGameOftenData(sorted)
                5 -> HomeCloudBeginnerGuideGameData(sorted.map {
                    BeginnerGuideGameData2(it.game.id.toLong(), gameInfo = BeginnerGuideGameData2.GameInfo(it.game.name, it.game.logo))
                }.toMutableList())
                else -> null
            }
        }
        adapter.setList(items)
        // post runs the reports on a later main-thread pass, after the RecyclerView has received
        // the new list.
        findViewById<RecyclerView>(R.id.home_list).post {
            if (items.any { it is CloudGameMultiple1Data }) bannerBinder.reportGameShow()
            if (items.any { it is CloudGameMultiple7Data }) galleryBinder.reportGameShow()
        }
    }

    private fun showGame(name: String) = Toast.makeText(this, name, Toast.LENGTH_SHORT).show()

    private fun report(event: String, params: Map<String, Any>) {
        // Every event is sent with status 0.
        scope.launch { HttpRequestManger.getInstance().sendEvent(event, 0, params) }
    }

    override fun onDestroy() {
        scope.cancel()
        super.onDestroy()
    }
}
