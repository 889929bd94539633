/*
 * Describes one server room entry three ways: as a Room table row, as a Gson object with JSON keys
 * set by SerializedName, and as a Parcelable. The Parcel constructor must read the
 * primary-constructor properties in exactly the order writeToParcel writes them. Properties
 * declared in the class body are never parceled, so they come back as their defaults on the
 * receiving side.
 */
package com.dravovel.mobileirdc.data.model.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.annotations.SerializedName

/**
 * roomIp is a list, so it is stored through StringListConverter. Properties without ColumnInfo,
 * such as status, busy and coturn, use their property names as column names; busy is "Busy" in
 * JSON but "busy" in the table.
 */
@Keep
@Entity(tableName = "server_room_config")
@TypeConverters(value = [StringListConverter::class])
data class ServerListBean(
    @PrimaryKey
    @ColumnInfo(name = "room_id")
    val id: Int,

    @ColumnInfo(name = "room_name")
    val name: String,

    @SerializedName("room_ip")
    @ColumnInfo(name = "room_ip")
    val roomIp: List<String>?,

    val status: Int,

    @ColumnInfo(name = "app_link_ip")
    var app_link_ip: String,

    @SerializedName("Busy")
    var busy: Int,

    @SerializedName("webrtc_addr")
    @ColumnInfo(name = "webrtc_address")
    var webrtcAddress: String,

    @SerializedName("ws_addr")
    @ColumnInfo(name = "ws_address")
    var wsAddress: String,

    @SerializedName("wss_addr")
    @ColumnInfo(name = "wss_address")
    var wssAddress: String,

    @SerializedName("webrtc_bak_addr")
    @ColumnInfo(name = "webrtc_bak_address")
    var webrtcBakAddress: String,

    @SerializedName("ws_bak_addr")
    @ColumnInfo(name = "ws_bak_address")
    var wsBakAddress: String,

    @SerializedName("wss_bak_addr")
    @ColumnInfo(name = "wss_bak_address")
    var wssBakAddress: String,

    @SerializedName("tecent_switch")
    @ColumnInfo(name = "tecent_switch")
    var tecentSwitch: Int,

    @SerializedName("mobile_game_switch")
    @ColumnInfo(name = "mobile_game_switch")
    var mobileGameSwitch: Int,

    @SerializedName("app_speed_addr")
    @ColumnInfo(name = "app_speed_address")
    var appSpeedAddress: String,

    @SerializedName("app_speed_bak_addr")
    @ColumnInfo(name = "app_speed_bak_address")
    var appSpeedBackAddress: String,

    @SerializedName("tencent_cloud_key")
    @ColumnInfo(name = "tencent_cloud_key")
    val tencentCloudKey: String = "",

    @SerializedName("tencent_cloud_group")
    @ColumnInfo(name = "tencent_cloud_group")
    val tencentCloudGroup: String = "",

    val coturn: String = "",

    @SerializedName("custom_field")
    @ColumnInfo(name = "custom_field")
    val customField: String = "",

    //是否允许玩EasyPlayer游戏的服务器 0:不允许 1:允许
    @SerializedName("easyplayer_game_switch")
    @ColumnInfo(name = "easy_player_game_switch")
    val easyPlayerGameSwitch: Int,

    //是否允许靠谱云使用的服务器 0:不允许 1:允许
    @SerializedName("kaopuyun_switch")
    @ColumnInfo(name = "kao_pu_yun_switch")
    val kaoPuYunSwitch: Int
) : Parcelable {

    // The Ignore fields here and below are neither stored in the table nor written to the Parcel.
    @Ignore
    var isReconnect = false

    @Ignore
    var isCloudGame = false

    // configId is stored as a column but is not parceled, so after a Parcel round trip it reads 0
    // whatever it held before.
    @ColumnInfo(name = "config_id")
    var configId = 0

    // The ping value is kept only in memory: not stored, not parceled, and 0.0f on any new or
    // unparceled instance.
    @Ignore
    var pingValue: Float = 0.0f

    // Reads the values in writeToParcel order: int, string, list, then the rest. The non-null
    // asserts throw if a null string was written. createStringArrayList returns null when a null
    // roomIp was written, so a null list survives the round trip.
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.createStringArrayList(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt(),
    )

    // Renders the object as JSON through Gson, so log output uses the SerializedName keys rather
    // than the Kotlin property names.
    override fun toString(): String {
        return GsonUtils.toJson(this)
    }

    // Adding, removing or reordering a field here without the same change in the Parcel
    // constructor shifts every later read and breaks unparceling.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(name)
        // A null list is written as a length of -1, which createStringArrayList reads back as
        // null.
        parcel.writeStringList(roomIp)
        parcel.writeInt(status)
        parcel.writeString(app_link_ip)
        parcel.writeInt(busy)
        parcel.writeString(webrtcAddress)
        parcel.writeString(wsAddress)
        parcel.writeString(wssAddress)
        parcel.writeString(webrtcBakAddress)
        parcel.writeString(wsBakAddress)
        parcel.writeString(wssBakAddress)
        parcel.writeInt(tecentSwitch)
        parcel.writeInt(mobileGameSwitch)
        parcel.writeString(appSpeedAddress)
        parcel.writeString(appSpeedBackAddress)
        parcel.writeString(tencentCloudKey)
        parcel.writeString(tencentCloudGroup)
        parcel.writeString(coturn)
        parcel.writeString(customField)
        parcel.writeInt(easyPlayerGameSwitch)
        parcel.writeInt(kaoPuYunSwitch)
    }

    // 0 means the Parcel carries no file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // Android's Parcelable mechanism finds this companion, named CREATOR, when rebuilding
    // instances from a Parcel.
    companion object CREATOR : Parcelable.Creator<ServerListBean> {
        override fun createFromParcel(parcel: Parcel): ServerListBean {
            return ServerListBean(parcel)
        }

        override fun newArray(size: Int): Array<ServerListBean?> {
            return arrayOfNulls(size)
        }
    }
}
