/*
 * Data-binding adapters for one game review row. Each adapter maps a GameEvaluateBean or a string
 * to the visibility, text, icon, colour or background of a single view, and layouts call them
 * through the listed attribute names. The only shared state is dateFormat, which bindEvaluateTime
 * uses to parse and measure the review timestamp.
 */
package com.dravovel.mobileirdc.ext

import android.graphics.drawable.GradientDrawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.TimeUtils
import com.google.android.exoplayer2.util.ColorParser
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.timmy.customlayout.gradientOrientation
import com.timmy.customlayout.gradientShape
import com.timmy.customlayout.gradientTypeValue
import java.text.SimpleDateFormat
import kotlin.jvm.JvmStatic
import kotlin.math.abs
import me.jessyan.autosize.utils.AutoSizeUtils

object GameEvaluateBindings {

    /**
     * The pattern has a literal T and no zone, matching timestamps such as 2020-01-02T03:04:05.
     */
    private val dateFormat: SimpleDateFormat =
        TimeUtils.getSafeDateFormat("yyyy-MM-dd'T'HH:mm:ss")

    /**
     * 绑定用户互动次数文本。
     *
     * @param view 显示互动次数的 TextView
     * @param numberOfInteractions 互动次数字符串
     */
    @JvmStatic
    @BindingAdapter(value = ["numberOfInteractions"])
    fun bindInteractionCount(view: TextView, numberOfInteractions: String?) {
        // Null or empty hides the view. Otherwise it shows, with a suffix appended, so "12" shows "12互动".
        if (numberOfInteractions.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = "${numberOfInteractions}互动"
        }
    }

    /**
     * 绑定点赞图标显示逻辑。
     *
     * @param view 显示点赞图标的 ImageView
     * @param item 游戏评论数据 Bean
     */
    @JvmStatic
    @BindingAdapter(value = ["showEvaluatePraise"])
    fun bindEvaluatePraise(view: ImageView, item: GameEvaluateBean) {
        // The icon is unselected when there are no praises or isPraise is 2, and selected
        // otherwise. For example, praiseNum 5 with isPraise 1 gives the selected icon.
        val praiseCount = item.praiseNum
        val isPraised = item.isPraise
        when {
            praiseCount == 0 -> view.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
            isPraised == 2 -> view.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
            else -> view.setImageResource(R.drawable.ic_svg_game_evaluate_select)
        }
    }

    /**
     * 绑定点赞数量文本与颜色。
     *
     * @param view 显示点赞数量的 TextView
     * @param item 游戏评论数据 Bean
     */
    @JvmStatic
    @BindingAdapter(value = ["showEvaluatePraiseCount"])
    fun bindEvaluatePraiseCount(view: TextView, item: GameEvaluateBean) {
        val praiseCount = item.praiseNum
        val isPraised = item.isPraise
        // A zero count shows the grey prompt text whatever isPraise holds.
        when {
            praiseCount == 0 -> {
                view.text = "抢赞"
                view.setTextColor(ColorParser.parseCssColor("#9E9E9E"))
            }

            else -> {
                // Counts above 999 collapse to "99+", so 1000 shows "99+" while 999 shows "999".
                // The colour is grey when isPraise is 2 and #F7B500 otherwise.
                view.text = if (praiseCount > 999) "99+" else praiseCount.toString()
                if (isPraised == 2) {
                    view.setTextColor(ColorParser.parseCssColor("#9E9E9E"))
                } else {
                    view.setTextColor(ColorParser.parseCssColor("#F7B500"))
                }

            }
        }
    }

    /**
     * 绑定回复内容文本显示逻辑。
     *
     * @param view 显示回复内容的 TextView
     * @param replyContentReply 回复内容字符串
     */
    @JvmStatic
    @BindingAdapter(value = ["showEvaluateReplyContentReply"])
    fun bindEvaluateReplyContent(view: TextView, replyContentReply: String?) {
        // Hiding leaves the previous text in place; the text is only replaced when content is
        // present.
        if (replyContentReply.isNullOrEmpty()) {
            view.visibility = View.GONE
        } else {
            view.visibility = View.VISIBLE
            view.text = replyContentReply
        }
    }

