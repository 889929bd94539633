/*
 * Renders a module item with a title and a horizontal gallery of games, and passes clicks and show
 * reports to a CloudGameMultiple7ClickListener. convert saves the bound data in currentData, sets
 * the title by nameSwitch, configures galleryRecyclerView and gives it a new
 * GalleryRecyclerViewAdapter over the module's records. Tapping a child card turns its position
 * back into the record and calls onRecordClick. reportGameShow reads currentData, so it reports
 * whatever convert bound most recently. Before any bind it sends zeros and empty lists. Each child
 * card also gets exposure data when its root is an ExposureView.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.LogUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple7Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame7Binding
import com.dravovel.mobileirdc.ui.view.exposure.ExposureHelper
import com.dravovel.mobileirdc.ui.view.exposure.ExposureView

class CloudGameMultiple7ItemBinder(
    private val mCloudGameMultiple7ItemBinderClickListener: CloudGameMultiple7ClickListener,
) :
    QuickDataBindingItemBinder<CloudGameMultiple7Data, ItemCloudGame7Binding>() {

    //当前页面数据 用来上传
    var currentData: CloudGameMultiple7Data? = null


    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame7Binding>,
        data: CloudGameMultiple7Data,

        ) {
        // Overwritten on every convert. If several items use this binder, only the most recently
        // converted one is kept for reportGameShow.
        currentData = data
        holder.dataBinding.apply {
            // The title is set unconditionally here, then set again below. It is only shown when
            // nameSwitch is 2; any other value hides it.
            holder.dataBinding.moduleNameTextView.apply {
                text = data.spareadModule.name
            }
            holder.dataBinding.moduleNameTextView.apply {
                if (data.spareadModule.nameSwitch == 2) {
                    text = data.spareadModule.name
                    visibility = View.VISIBLE
                } else {
                    visibility = View.GONE
                }
            }
            data.spareadModuleGame.apply spareadModuleGame@{
                galleryRecyclerView.apply {
                    setIntervalRatio(0.45f)

                    // Set to `true` to grey the item
                    setGreyItem(true)
                    setAlphaItem(true)
                    setUp()
                    // A new adapter is built on every convert around this module's list. The click
                    // callback indexes that same list, so the reported record is the one the
                    // tapped card showed.
                    setAdapter(
                        GalleryRecyclerViewAdapter(
                            context,
                            this@spareadModuleGame,
                            object : OnItemClickListener {
                                override fun onItemClick(position: Int) {
                                    LogUtils.dTag("刷新点击:${this@spareadModuleGame[position]}")

                                    mCloudGameMultiple7ItemBinderClickListener.onRecordClick(
                                        this@spareadModuleGame[position]
                                    )
                                }
                            })
                    )
                }
            }
        }

    }


    //记录游戏展示上传
    fun reportGameShow() {
        LogUtils.dTag(
            "game_show",
            "CloudGameMultiple7ItemBinder展示:${currentData?.spareadModule}--${currentData?.spareadModuleGame}"
        )

        // Game ids and names are collected in list order. spareadId and spareadModelId are
        // overwritten by each record, so the last record's values are sent: records with spareadId
        // 5, 5 and 7 report 7. When currentData is null or its list is empty, onGameShow still
        // receives 0, 0 and two empty lists.
        val gameIds = ArrayList<Int>()
        val gameNames = ArrayList<String>()

        var spareadId = 0
        var spareadModelId = 0
        currentData?.spareadModuleGame?.forEach {
            spareadId = it.spareadId
            spareadModelId = it.spareadModelId
            gameIds.add(it.game.id)
            gameNames.add(it.game.name)
        }
        mCloudGameMultiple7ItemBinderClickListener.onGameShow(
            spareadId,
            spareadModelId,
            gameIds,
            gameNames
        )

    }

    /**
     * Inflates with attachToRoot false because the RecyclerView attaches the item view itself.
     */
    override fun onCreateDataBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame7Binding {
        return ItemCloudGame7Binding.inflate(layoutInflater, parent, false)

    }

    /**
     * Declared inner so it can use the outer binder's context for Glide and inflation. The
     * constructor's context parameter is not stored.
     */
    inner class GalleryRecyclerViewAdapter(
        context: Context,
        private val spareadRecord: List<SpareadRecordListData.SpareadRecord>,
        private val onItemClickListener: OnItemClickListener
    ) : RecyclerView.Adapter<ViewHolder>() {
        override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
            val game = spareadRecord[position].game
            Glide.with(this@CloudGameMultiple7ItemBinder.context).load(
                game.logo
            ).into(viewHolder.gameImageView)
            viewHolder.nameTextView.text = game.name
            // The listener is replaced on each bind and captures the position at bind time, which
            // onItemClick passes back to the binder.
            viewHolder.contentCard.setOnClickListener {
                onItemClickListener.onItemClick(position)
            }

            // Each card is keyed by its own record's showKind, id and game name. The data is
            // assigned only when the card root is an ExposureView.
            val itemExposureData = ExposureHelper.getInstance().createExposureData(spareadRecord[position].showKind, spareadRecord[position].id, game.name)
            viewHolder.itemView.apply {
                if (this is ExposureView) {
                    exposureData = itemExposureData
                }
            }

        }

        /**
         * Each child card comes from item_cloud_game_7_child_game, inflated without attaching to
         * the parent.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            return ViewHolder(
                LayoutInflater.from(this@CloudGameMultiple7ItemBinder.context).inflate(
                    R.layout.item_cloud_game_7_child_game, parent, false
                )
            )
        }

        override fun getItemCount(): Int {
            return spareadRecord.size
        }


    }

    /**
     * Looks up the card, image and name views once, when the holder is created, instead of on
     * every bind.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var contentCard: CardView = itemView.findViewById(R.id.content)
        var gameImageView: ImageView = itemView.findViewById(R.id.img)
        var nameTextView: TextView = itemView.findViewById(R.id.textView)
    }

    /**
     * Links a card tap in GalleryRecyclerViewAdapter back to convert, which turns the position
     * into a record.
     */
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }


    /**
     * Implemented by the host. onRecordClick receives the tapped record; onGameShow receives the
     * batch built by reportGameShow.
     */
    interface CloudGameMultiple7ClickListener {
        //点击某个
        fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord)

        //游戏展示回调
        fun onGameShow(
            spareadId: Int,
            spareadModelId: Int,
            gameIds: List<Int>,
            gameNames: List<String>
        )
    }
}
