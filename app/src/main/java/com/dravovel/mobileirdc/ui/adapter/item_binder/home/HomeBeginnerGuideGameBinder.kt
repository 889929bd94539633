/*
 * Binds a card of three beginner-guide game slots, each with an image, a name and a debounced
 * click that passes the entry at that slot's index to the listener. convert restyles the card on
 * every bind, with a gradient background with a stroke, text sizes, colors and typefaces, then
 * loads names and images with Glide. It also stores the bound data in boundData, which
 * reportSelectedGames later reads to collect ids and names. Those lists go to the listener
 * together with the shared selectedIndex and REQUEST_CODE.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.MarginLayoutParamsCompat
import recentgame.BeginnerGuideGameData2
import com.blankj.utilcode.util.ClickUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.BaseItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dravovel.mobileirdc.R
import com.makeramen.roundedimageview.RoundedImageView
import com.timmy.customlayout.Stroke
import com.timmy.customlayout.gradientOrientation
import com.timmy.customlayout.gradientShape
import com.timmy.customlayout.gradientTypeValue
import com.timmy.customlayout.toPx
import com.timmy.customlayout.toPxFloat
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * One listener serves both single-game clicks and the bulk report from reportSelectedGames.
 */
class HomeBeginnerGuideGameBinder(private val homeCloudBeginnerGuideGameItemClickListener: OnBeginnerGuideItemClickListener) : BaseItemBinder<HomeCloudBeginnerGuideGameData, BaseViewHolder>() {
    /**
     * Shared by every holder of this binder, so with several items bound it holds whichever one
     * convert saw last; it stays null until the first bind.
     */
    var boundData: HomeCloudBeginnerGuideGameData? = null

    companion object {
        /**
         * Passed unchanged to onGamesSelected; its meaning is up to the listener.
         */
        const val REQUEST_CODE = 100005
        /**
         * Lives in the companion, so one value is shared by every instance; reportSelectedGames
         * reads it and nothing here writes it.
         */
        var selectedIndex = 0
    }