    /**
     * 绑定 VIP 标签显示逻辑。
     *
     * @param view     显示标签的 TextView
     * @param item     游戏评论数据 Bean
     */
    @JvmStatic
    @BindingAdapter(value = ["showVipTag"])
    fun bindVipTag(view: TextView, item: GameEvaluateBean) {
        // free_time is checked first, so an item with both free_time and vip_time above zero gets
        // the SVIP tag. Both tags use a 3dp corner radius and 2dp horizontal padding.
        when {
            // SVIP 标签
            item.free_time > 0 -> {
                val bg = GradientDrawable().apply {
                    shape = gradientShape
                    cornerRadius = AutoSizeUtils.dp2px(view.context, 3f).toFloat()
                    gradientType = gradientTypeValue
                    orientation = gradientOrientation
                    colors = intArrayOf(
                        ContextCompat.getColor(view.context, R.color.color_60),
                        ContextCompat.getColor(view.context, R.color.color_3)
                    )
                }
                view.background = bg
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_F5D69F))
                view.text = view.context.resources.getString(R.string.svip)
                view.visibility = View.VISIBLE
                view.setPadding(
                    AutoSizeUtils.dp2px(view.context, 2f),
                    0,
                    AutoSizeUtils.dp2px(view.context, 2f),
                    0
                )
            }
            // VIP 标签
            item.vip_time > 0 -> {
                val bg = GradientDrawable().apply {
                    shape = gradientShape
                    cornerRadius = AutoSizeUtils.dp2px(view.context, 3f).toFloat()
                    gradientType = gradientTypeValue
                    orientation = gradientOrientation
                    colors = intArrayOf(
                        ContextCompat.getColor(view.context, R.color.color_ffe1af),
                        ContextCompat.getColor(view.context, R.color.color_e8c78a)
                    )
                }
                view.background = bg
                view.setTextColor(ContextCompat.getColor(view.context, R.color.color_835216))
                view.text = view.context.resources.getString(R.string.vip)
                view.visibility = View.VISIBLE
                view.setPadding(
                    AutoSizeUtils.dp2px(view.context, 2f),
                    0,
                    AutoSizeUtils.dp2px(view.context, 2f),
                    0
                )
            }
            // 无 VIP 标签
            else -> view.visibility = View.GONE
        }
    }

    /**
     * 绑定时间显示逻辑（时分秒/分钟/小时前）。
     *
     * @param view       显示时间的 TextView
     * @param createTime 评论创建时间字符串
     */
    @JvmStatic
    @BindingAdapter(value = ["showEvaluateTime"])
    fun bindEvaluateTime(view: TextView, createTime: String) {
        // An empty time returns without touching the view, so a reused row keeps its old text.
        if (TextUtils.isEmpty(createTime)) return

        // The span is measured in whole days because the unit is one day in milliseconds. abs
        // makes future timestamps behave like past ones.
        val diffDays = TimeUtils.getTimeSpanByNow(
            createTime, dateFormat, 24 * 60 * 60 * 1000
        )
        // Any span of a day or more shows the calendar date in yyyy-MM-dd form, with a zero
        // offset.
        if (abs(diffDays) > 0) {
            view.text = TimeUtils.getString(
                createTime,
                TimeUtils.getSafeDateFormat("yyyy-MM-dd"),
                0L,
                24 * 60 * 60 * 1000
            )
        } else {
            // Elapsed seconds since creation: 30 shows "30秒前", 125 shows "2分钟前", and 7300 shows
            // "2小时前". A time slightly in the future gives a negative count, which lands in the
            // first branch.
            val diffTimeMillis =
                (System.currentTimeMillis() - TimeUtils.string2Millis(createTime, dateFormat)) / 1000
            when {
                diffTimeMillis < 60 -> view.text = "${diffTimeMillis}秒前"
                // Integer division truncates, so 3599 seconds shows "59分钟前" rather than one hour.
                diffTimeMillis in 60..3599 -> view.text = "${diffTimeMillis / 60}分钟前"
                else -> view.text = "${diffTimeMillis / 3600}小时前"
            }
        }
    }
}
