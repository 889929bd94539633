/*
 * Holds display text for one chosen game: score text, icon and name.
 */
package com.dravovel.mobileirdc.data.model.bean

data class SelectedCollectionGameBean(
 var scoreInfo: String,
 var gameIcon: String,
 var gameName: String
)
