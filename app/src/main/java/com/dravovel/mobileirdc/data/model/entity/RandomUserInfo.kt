package com.dravovel.mobileirdc.data.model.entity

/** A user shown in the queue while waiting. */
data class RandomUserInfo(val icon: String, val name: String, val tag: String)
