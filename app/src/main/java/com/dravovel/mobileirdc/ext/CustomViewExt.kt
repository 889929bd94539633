/*
 * View helpers for list and pager screens. initTopRanking builds a MagicIndicator tab bar from a
 * ranking-group list. Tab clicks move the ViewPager2 and a FragmentContainerHelper.
 * bindMagicIndicator feeds swipe events back to the indicator, so taps and swipes both keep the
 * tabs in step. The remaining functions give a path-matching test for recent games and small
 * chainable helpers for enabled state and RecyclerView animation.
 */
package com.dravovel.mobileirdc.ext

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.dravovel.mobileirdc.R
import com.dravovel.mobileirdc.data.model.bean.ApiResponse
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame
import com.dravovel.mobileirdc.ui.view.TopRankingMenuIndicator
import com.dravovel.mobileirdc.ui.view.TopRankingTitleView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import net.lucode.hackware.magicindicator.FragmentContainerHelper
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import recentgame.BeginnerGuideGameData2

/**
 * Each call registers another callback and none is removed here, so calling it twice on one pager
 * forwards every event twice.
 */
fun bindMagicIndicator(magicIndicator: MagicIndicator, viewPager: ViewPager2) {

    //核心的地方将viewpager和magicIndicator进行联动
    viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrollStateChanged(state: Int) {
            magicIndicator.onPageScrollStateChanged(state)
        }

        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageSelected(position: Int) {
            magicIndicator.onPageSelected(position)
        }
    })
}


/**
 * Returns the same pager so the call can be chained. Tabs are weighted equally and spread across
 * the bar, and each tab's label is read from list by position.
 */
fun ViewPager2.initTopRanking(
    context: Context,
    topRankingMenuList: MagicIndicator,
    list: ObservableArrayList<ApiResponse.RankingGroup>
): ViewPager2 {
    val fragmentContainerHelper = FragmentContainerHelper()
    // Marks page 0 as selected without animation before the indicator is attached, so the first
    // tab starts highlighted.
    fragmentContainerHelper.handlePageSelected(0, false)
    val commonNavigator = CommonNavigator(context)
    commonNavigator.setAdjustMode(true)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
        @SensorsDataInstrumented
        private fun onTabClick(
            index: Int,
            viewPager: ViewPager2,
            fragmentContainerHelper: FragmentContainerHelper,
            view: View
        ) {
            // Only indexes 0 and 1 change the background; any later tab keeps the current one. The
            // pager page and the helper's selection are then set to the tapped index.
            when (index) {
                0 -> {
                    viewPager.setBackgroundResource(R.drawable.shape_top_ranking_left_bg)
                }

                1 -> {
                    viewPager.setBackgroundResource(R.drawable.shape_top_ranking_right_bg)
                }
            }
            viewPager.currentItem = index
            fragmentContainerHelper.handlePageSelected(index)
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }

        override fun getCount(): Int {
            // The tab count is read from list each time the navigator asks, so it reflects the
            // list's size at that moment.
            return list.size
        }

        override fun getIndicator(context: Context): IPagerIndicator {
            //初始化Indicator
            val topRankingMenuIndicator = TopRankingMenuIndicator(context)
            topRankingMenuIndicator.setMode(TopRankingMenuIndicator.MODE_EXACTLY)
            topRankingMenuIndicator.setRoundRadius(UIUtil.dip2px(context, 7.0).toFloat())
            topRankingMenuIndicator.setLineHeight(UIUtil.dip2px(context, 2.0).toFloat())
            topRankingMenuIndicator.setLineWidth(UIUtil.dip2px(context, 30.0).toFloat())
            topRankingMenuIndicator.setColors(Color.parseColor("#FFD321"))
            return topRankingMenuIndicator
        }

        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            //初始化title
            val simplePagerTitleView = TopRankingTitleView(context)
            // Normal and selected text colours are the same, so only the indicator line marks the
            // chosen tab.
            simplePagerTitleView.text = list[index].typeName
            simplePagerTitleView.setNormalColor(Color.parseColor("#000000"))//默认的文字颜色
            simplePagerTitleView.setSelectedColor(Color.parseColor("#000000")) //选中的文字颜色
            simplePagerTitleView.setOnClickListener {
                // this@initTopRanking is the ViewPager2 receiver; a plain this here would be the
                // adapter object.
                onTabClick(index, this@initTopRanking, fragmentContainerHelper, it)
            }
            return simplePagerTitleView
        }

        override fun getTitleWeight(context: Context, index: Int): Float {
            return 1F
        }

    }
    // The navigator must be set before the helper attaches, so that both pager callbacks and
    // helper selection calls reach a ready indicator.
    topRankingMenuList.navigator = commonNavigator
    bindMagicIndicator(topRankingMenuList, this)
    fragmentContainerHelper.attachMagicIndicator(topRankingMenuList)
    return this
}


/**
 * True when the recent game's path names a mode whose switch is 1 on the game detail, or when the
 * path is "default_path" whatever the switches. For example, accountSwitch 0 with path
 * "account_path" returns false.
 */
fun matchesRecentGamePath(
    gameDetailData: SpareadGame,
    recentlyGameBean: BeginnerGuideGameData2
): Boolean {
    return when {
        gameDetailData.assistantSwitch == 1 && recentlyGameBean.path == "assistant_path" -> true
        gameDetailData.accountSwitch == 1 && recentlyGameBean.path == "account_path" -> true
        gameDetailData.noAccountSwitch == 1 && recentlyGameBean.path == "no_account_path" -> true
        recentlyGameBean.path == "default_path" -> true
        else -> false
    }
}


/**
 * Disabled views are dimmed to 0.6 alpha, and enabling restores full alpha. The view is returned
 * for chaining.
 */
fun View.setEnabledWithAlpha(isClick: Boolean): View {
    if (isClick) {
        this.alpha = 1.0f
        this.isEnabled = true
    } else {
        this.alpha = 0.6f
        this.isEnabled = false
    }
    return this
}

/**
 * Stops the cross-fade when an item changes. The cast throws if itemAnimator is null or is not a
 * DefaultItemAnimator.
 */
fun RecyclerView.disableChangeAnimations(): RecyclerView {
    (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
    return this
}

/**
 * Unlike setEnabledWithAlpha, this leaves alpha unchanged.
 */
fun View.setViewEnabled(isClick: Boolean): View {
    this.isEnabled = isClick
    return this
}
