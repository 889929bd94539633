/*
 * Turns promotion records into banner pages. onCreateHolder builds one full-size
 * CloudGameMultiple10ItemBinderBannerLayout per page, and the ViewHolder keeps references to its
 * child views. onBindView then fills those views from one SpareadRecord: background picture, name,
 * description, a score with a rating icon, an optional tag label and a label picked by
 * highConfigAreaFlag. It also shows or hides the online-user and orientation views by showKind.
 * When the page root is an ExposureView, the page gets exposure data for that record.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.bumptech.glide.Glide
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.base.App
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.ui.view.CloudGameMultiple10ItemBinderBannerLayout
import com.dravovel.mobileirdc.ui.view.GameOnlineUserLayout
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureView
import com.makeramen.roundedimageview.RoundedImageView
import com.youth.banner.adapter.BannerAdapter

/**
 * banner适配器
 */
class CloudGameMultiple10ItemBinderBannerAdapter(spareadModuleGame:List<SpareadRecordListData.SpareadRecord>) : BannerAdapter<SpareadRecordListData.SpareadRecord, CloudGameMultiple10ItemBinderBannerAdapter.ViewHolder>(spareadModuleGame) {
    /**
     * Reads each child view from the layout once, when the holder is created, so that binding a
     * page only sets values.
     */
    class ViewHolder(view: CloudGameMultiple10ItemBinderBannerLayout) : RecyclerView.ViewHolder(view) {

        var bannerBackgroundImageView: RoundedImageView = view.bannerBackgroundImageView
        var gameType: AppCompatTextView = view.gameType
        var vipLabelTextView = view.vipLabelTextView
        var accountLabelTextView = view.accountLabelTextView
        var gameNameTextView = view.gameNameTextView
        var gameDescriptionTextView: AppCompatTextView = view.gameDescriptionTextView
        var gameOnlineUserLayout: GameOnlineUserLayout = view.gameOnlineUserLayout
        var orientationView: View = view.orientationView
    }

    override fun onBindView(holder: ViewHolder, data: SpareadRecordListData.SpareadRecord, position: Int, size: Int) {
        data.apply {
            Glide.with(holder.bannerBackgroundImageView).load(gamePic).into(holder.bannerBackgroundImageView)
            holder.gameNameTextView.text = game.name
            holder.gameDescriptionTextView.text = gameInfo

            // Any exception while converting or formatting the score gives an empty string. An
            // empty string skips the span below and leaves gameType as it was. For example, a
            // score of 8.26 is formatted as "8.3".
            kotlin.runCatching {
                String.format("%.1f", game.score.toFloat())
            }.getOrElse { "" }.apply {
                if (isNotEmpty()) {
                    // Builds the rating text: the rating icon centred, three spaces, then the
                    // score at size 20 with the second argument true, coloured from App.ctx.
                    SpanUtils.with(holder.gameType)
                        .appendImage(
                            R.mipmap.img_game_rating_big,
                            SpanUtils.ALIGN_CENTER
                        )
                        .appendSpace(3)
                        .append(this)
                        .setFontSize(20, true)
                        .setForegroundColor(ContextCompat.getColor(App.ctx, R.color.color_ffd321))
                        .create()

                }
            }
            // The label tagText lets this@tagText refer to the tag string rather than to the
            // TextView in the inner apply. An empty tag sets the label to GONE, so it takes no
            // space.
            tag.apply tagText@{
                if (isNotEmpty()) {
                    holder.accountLabelTextView.apply {
                        visibility = View.VISIBLE
                        text = this@tagText
                    }

                } else {
                    holder.accountLabelTextView.visibility = View.GONE
                }
            }
            game.highConfigAreaFlag.apply {
                // A flag of 1 shows "高配", 2 shows "VIP" and any other value hides the label. Every
                // branch sets visibility because holders are reused for other records.
                when (this) {
                    1 -> {
                        holder.vipLabelTextView.apply {
                            visibility = View.VISIBLE
                            text = "高配"
                        }

                    }
                    2 -> {
                        holder.vipLabelTextView.apply {
                            visibility = View.VISIBLE
                            text = "VIP"
                        }

                    }
                    else -> {
                        holder.vipLabelTextView.visibility = View.GONE
                    }
                }
            }
            // This is made VISIBLE on every bind before the showKind check, so a reused holder
            // does not keep the INVISIBLE state from an earlier showKind 2 record.
            holder.gameOnlineUserLayout.apply {
                visibility = View.VISIBLE
                setOnlineNumber(game.clearTime)
            }
            // For showKind 2, the orientation view is removed (GONE) and the online layout is
            // hidden but keeps its space (INVISIBLE). Any other showKind shows the orientation
            // view.
            if (showKind == 2) {
                holder.orientationView.visibility = View.GONE
                holder.gameOnlineUserLayout.visibility = View.INVISIBLE
            } else {
                holder.orientationView.visibility = View.VISIBLE
            }
            // The exposure data is keyed by showKind, record id and game name. It is only assigned
            // when itemView implements ExposureView and is otherwise dropped.
            val itemExposureData = ExposureHelper.getInstance().createExposureData(showKind, id, game.name)
            holder.itemView.apply {
                if (this is ExposureView) {
                    exposureData = itemExposureData
                }
            }
        }
    }

    /**
     * The page layout is built in code, not inflated. It is given MATCH_PARENT in both directions
     * so each page fills the banner.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val params = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return ViewHolder(
            CloudGameMultiple10ItemBinderBannerLayout(
                parent.context
            ).apply {
                layoutParams = params
            }
        )
    }
}
