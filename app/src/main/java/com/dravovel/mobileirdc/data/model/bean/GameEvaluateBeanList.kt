/*
 * Holds a mutable page of game evaluations with page and total counts and a game score.
 */
package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep

import java.util.ArrayList

@Keep
data class GameEvaluateBeanList(
    var list: ArrayList<GameEvaluateBean>,
    val page_count: Int,
    val total_count: Int,
    val gameScore: Int
)
