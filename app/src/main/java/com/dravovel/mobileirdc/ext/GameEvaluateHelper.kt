/*
 * Fills the views of one game-review list row from a GameEvaluateBean. Each bind method takes the
 * row's BaseViewHolder, looks views up by id and writes text, colors, icons and visibility into
 * them, so each part of the row is bound separately. bindChildEvaluate drives the reply block and
 * calls bindFirstReply and bindSecondReply only once item.next is known to be non-empty, which
 * both of them rely on. Reply and like counts are capped at "999+", and showAdminTag draws the
 * rounded badge used for admin replies.
 */
package com.dravovel.mobileirdc.ext

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.GameEvaluateBean
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.gradientShape
import java.util.regex.Pattern
import kotlin.math.roundToInt
import me.jessyan.autosize.utils.AutoSizeUtils

object GameEvaluateHelper {
    /**
     * Data-binding adapter for the topicStatus attribute: status 1 shows the hot icon, and every
     * other value, including 0 or an unknown code, shows the new icon.
     */
    @JvmStatic
    @BindingAdapter("topicStatus")
    fun setTopicStatus(imageView: ImageView, status: Int) {
        val resId = if (status == 1) {
            R.mipmap.topic_hot
        } else {
            R.mipmap.topic_new
        }
        imageView.setImageResource(resId)
    }

