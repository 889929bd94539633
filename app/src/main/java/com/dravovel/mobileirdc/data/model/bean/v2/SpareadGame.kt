package com.dravovel.mobileirdc.data.model.bean.v2

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.google.gson.annotations.SerializedName
import converter.AppToolListConverter
import converter.GameTagListConverter
import converter.GameTypeListConverter

/** A game's full detail as the backend sends it, stored in game_detail by its game id. */
@Entity(tableName = "game_detail")
@TypeConverters(AppToolListConverter::class, GameTagListConverter::class, GameTypeListConverter::class)
data class SpareadGame(
    @PrimaryKey @ColumnInfo(name = "game_id") @SerializedName("game_id") var gameId: Int = 0,
    var appTools: List<AppTool> = emptyList(),
    var configId: Int = 0,
    var createdAt: String = "",
    var deletedAt: String = "",
    var updatedAt: String = "",
    var gameArchivePaths: String = "",
    var gameIntroduction1: String = "",
    var gameIntroduction2: String = "",
    var gamePath: String = "",
    var score: String = "",
    var gameTags: List<GameTag> = emptyList(),
    var gameTypes: List<GameType> = emptyList(),
    var screenWidth: Int = 0,
    var screenHeight: Int = 0,
    var index: Int = 0,
    var keyBoardId: Int = 0,
    var keyWord: String = "",
    var logo: String = "",
    var logoDetail: String = "",
    var logoDetail2: String = "",
    var logoDetail3: String = "",
    var name: String = "",
    var status: Int = 0,
    var androidQQNumber: String = "",
    var androidQQLink: String = "",
    var highConfigAreaFlag: Int = 0,
    var displayModel: Int = 0,
    var gamePlatformType: Int = 0,
    var androidApkDownloadUrl: String = "",
    var androidApkName: String = "",
    var serverList: String = "",
    var vpnSwitch: Boolean? = null,
    var vpnAutoSwitch: Boolean? = null,
    @ColumnInfo(name = "handle_id") var handleId: Int = 0,
    @ColumnInfo(name = "key_kind") var keyKind: Int = 0,
    var assistantSwitch: Int = 0,
    var noAccountSwitch: Int = 0,
    var accountSwitch: Int = 0,
    var noAccountPath: String = "",
    var accountPath: String = "",
    var assistantPath: String = "",
    var noAccountSort: Int = 0,
    var accountSort: Int = 0,
    var assistantSort: Int = 0,
    var openAssistantArchive: Int = 0,
    var openAccountArchive: Int = 0,
    var openNoAccountArchive: Int = 0,
    var tencentGameId: String = "",
    var tencentSwitch: Int = 0,
    var phoneGameConfigType: Int = 0,
    var bounceSwitch: Int = 0,
    var bounceTitle: String = "",
    var bounceText: String = "",
    var picVertical: String = "",
    var awardsImageUrl: String = "",
    var appChannel: String = "",
    var playerNum: Int = 0,
    var reCommandRate: Double = 0.0,
    var scoreNumber: Int = 0,
    var pusherName: String = "",
    var pusherImage: String = "",
    @ColumnInfo(name = "config_url") var configUrl: String = "",
    var peration: String = "",
    var storage: String = "",
    var storageEnter: Int = 0,
    var storageUrl: String = "",
    @ColumnInfo(name = "clear_time") var clearTime: String = ""
)
