package com.dravovel.mobileirdc.data.model.bean.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverters
import app.db.ModifierListConverter
import com.dravovel.mobileirdc.ui.fragment.Modifier

/** The modifiers set for one connection. */
@Entity(tableName = "modifier_data_config")
@TypeConverters(ModifierListConverter::class)
data class ModifierDataConfig(
    @PrimaryKey @ColumnInfo(name = "connect_id") var connectId: String = "",
    var modifiers: List<Modifier> = emptyList()
)
