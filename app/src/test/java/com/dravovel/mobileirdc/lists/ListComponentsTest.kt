/*
 * Checks list-related view helpers under Robolectric, each against views built by hand inside one
 * MainActivity. Review rows are bound through GameEvaluateHelper and GameEvaluateBindings, and the
 * ranking tabs are wired to a ViewPager2 by initTopRanking. GlideImageLoader callbacks, the
 * load-more footer and TextForm's builder are covered too. Reviews are parsed from JSON, so each
 * test sets only the fields it needs. Asynchronous work is awaited by idling the paused main
 * looper, either once or in a polling loop with a deadline.
 */
package com.dravovel.mobileirdc.lists

import android.graphics.Bitmap
import android.graphics.RectF
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.ObservableArrayList
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ApiResponse
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.dravovel.mobileirdc.ext.GameEvaluateBindings
import com.dravovel.mobileirdc.ext.GameEvaluateHelper
import com.dravovel.mobileirdc.ext.initTopRanking
import com.dravovel.mobileirdc.ui.activity.MainActivity
import com.dravovel.mobileirdc.ui.view.GlideImageLoader
import com.dravovel.mobileirdc.ui.view.TopRankingMenuIndicator
import com.dravovel.mobileirdc.ui.view.TopRankingTitleView
import com.google.gson.Gson
import com.skydoves.balloon.TextForm
import imageloader.ImageLoadCallback
import java.io.File
import java.time.Duration
import net.lucode.hackware.magicindicator.MagicIndicator
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import ui.loadmore.SimpleLoadMoreView

