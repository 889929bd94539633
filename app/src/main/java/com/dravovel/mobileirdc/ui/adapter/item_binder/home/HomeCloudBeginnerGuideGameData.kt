package com.dravovel.mobileirdc.ui.adapter.item_binder.home

import recentgame.BeginnerGuideGameData2

/**
 * Wraps a mutable list of beginner guide games as one home-feed item.
 */
data class HomeCloudBeginnerGuideGameData (
    val beginnerGuideGameData: MutableList<BeginnerGuideGameData2>
)