    override fun convert(holder: BaseViewHolder, data: HomeCloudBeginnerGuideGameData) {
        this.boundData = data
        val itemRootLayout = holder.getView<ViewGroup>(R.id.item_root_layout)
        // Corner radius 10 is converted to pixels; shape, type and orientation come from imported
        // values, and the colors run from #FFF4E2 to #FFFFFF.
        val gradient = GradientDrawable().apply {
            shape = gradientShape
            cornerRadius = 10.toPx().toFloat()
            gradientType = gradientTypeValue
            orientation = gradientOrientation
            colors = listOf("#FFF4E2", "#FFFFFF").map { colorStr ->
                Color.parseColor(colorStr)
            }.toIntArray()
        }
        // Width and dash sizes are converted to pixels before setStroke; dash width and gap take
        // Stroke's defaults.
        val stroke = Stroke(1, "#FDF2E1")
        gradient.setStroke(
            stroke.width.toPx(),
            Color.parseColor(stroke.color),
            stroke.dashWidth.toPxFloat(),
            stroke.dashGap.toPxFloat()
        )
        itemRootLayout.background = gradient
        val title = holder.getView<TextView>(R.id.text_view)
        title.textSize = 12f
        title.setTextColor(
            ContextCompat.getColor(title.context, R.color.color_0d)
        )
        // Falls back to a default family if the named one is not found, keeping the BOLD style.
        title.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.BOLD)
        val gameImage1 = holder.getView<RoundedImageView>(R.id.iv_game_often_1).apply {
            cornerRadius = 15f
            scaleType = ImageView.ScaleType.FIT_XY
            // applySingleDebouncing drops rapid repeat taps. The lambda captures this bind's data,
            // and getOrNull makes a tap on an empty slot do nothing.
            ClickUtils.applySingleDebouncing(this) {
                val beginnerGuideGameData =
                    data.beginnerGuideGameData.getOrNull(0)
                beginnerGuideGameData?.let { homeCloudBeginnerGuideGameItemClickListener.onGameClick(it) }
            }
        }
        holder.getView<RoundedImageView>(R.id.iv_game_often_2).apply {
            cornerRadius = 15f
            scaleType = ImageView.ScaleType.FIT_XY
            ClickUtils.applySingleDebouncing(this) {
                // Same pattern as slot 1, using the entry at index 1.
                val beginnerGuideGameData = data.beginnerGuideGameData.getOrNull(1)
                beginnerGuideGameData?.let { homeCloudBeginnerGuideGameItemClickListener.onGameClick(it) }
            }
            cornerRadius = 15f
        }
        gameImage1.scaleType = ImageView.ScaleType.FIT_XY
        holder.getView<RoundedImageView>(R.id.iv_game_often_3).apply {
            cornerRadius = 15f
            scaleType = ImageView.ScaleType.FIT_XY
            ClickUtils.applySingleDebouncing(this) {
                // Slot 3 reads index 2; with only two entries, a tap here does nothing.
                val beginnerGuideGameData = data.beginnerGuideGameData.getOrNull(2)
                beginnerGuideGameData?.let { homeCloudBeginnerGuideGameItemClickListener.onGameClick(it) }
            }
            cornerRadius = 15f
        }
        // All three name labels get the same size, color and typeface, reapplied on every bind.
        val textGameName1 = holder.getView<TextView>(R.id.text_game_name_1)
        textGameName1.textSize = 10f
        textGameName1.setTextColor(ContextCompat.getColor(textGameName1.context, R.color.color_64))
        textGameName1.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        val gameName2 = holder.getView<TextView>(R.id.text_game_name_2)
        gameName2.textSize = 10f
        gameName2.setTextColor(ContextCompat.getColor(gameName2.context, R.color.color_64))
        gameName2.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        val gameName3 = holder.getView<TextView>(R.id.text_game_name_3)
        gameName3.textSize = 10f
        gameName3.setTextColor(ContextCompat.getColor(gameName3.context, R.color.color_64))
        gameName3.typeface = Typeface.create("PingFangSC-Medium, sans-serif;", Typeface.NORMAL)
        // Only indices 0 to 2 have views. Any further entries are silently skipped, and a slot
        // without a game is emptied.
        (0..2).forEach { index ->
            val game = data.beginnerGuideGameData.getOrNull(index)?.gameInfo
            // A request is started per slot, and each into call replaces the image the reused view
            // showed before.
            val requestBuilder = Glide.with(context)
            when (index) {
                0 -> {
                    // A null game sets the text to null, which shows an empty label.
                    textGameName1.text = game?.name
                    requestBuilder.load(game?.imageUrl)
                        .into(holder.getView<RoundedImageView>(R.id.iv_game_often_1))
                }

                1 -> {
                    gameName2.text = game?.name
                    requestBuilder.load(game?.imageUrl)
                        .into(holder.getView<RoundedImageView>(R.id.iv_game_often_2))
                }

                2 -> {
                    gameName3.text = game?.name
                    requestBuilder.load(game?.imageUrl)
                        .into(holder.getView<RoundedImageView>(R.id.iv_game_often_3))
                }
            }
        }
    }

    /**
     * Entries without an id are left out of ids, and entries without a game or name are left out
     * of names, so the two lists may differ in length. For example, entries (id 3, no name) and
     * (no id, name "A") give ids [3] and names ["A"].
     */
    fun reportSelectedGames() {
        val ids = mutableListOf<Int>()
        val names = mutableListOf<String>()
        boundData?.beginnerGuideGameData?.forEach {
            it.id?.let { id -> ids.add(id.toInt()) }
            it.gameInfo?.name?.let { name -> names.add(name) }
        }
        // selectedIndex is passed as startedSelectedIndex.
        homeCloudBeginnerGuideGameItemClickListener.onGamesSelected(selectedIndex, REQUEST_CODE, ids, names)
    }

    interface OnBeginnerGuideItemClickListener {
        fun onGameClick(gameData: BeginnerGuideGameData2)

        /**
         * Both lists are freshly built on each report.
         */
        fun onGamesSelected(
            startedSelectedIndex: Int,
            requestCode: Int,
            selectedIds: MutableList<Int>,
            gameNames: MutableList<String>
        )
    }


    /**
     * Inflating with the parent but without attaching lets the parent create layout params. If
     * these are not MarginLayoutParams, the margins are skipped.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = LayoutInflater.from(context).inflate(
            R.layout.item_cloud_game_often,
            parent,
            false
        )
        (view.layoutParams as? ViewGroup.MarginLayoutParams)?.apply {
            // Start and end margins follow layout direction, 14dp each, converted by
            // AutoSizeUtils.
            MarginLayoutParamsCompat.setMarginEnd(
                this,
                AutoSizeUtils.dp2px(context, 14f)
            )
            MarginLayoutParamsCompat.setMarginStart(
                this,
                AutoSizeUtils.dp2px(context, 14f)
            )
            // Top and bottom get 10dp each, so two stacked cards sit 20dp apart.
            topMargin = AutoSizeUtils.dp2px(context, 10f)
            bottomMargin = AutoSizeUtils.dp2px(context, 10f)
        }
        return BaseViewHolder(view)
    }
}