@RunWith(RobolectricTestRunner::class)
class ListComponentsTest {
    /**
     * Created per test instance, so each test gets a fresh, resumed activity to host its views.
     */
    private val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    private fun idle(ms: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Fields left out of the JSON keep the bean's defaults.
     */
    private fun review(json: String) = Gson().fromJson(json, GameEvaluateBean::class.java)
    private fun BaseViewHolder.text(id: Int) = getView<TextView>(id).text.toString()
    private fun BaseViewHolder.shown(id: Int) = getView<View>(id).visibility == View.VISIBLE

    @Test
    fun reviewRowsShowTheirAuthorPlayStarsLikesAndReplies() {
        // Inflated with no parent, so the row is bound without being attached to a list.
        val row = BaseViewHolder(LayoutInflater.from(activity).inflate(R.layout.item_game_evaluate, null))
        val reply = """{"username":"管理员","evaluate":"谢谢","user_type":2}"""
        // A thousand identical admin replies exercise the count caps.
        val full = review("""{"username":"玩家","game_name":"原神","game_time":65,"score":"7","praise_num":1200,"is_praise":1,"free_time":3,
            "next":[${List(1000) { reply }.joinToString(",")}]}""")
        GameEvaluateHelper.bindUserInfo(activity, row, full)
        GameEvaluateHelper.bindPlayTime(row, full)
        GameEvaluateHelper.bindScoreStars(activity, row, full)
        GameEvaluateHelper.bindPraise(activity, row, full)
        GameEvaluateHelper.bindChildEvaluate(activity, row, full)
        // 65 minutes reads as 1 hour 5 minutes, followed by the game name.
        assertEquals("游戏时长1小时5分钟·原神", row.text(R.id.tv_user_play_time))
        val stars = (1..5).map { shadowOf(row.getView<ImageView>(listOf(R.id.iv_star_1, R.id.iv_star_2, R.id.iv_star_3, R.id.iv_star_4, R.id.iv_star_5)[it - 1]).drawable).createdFromResId }
        // Score "7" gives four selected stars and one unselected.
        assertEquals(List(4) { R.drawable.ic_svg_start_select } + R.drawable.ic_svg_star_unselect, stars)
        // 1200 likes and 1000 replies both cap at "999+".
        assertEquals("999+" to "999+", row.text(R.id.tv_like) to row.text(R.id.tv_comment))
        // The more-replies link shows the exact count, uncapped.
        assertEquals("查看1000条回复", row.text(R.id.tv_child_more_evaluate))
        // user_type 2 on the first reply shows the admin tag.
        assertTrue(row.shown(R.id.tv_child_first_evaluate_admin_tag))
        val first = row.text(R.id.tv_child_first_evaluate)
        assertTrue(first.startsWith("管理员:") && first.endsWith("谢谢"))
        // Rebinding the same row with empty values checks that each field is overwritten, not left
        // from the first bind.
        val plain = review("""{"game_time":20,"praise_num":0,"next":[]}""")
        GameEvaluateHelper.bindPlayTime(row, plain)
        GameEvaluateHelper.bindPraise(activity, row, plain)
        GameEvaluateHelper.bindChildEvaluate(activity, row, plain)
        // 20 minutes of play shows a label instead of a duration, and zero likes shows a prompt
        // instead of 0.
        assertEquals("初试牛刀" to "抢赞", row.text(R.id.tv_user_play_time) to row.text(R.id.tv_like))
        assertEquals("抢评", row.text(R.id.tv_comment))
        // With no replies the whole child block hides and the comment count becomes a prompt.
        assertFalse(row.shown(R.id.layout_child_evaluate))
        val two = review("""{"next":[{"username":"a","evaluate":"1","user_type":1},{"username":"b","evaluate":"2","user_type":1}]}""")
        GameEvaluateHelper.bindChildEvaluate(activity, row, two)
        assertTrue(row.shown(R.id.layout_child_evaluate))
        // Two replies show their count as it is and no more-link, unlike the 1000 above.
        assertEquals("2" to false, row.text(R.id.tv_comment) to row.shown(R.id.tv_child_more_evaluate))
        // user_type 1 hides the admin tag again on the reused row.
        assertFalse(row.shown(R.id.tv_child_first_evaluate_admin_tag))
        // Tags, including self-closing ones, are removed and the text between them is kept.
        assertEquals("ab", GameEvaluateHelper.stripHtmlTags("a<br/><b>b</b>"))
    }

    @Test
    fun reviewBindingAdaptersShowAgainWhenReused() {
        val tag = TextView(activity)
        // free_time together with vip_time gives SVIP, vip_time alone gives VIP, and neither hides
        // the tag.
        GameEvaluateBindings.bindVipTag(tag, review("""{"free_time":1,"vip_time":1}"""))
        assertEquals("SVIP", tag.text)
        GameEvaluateBindings.bindVipTag(tag, review("""{"vip_time":1}"""))
        assertEquals("VIP", tag.text)
        GameEvaluateBindings.bindVipTag(tag, review("{}"))
        assertEquals(View.GONE, tag.visibility)
        val count = TextView(activity)
        GameEvaluateBindings.bindEvaluatePraiseCount(count, review("""{"praise_num":1000,"is_praise":1}"""))
        // This binding caps 1000 at "99+", unlike the row's "999+", and a praised review gets this
        // colour.
        assertEquals("99+", count.text)
        assertEquals(0xFFF7B500.toInt(), count.currentTextColor)
        // A null count hides the view, and the next call with "12" must make it visible again.
        GameEvaluateBindings.bindInteractionCount(count, null)
        assertEquals(View.GONE, count.visibility)
        GameEvaluateBindings.bindInteractionCount(count, "12")
        assertEquals(View.VISIBLE to "12互动", count.visibility to count.text.toString())
        // An empty reply hides the view, and the next non-empty reply must show it again.
        GameEvaluateBindings.bindEvaluateReplyContent(count, "")
        GameEvaluateBindings.bindEvaluateReplyContent(count, "回复")
        assertEquals(View.VISIBLE, count.visibility)
        val topic = ImageView(activity)
        GameEvaluateHelper.setTopicStatus(topic, 1)
        // Status 1 maps to the hot topic icon.
        assertEquals(R.mipmap.topic_hot, shadowOf(topic.drawable).createdFromResId)
    }

    @Test
    fun rankingTabsFollowThePager() {
        val groups = ObservableArrayList<ApiResponse.RankingGroup>().apply {
            addAll(listOf("热门榜", "新游榜").map { Gson().fromJson("""{"typeName":"$it"}""", ApiResponse.RankingGroup::class.java) })
        }
        // Two blank full-size pages; only the paging matters.
        val pager = ViewPager2(activity).apply {
            adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    object : RecyclerView.ViewHolder(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(-1, -1) }) {}
                override fun getItemCount() = 2
                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            }
        }
        val tabs = MagicIndicator(activity)
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Tabs 400 px wide split into two 200 px titles, so the indicator centres at 100 for
            // tab 0 and at 300 for tab 1.
            addView(tabs, LinearLayout.LayoutParams(400, 80))
            addView(pager, LinearLayout.LayoutParams(400, 400))
        })
        pager.initTopRanking(activity, tabs, groups)
        idle()
        val titles = tabs.navigator.titleContainer
        assertEquals(listOf("热门榜", "新游榜"), (0 until titles.childCount).map { (titles.getChildAt(it) as TextView).text.toString() })
        val indicator = tabs.navigator.pagerIndicator as TopRankingMenuIndicator
        // indicatorRect is private, so it is read by reflection, and renaming the field breaks
        // this with NoSuchFieldException. Later asserts reuse this one RectF, so they rely on the
        // indicator updating it in place.
        val rect = TopRankingMenuIndicator::class.java.getDeclaredField("indicatorRect").apply { isAccessible = true }.get(indicator) as RectF
        assertEquals(100f, rect.centerX(), 1f)
        titles.getChildAt(1).performClick()
        // Clicking a title scrolls the pager, and 200 ms of idling lets the scroll and the
        // indicator move finish.
        idle(200)
        assertEquals(1, pager.currentItem)
        assertEquals(300f, rect.centerX(), 1f)
        // The selected title turns bold and the pager takes the right-side background.
        assertEquals(Typeface.BOLD, (titles.getChildAt(1) as TopRankingTitleView).typeface.style)
        assertEquals(R.drawable.shape_top_ranking_right_bg, shadowOf(pager.background).createdFromResId)
        // Without a smooth scroll, one idle is enough for the indicator to return to 100.
        pager.setCurrentItem(0, false)
        idle()
        assertEquals(100f, rect.centerX(), 1f)
    }

    @Test
    fun imageLoaderLoadsLocalImagesAndReportsFailure() {
        val fragment = Fragment()
        // commitNow attaches the fragment synchronously, before the loader is handed it.
        activity.supportFragmentManager.beginTransaction().add(fragment, "images").commitNow()
        val file = File(activity.cacheDir, "cover.png")
        // Writes an 8 by 8 PNG for the loader to decode.
        file.outputStream().use { Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val seen = mutableListOf<String>()
        // Each load appends what it reported, and the asserts read seen by position, one new entry
        // per load.
        val callback = object : ImageLoadCallback {
            override fun onComplete() { seen += "complete" }
            override fun onSuccess(drawable: Drawable?) { seen += "success" }
        }
        val image = ImageView(activity)
        GlideImageLoader().loadBitmap(fragment, file.path, image, callback)
        val end = System.currentTimeMillis() + 10000
        // Glide decodes off the main thread and delivers on it, so the loop alternates idling and
        // sleeping for up to 10 seconds.
        while (seen.isEmpty() && System.currentTimeMillis() < end) { idle(); Thread.sleep(10) }
        // A successful bitmap load reports only onComplete, not onSuccess, and it sets the
        // drawable.
        assertEquals(listOf("complete"), seen)
        assertNotNull(image.drawable)
        // A view target waits for its view's size.
        val gif = ImageView(activity).apply { layout(0, 0, 8, 8) }
        // A missing GIF also ends in onComplete.
        GlideImageLoader().loadGif(fragment, File(activity.cacheDir, "missing.gif").path, gif, callback)
        val end2 = System.currentTimeMillis() + 10000
        while (seen.size < 2 && System.currentTimeMillis() < end2) { idle(); Thread.sleep(10) }
        assertEquals(listOf("complete", "complete"), seen)
        val valid = File(activity.cacheDir, "dot.gif")
        // Each two-character hex pair becomes one byte of the file.
        valid.writeBytes("47494638396101000100800000000000ffffff21f90401000000002c00000000010001000002024401003b".chunked(2).map { it.toInt(16).toByte() }.toByteArray())
        GlideImageLoader().loadGif(fragment, valid.path, gif, callback)
        val end3 = System.currentTimeMillis() + 10000
        while (seen.size < 3 && System.currentTimeMillis() < end3) { idle(); Thread.sleep(10) }
        // A readable GIF calls onSuccess.
        assertEquals("success", seen.last())
        GlideImageLoader().loadBitmap(fragment, File(activity.cacheDir, "missing.png").path, image, callback)
        val end4 = System.currentTimeMillis() + 10000
        while (seen.size < 4 && System.currentTimeMillis() < end4) { idle(); Thread.sleep(10) }
        // A missing bitmap also reports complete, so for bitmaps success and failure look the same
        // to the callback.
        assertEquals("complete", seen.getOrNull(3))
    }

    @Test
    fun loadMoreFooterShowsOneViewPerState() {
        val footer = SimpleLoadMoreView()
        val holder = BaseViewHolder(footer.createLoadMoreView(FrameLayout(activity)))
        // Views are collected in the same order as the statuses below, so state i must show view i
        // alone.
        val views = listOf(footer.getLoadingView(holder), footer.getLoadCompleteView(holder), footer.getLoadFailView(holder), footer.getLoadEndView(holder))
        listOf(LoadMoreStatus.Loading, LoadMoreStatus.Complete, LoadMoreStatus.Fail, LoadMoreStatus.End).forEachIndexed { i, status ->
            footer.convert(holder, 0, status)
            assertEquals(listOf(i), views.indices.filter { views[it].visibility == View.VISIBLE })
        }
    }

    @Test
    fun textStyleIsCopiedAtBuildTime() {
        val builder = TextForm.Builder(activity).setText("提示").setTextColor(0xFFFF0000.toInt()).setTextSize(14f).setTextGravity(Gravity.START).setTextIsHtml(true)
        // build() must copy the values out of the builder; the edits that follow must not reach
        // built.
        val built = builder.build()
        builder.setText("变了")
        // Resource setters are resolved through the context when building.
        builder.setTextColorResource(R.color.color_9e).setTextSizeResource(android.R.dimen.app_icon_size)
        assertEquals("提示", built.getText())
        assertEquals(0xFFFF0000.toInt(), built.getTextColor())
        assertEquals(14f, built.getTextSize())
        assertEquals(Gravity.START to true, built.getTextGravity() to built.getTextIsHtml())
        val rebuilt = builder.build()
        assertEquals("变了" to activity.getColor(R.color.color_9e), rebuilt.getText().toString() to rebuilt.getTextColor())
        // The dimension in pixels divided by scaledDensity gives the size in sp that getTextSize
        // returns.
        assertEquals(activity.resources.getDimension(android.R.dimen.app_icon_size) / activity.resources.displayMetrics.scaledDensity, rebuilt.getTextSize())
    }
}