    /**
     * Styles only the avatar and name: the avatar gets a 2dp border, converted to pixels by
     * AutoSizeUtils for the current screen, in color_d, and the name text is set to color_1c.
     */
    fun bindUserInfo(
        context: Context,
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {

        val ivAvatar = holder.getView<RoundedImageView>(R.id.iv_user_avatar)
        val tvVipTag = holder.getView<TextView>(R.id.vip_tag)
        val tvUserName = holder.getView<TextView>(R.id.tv_user_name)
        /**
         * 游戏评论的头像都需要显示边框
         */
        ivAvatar.setBorderWidth(AutoSizeUtils.dp2px(context, 2f).toFloat())
        ivAvatar.setBorderColor(ContextCompat.getColor(context, R.color.color_d))
        tvUserName.setTextColor(ContextCompat.getColor(context, R.color.color_1c))
    }

    /**
     * Removes markup in two passes: first every "<br/>" in any letter case, then any run from "<"
     * to the next ">", so "a<br/>b<b>c</b>" becomes "abc". Text such as "1 < 2 > 0" becomes "1  0"
     * because "< 2 >" matches the tag pattern; the result is never null.
     */
    fun stripHtmlTags(htmlStr: String): String? {
        //定义html标签正则
        // 定义正则表达式
        val htmlRegex = "<br/>"

        // 编译正则表达式
        val pattern = Pattern.compile(htmlRegex, Pattern.CASE_INSENSITIVE)
        // 匹配输入字符串
        val matcher = pattern.matcher(htmlStr)
        // 将匹配到的标签替换为空字符串
        var result = matcher.replaceAll("")

        // 定义正则表达式
        val regex = "<[^>]+>"

        // 编译正则表达式
        val pattern1 = Pattern.compile(regex, Pattern.CASE_INSENSITIVE)
        // 匹配输入字符串
        val matcher1 = pattern1.matcher(result)
        // 将匹配到的标签替换为空字符串
        result = matcher1.replaceAll("")
        return result
    }

    /**
     * Shows the tag and gives it a new background on each call: gradientShape filled with
     * color_f9d64a and 3dp corners. Callers hide the tag themselves for non-admin replies.
     */
    fun showAdminTag(adminTagTextView: TextView) {
        adminTagTextView.visibility = View.VISIBLE
        val viewShape = GradientDrawable().apply {
            shape = gradientShape
            setColor(ContextCompat.getColor(adminTagTextView.context, R.color.color_f9d64a))
            cornerRadius =
                AutoSizeUtils.dp2px(adminTagTextView.context, 3f).toFloat()
        }
        adminTagTextView.background = viewShape
    }

    /**
     * A null or empty item.next shows "抢评" in the comment counter and hides the reply block.
     * Otherwise the counter shows the reply count (12 → "12", 1500 → "999+"), the block gets a 6dp
     * rounded color_f6 background, and the first two replies are rendered.
     */
    fun bindChildEvaluate(
        context: Context,
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {

        val layoutChildEvaluate = holder.getView<View>(R.id.layout_child_evaluate)
        val childList = item.next
        if (childList.isNullOrEmpty()) {
            holder.setText(R.id.tv_comment, "抢评")
            layoutChildEvaluate.visibility = View.GONE
        } else {
            // A recycled row may have hidden it for an earlier review without replies.
            layoutChildEvaluate.visibility = View.VISIBLE
            val childSize = childList.size
            if (childSize > 999) {
                holder.setText(R.id.tv_comment, "999+")
            } else {
                holder.setText(R.id.tv_comment, childSize.toString())
            }
            val viewShape = GradientDrawable().apply {
                shape = gradientShape
                setColor(ContextCompat.getColor(context, R.color.color_f6))
                cornerRadius = AutoSizeUtils.dp2px(context, 6f).toFloat()
            }
            layoutChildEvaluate.background = viewShape

            // Both helpers read item.next[0] without a check, so they must stay inside this
            // non-empty branch.
            bindFirstReply(context, holder, item)
            bindSecondReply(context, holder, item)
            val tvChildMore = holder.getView<TextView>(R.id.tv_child_more_evaluate)
            // Visibility is set on both branches so a recycled row resets it. Three replies show
            // "查看3条回复"; two or fewer hide the link.
            tvChildMore.visibility = if (childSize > 2) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (childSize > 2) {
                tvChildMore.text = "查看${childSize}条回复"
                tvChildMore.typeface =
                    Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
            }
        }
    }

    /**
     * 显示第一条评论
     */
    fun bindFirstReply(
        context: Context,
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {
        val tvFirstChildEvaluate = holder.getView<TextView>(R.id.tv_child_first_evaluate)
        // Precondition: item.next is non-null with at least one element. A null list fails on !!,
        // and an empty one fails on [0].
        val childList = item.next!!
        /**
         * 直接获取
         */
        val firstChildEvaluate = childList[0]
        val userType = firstChildEvaluate.user_type
        val adminTagTextView =
            holder.getView<TextView>(R.id.tv_child_first_evaluate_admin_tag)
        // user_type 2 marks an admin reply: the tag is shown and only the first line is indented
        // by 35dp. Both cases render the name and a colon in color_87, a space from
        // appendSpace(5), then the reply in color_35, all at size 12.
        if (userType == 2) {
            showAdminTag(adminTagTextView)
            SpanUtils.with(tvFirstChildEvaluate)
                .append("${firstChildEvaluate.username}:")
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                .setLeadingMargin(AutoSizeUtils.dp2px(context, 35f), 0)
                .appendSpace(5)
                .append(firstChildEvaluate.evaluate)
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_35))
                .create()
        } else {
            adminTagTextView.visibility = View.GONE
            SpanUtils.with(tvFirstChildEvaluate)
                .append("${firstChildEvaluate.username}:")
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                .appendSpace(5)
                .append(firstChildEvaluate.evaluate)
                .setFontSize(12, true)
                .setForegroundColor(ContextCompat.getColor(context, R.color.color_35))
                .create()
        }
    }

    /**
     * Handles three cases. If a second direct reply next[1] exists, it is styled like the first,
     * with the tag and indent for user_type 2. If there is only one direct reply, its first nested
     * reply is shown as "<name>(楼主):回复<first replier>:" followed by its text. If neither exists,
     * the line and its tag are hidden.
     */
    fun bindSecondReply(
        context: Context,
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {
        val tvSecondChildEvaluate = holder.getView<TextView>(R.id.tv_child_second_evaluate)
        val childList = item.next!!
        /**
         * 第一条评论是否有回复
         */

        val secondChildEvaluate = childList.getOrNull(1)

        val tvAdminTag = holder.getView<TextView>(R.id.tv_child_second_evaluate_admin_tag)
        if (secondChildEvaluate != null) {
            /**
             * 已有第二条回复
             */
            tvSecondChildEvaluate.visibility = View.VISIBLE
            tvSecondChildEvaluate.text = secondChildEvaluate.evaluate
            val userType = secondChildEvaluate.user_type
            if (userType == 2) {
                tvAdminTag.visibility = View.VISIBLE
                showAdminTag(tvAdminTag)
                SpanUtils.with(tvSecondChildEvaluate)
                    .append("${secondChildEvaluate.username}:")
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                    .setLeadingMargin(AutoSizeUtils.dp2px(context, 35f), 0)
                    .appendSpace(5)
                    .append(secondChildEvaluate.evaluate)
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_35))
                    .create()
            } else {
                tvAdminTag.visibility = View.GONE
                SpanUtils.with(tvSecondChildEvaluate)
                    .append("${secondChildEvaluate.username}:")
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                    .appendSpace(5)
                    .append(secondChildEvaluate.evaluate)
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_35))
                    .create()
            }

        } else {
            // Reached only with exactly one direct reply, so index 0 exists.
            val firstChildEvaluate = childList[0]
            val third = firstChildEvaluate.next
            if (third.isNullOrEmpty()) {
                /**
                 * 没有任何回复
                 */
                tvSecondChildEvaluate.visibility = View.GONE
                tvAdminTag.visibility = View.GONE
            } else {
                /**
                 * 显示层主 回复  第一条评论者
                 */

                /**
                 * 这里一定会取到第一条回复的第一条评论之人
                 */
                val firstEvaluate = third.first()
                SpanUtils.with(tvSecondChildEvaluate)
                    .append("${firstEvaluate.username}(楼主):")
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                    .append("回复")
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_1c))
                    .append("${firstChildEvaluate.username}:")
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_87))
                    .appendSpace(10)
                    .append(firstEvaluate.evaluate)
                    .setFontSize(12, true)
                    .setForegroundColor(ContextCompat.getColor(context, R.color.color_1c))
                    .create()
            }
        }
    }

    /**
     * praiseNum 0 shows "抢赞" with the unselected icon in color_9e, whatever isPraise says.
     * Otherwise the count is capped (1000 → "999+", 999 → "999"), and isPraise 2 means not liked;
     * any other value shows the selected icon in color_f7b500.
     */
    fun bindPraise(
        context: Context,
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {
        val praiseNum = item.praiseNum
        val praise = item.isPraise
        val tvPraiseNum = holder.getView<TextView>(R.id.tv_like)
        val tvIvPraiseNum = holder.getView<ImageView>(R.id.iv_like)
        if (praiseNum == 0) {
            tvPraiseNum.text = "抢赞"
            tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            tvIvPraiseNum.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
        } else {
            if (praiseNum > 999) {
                tvPraiseNum.text = "999+"
            } else {
                tvPraiseNum.text = praiseNum.toString()
            }

            if (praise == 2) {
                /**
                 * 未点赞
                 */
                tvIvPraiseNum.setImageResource(R.drawable.ic_svg_game_evaluate_unselect)
                tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_9e))
            } else {
                /**
                 * 已经点赞
                 */
                tvIvPraiseNum.setImageResource(R.drawable.ic_svg_game_evaluate_select)
                tvPraiseNum.setTextColor(ContextCompat.getColor(context, R.color.color_f7b500))
            }
        }
    }

    /**
     * game_time counts minutes. Below 30, including 0, the label is "初试牛刀"; otherwise 135 gives
     * "游戏时长2小时15分钟". A non-empty game_name N appends "·N".
     */
    fun bindPlayTime(
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {
        val gameName = if (!item.game_name.isNullOrEmpty()) {
            "·" + item.game_name
        } else {
            ""
        }

        val gameTime = item.game_time
        if (gameTime < 30) {
            /**
             * 新手菜鸟
             */
            holder.setText(R.id.tv_user_play_time, "初试牛刀$gameName")
        } else {
            val hour = gameTime / 60
            val minute = gameTime % 60
            holder.setText(R.id.tv_user_play_time, "游戏时长${hour}小时${minute}分钟$gameName")
        }
    }

    fun bindScoreStars(
        context: Context,
        holder: BaseViewHolder,
        item: GameEvaluateBean,
    ) {
        val value = item.score
        if (!value.isNullOrEmpty()) {

            // The stars are added in id order 1 to 5, so star index i is lit when i < score.
            val starIconList = ArrayList<ImageView>()

            val iv1 = holder.getView<ImageView>(R.id.iv_star_1)
            starIconList.add(iv1)
            val iv2 = holder.getView<ImageView>(R.id.iv_star_2)
            starIconList.add(iv2)
            val iv3 = holder.getView<ImageView>(R.id.iv_star_3)
            starIconList.add(iv3)
            val iv4 = holder.getView<ImageView>(R.id.iv_star_4)
            starIconList.add(iv4)
            val iv5 = holder.getView<ImageView>(R.id.iv_star_5)
            starIconList.add(iv5)

            val scoreText = item.score!!
            val valueDouble = scoreText.toDouble()
            val score = (valueDouble / 2).roundToInt()
            val unSelectIcon = ContextCompat.getDrawable(context, R.drawable.ic_svg_star_unselect)
            val selectIcon = ContextCompat.getDrawable(context, R.drawable.ic_svg_start_select)
            starIconList.forEachIndexed { index, imageView ->
                if (index < score) {
                    imageView.setImageDrawable(selectIcon)
                } else {
                    imageView.setImageDrawable(unSelectIcon)
                }
            }
        }
    }
}
