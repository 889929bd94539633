/*
 * Binds a home-feed row of CloudGameMultiple1Data to a data-bound banner that pages through the
 * row's spareadModuleGame records, with an indicator only when there are at least two. Banner taps
 * and show reports both go to the ClickListener given at construction. convert stores each bound
 * row in currentData, and reportGameShow reads it to report the spread id, module id, game ids and
 * game names of the row bound most recently.
 */
package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.binder.QuickDataBindingItemBinder
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.app.utils.FastClickUtil
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadRecordListData
import com.dravovel.mobileirdc.data.model.entity.CloudGameMultiple1Data
import com.dravovel.mobileirdc.databinding.ItemCloudGame1Binding
import com.youth.banner.util.BannerUtils

class CloudGameMultiple1ItemBinder(private val lifecycleOwner: LifecycleOwner,private val mCloudGameMultiple1ItemBinderClickListener: ClickListener): QuickDataBindingItemBinder<CloudGameMultiple1Data, ItemCloudGame1Binding>() {

    /**
     * Null until the first convert, in which case reportGameShow reports zero ids and empty lists.
     */
    var currentData:CloudGameMultiple1Data?=null

    interface ClickListener {
        fun onGameShow(
            spareadId: Int,spareadModelId: Int,gameIds:List<Int>,gameNames:List<String>
        )
        fun onRecordClick(spareadRecord: SpareadRecordListData.SpareadRecord)
    }

    override fun convert(
        holder: BinderDataBindingHolder<ItemCloudGame1Binding>,
        data: CloudGameMultiple1Data
    ) {
        currentData = data
        val binding = holder.dataBinding
        val banner = binding.banner
        val spareadGame = data.spareadModuleGame
        val mAdapter = CloudGameMultiple10ItemBinderBannerAdapter(spareadGame)
        banner.setAdapter(mAdapter)
        banner.setBannerRound(SizeUtils.dp2px(5f).toFloat())
        // With zero or one game the indicator is removed and hidden; with two or more it is
        // attached, coloured and shown.
        if(spareadGame.size > 1){
            banner.isAutoLoop(false)
            banner.setLoopTime(3000)
            banner.setIndicatorNormalColorRes(R.color.red)
            banner.setIndicatorSelectedColorRes(R.color.color_f9dd4a)
            banner.setIndicator(binding.indicator, false)
            banner.setIndicatorSelectedWidth(BannerUtils.dp2px(15f).toInt())
            binding.indicator.visibility = View.VISIBLE
            binding.lifecycleOwner = lifecycleOwner
        }else{
            banner.removeIndicator()
            binding.indicator.visibility = View.GONE
        }
        // This lambda's data shadows the convert parameter: it is the banner item at the tapped
        // position, and taps that FastClickUtil reports as fast are dropped.
        banner.setOnBannerListener{ data, position ->
            if(!FastClickUtil.isFastClick()){
                mCloudGameMultiple1ItemBinderClickListener.onRecordClick(data as SpareadRecordListData.SpareadRecord)
            }
        }
        if(data.spareadModule.nameSwitch == 2){
            holder.dataBinding.tvTitle.text = data.spareadModule.name
            holder.dataBinding.tvTitle.visibility = View.VISIBLE
        }else{
            holder.dataBinding.tvTitle.visibility = View.GONE
        }
        // This check runs after the nameSwitch check and overwrites its result, so the title shows
        // exactly when indicatorIndex is 0; for example nameSwitch 2 with indicatorIndex 1 ends
        // hidden.
        if (data.indicatorIndex==0){
            holder.dataBinding.tvTitle.visibility = View.VISIBLE
            holder.dataBinding.tvTitle.text = data.spareadModule.name
        }else{
            holder.dataBinding.tvTitle.visibility = View.GONE
        }
    }


    fun reportGameShow(){
        LogUtils.dTag(
            "game_show",
            "CloudGameMultiple1ItemBinder展示:${currentData?.spareadModule}---${currentData?.spareadModuleGame}"
        )
        // Each loop pass overwrites both ids, so they come from the last record; records with
        // spareadId 7 then 8 report 8.
        var spareadId = 0
        var spareadModelId = 0
        val gameIds = mutableListOf<Int>()
        val gameNames = mutableListOf<String>()
        currentData?.spareadModuleGame?.forEach {
            spareadId = it.spareadId
            spareadModelId = it.spareadModelId
            gameIds.add(it.game.id)
            gameNames.add(it.game.name)
        }
        mCloudGameMultiple1ItemBinderClickListener.onGameShow(spareadId,spareadModelId,gameIds,gameNames)
    }

    override fun onCreateDataBinding(
        inflater: LayoutInflater,
        parent: ViewGroup,
        viewType: Int
    ): ItemCloudGame1Binding {
        return ItemCloudGame1Binding.inflate(inflater, parent, false)
    }
}
