package com.dravovel.mobileirdc.data.model.bean

import androidx.annotation.Keep
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "booking_status_data")
data class GameBookingStatusBean(
    @PrimaryKey(autoGenerate = true) val id: Int,
    val game_id: Int,
    val game_name: String,
    val status: Int,
    val actual_num: Int,//实际预约人数
    val virtual_num: Int,//虚拟预约人数
    val on_line_time: String,//上线时间
) {
    /**
     * Lists every field by name, wrapping the two string fields in single quotes.
     */
    override fun toString(): String {
        return "GameBookingStatusBean(id=$id, game_id=$game_id, game_name='$game_name', status=$status, actual_num=$actual_num, virtual_num=$virtual_num, on_line_time='$on_line_time')"
    }
}
