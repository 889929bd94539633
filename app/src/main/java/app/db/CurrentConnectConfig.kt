/*
 * Room entity holding one row of connection settings in table current_connect_config_copy, keyed
 * by a caller-assigned id because autoGenerate is false. Scalar fields map to named columns, while
 * three @Embedded objects flatten their own fields into this same table. isActive is computed from
 * status and has no backing field, so it is not a column.
 */
package app.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dravovel.mobileirdc.data.model.bean.DispatchData
import com.dravovel.mobileirdc.data.model.bean.db.KaoPuCloudExtra
import com.dravovel.mobileirdc.data.model.bean.db.PlatformType
import com.timmy.mylibrary.TurnServerInfo

/**
 * 类描述：DB Bean
 *
 */
@Entity(tableName = "current_connect_config_copy")
class CurrentConnectConfig {
    /** 主键id*/
    @PrimaryKey(autoGenerate = false)
    @ColumnInfo(name = "id")
    var configId: Int = 0

    @ColumnInfo(name = "game_id")
    var gameId: Int = 0

    @ColumnInfo(name = "server_config_id")
    var serverConfigId: Int = 0

    /**
     * Room stores Boolean columns as the integers 0 or 1.
     */
    @ColumnInfo(name = "is_reconnect")
    var isReconnect: Boolean = false

    @ColumnInfo(name = "server_room_id")
    var serverRoomId: Int = 0

    @ColumnInfo(name = "is_queue")
    var isQueue: Boolean = false

    @ColumnInfo(name = "start_queue_time")
    var startQueueTime: Long = 0

    @ColumnInfo(name = "finish_queue_time")
    var finishQueueTime: Long = 0

    /**
     * The fields of DispatchData, TurnServerInfo and KaoPuCloudExtra share this table's column
     * names, so none may clash. A null object writes all its columns as null.
     */
    @Embedded var dispatchData: DispatchData? = null

    @Embedded
    var connectionInfo: TurnServerInfo? = null

    // 连接状态
    @ColumnInfo(name = "business")
    var status: Int = 0


    @ColumnInfo(name = "ping_value")
    var pingValue: Float = 0f

    @ColumnInfo(name = "cluster_id")
    var clusterId: Int = 0

    @Embedded
    var cloudExtra: KaoPuCloudExtra? = null

    @ColumnInfo(name = "platform_type")
    var platformType: PlatformType = PlatformType.UN_KNOW

    /**
     * Non-null String fields become NOT NULL columns, so they default to empty strings rather than
     * null.
     */
    @ColumnInfo(name = "device_host_name")
    var deviceHostName: String = ""

    @ColumnInfo(name = "webrtc_address")
    var webrtcAddress: String = ""

    // webrtc地址（备用）
    @ColumnInfo(name = "webrtc_address_backup")
    var webrtcAddressBackup: String = ""

    @ColumnInfo(name = "irdc_ws_address")
    var irdcWsAddress: String = ""

    // irdc websocket 地址（备用）
    @ColumnInfo(name = "irdc_ws_address_backup")
    var irdcWsAddressBackup: String = ""

    @ColumnInfo(name = "tencent_game_local_session")
    var tencentLocalSession: String = ""

    @ColumnInfo(name = "tencent_game_server_session")
    var tencentServerSession: String = ""

    // 状态为 1 或 3 时视为活动
    val isActive: Boolean
        get() = status == 1 || status == 3
}
