/*
 * Declares the Room database: eighteen entities at schema version 1, with no exported schema. Room
 * generates the abstract DAO getters, while the connection-config DAO is a hand-written class
 * built lazily over this same database. getInstance keeps one database per App.ctx object. When
 * that context object changes, it builds a new database, closes the old one and remembers the new
 * owner. Main-thread queries are enabled, so every DAO call blocks whichever thread makes it.
 */
package com.dravovel.mobileirdc.app.base

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.db.CurrentConnectConfig
import com.dravovel.mobileirdc.data.dao.AdvertPictureDao
import com.dravovel.mobileirdc.data.dao.AssistantAccountDao
import com.dravovel.mobileirdc.data.dao.BeginnerGuideGameDao
import com.dravovel.mobileirdc.data.dao.CurrentConnectConfigDao
import com.dravovel.mobileirdc.data.dao.CurrentConnectConfigDaoImpl
import com.dravovel.mobileirdc.data.dao.CurrentlyKeyboardModeDao
import com.dravovel.mobileirdc.data.dao.DownloadInfoDao
import com.dravovel.mobileirdc.data.dao.GameFeedbackDao
import com.dravovel.mobileirdc.data.dao.GameFileUpdateDao
import com.dravovel.mobileirdc.data.dao.GameLoginModeDao
import com.dravovel.mobileirdc.data.dao.GamePromotionShowDao
import com.dravovel.mobileirdc.data.dao.GameVersionInfoDao
import com.dravovel.mobileirdc.data.dao.GameWelfareStatusDao
import com.dravovel.mobileirdc.data.dao.MachineListConfigDao
import com.dravovel.mobileirdc.data.dao.MobileGameSpeedDao
import com.dravovel.mobileirdc.data.dao.ModifierDataConfigDao
import com.dravovel.mobileirdc.data.dao.ServerRoomConfigDao
import com.dravovel.mobileirdc.data.dao.SpareadGameDao
import com.dravovel.mobileirdc.data.dao.UserInfoDao
import com.dravovel.mobileirdc.data.model.bean.AdvertPictureBean
import com.dravovel.mobileirdc.data.model.bean.ServerListBean
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.model.bean.db.AssistantAccountData
import com.dravovel.mobileirdc.data.model.bean.db.BeginnerGuideGameData
import com.dravovel.mobileirdc.data.model.bean.db.CurrentlyKeyboardModeData
import com.dravovel.mobileirdc.data.model.bean.db.DownloadInfo
import com.dravovel.mobileirdc.data.model.bean.db.GameFeedbackData
import com.dravovel.mobileirdc.data.model.bean.db.GameFileUpdateData
import com.dravovel.mobileirdc.data.model.bean.db.GameLoginModeData
import com.dravovel.mobileirdc.data.model.bean.db.GamePromotionShowData
import com.dravovel.mobileirdc.data.model.bean.db.GameWelfareStatusData
import com.dravovel.mobileirdc.data.model.bean.db.MachineListConfig
import com.dravovel.mobileirdc.data.model.bean.db.MobileGameSpeedData
import com.dravovel.mobileirdc.data.model.bean.db.ModifierDataConfig
import com.dravovel.mobileirdc.data.model.bean.v2.GameVersionInfo
import com.dravovel.mobileirdc.data.model.bean.v2.SpareadGame

/** The app's local database. Its queries run on the calling thread, as the code calls them. */
@Database(
    entities = [
        UserInfoData::class, CurrentConnectConfig::class, SpareadGame::class, ServerListBean::class,
        MachineListConfig::class, GameVersionInfo::class, AdvertPictureBean::class, BeginnerGuideGameData::class,
        AssistantAccountData::class, CurrentlyKeyboardModeData::class, DownloadInfo::class, GameFeedbackData::class,
        GameFileUpdateData::class, GameLoginModeData::class, GamePromotionShowData::class,
        GameWelfareStatusData::class, MobileGameSpeedData::class, ModifierDataConfig::class
    ],
    version = 1,
    exportSchema = false
)
/**
 * Room builds a subclass that implements these getters. The builder adds no migrations, so
 * changing an entity and raising the version makes opening fail unless migrations are added.
 */
abstract class AppDatabase : RoomDatabase() {
    /**
     * Each getter is generated by Room, and queries in these DAOs can only name the tables of the
     * entities listed above.
     */
    abstract fun userInfoDao(): UserInfoDao
    abstract fun spareadGameDao(): SpareadGameDao
    abstract fun serverRoomConfigDao(): ServerRoomConfigDao
    abstract fun machineListConfigDao(): MachineListConfigDao
    abstract fun gameVersionInfoDao(): GameVersionInfoDao
    abstract fun advertPictureDao(): AdvertPictureDao
    abstract fun beginnerGuideGameDao(): BeginnerGuideGameDao
    abstract fun assistantAccountDao(): AssistantAccountDao
    abstract fun currentlyKeyboardModeDao(): CurrentlyKeyboardModeDao
    abstract fun downloadInfoDao(): DownloadInfoDao
    abstract fun gameFeedbackDao(): GameFeedbackDao
    abstract fun gameFileUpdateDao(): GameFileUpdateDao
    abstract fun gameLoginModeDao(): GameLoginModeDao
    abstract fun gamePromotionShowDao(): GamePromotionShowDao
    abstract fun gameWelfareStatusDao(): GameWelfareStatusDao
    abstract fun mobileGameSpeedDao(): MobileGameSpeedDao
    abstract fun modifierDataConfigDao(): ModifierDataConfigDao

    /**
     * Created on first use, then reused for this database object's lifetime; a database rebuilt in
     * getInstance gets its own implementation, bound to the new instance.
     */
    private val connectConfigDao by lazy { CurrentConnectConfigDaoImpl(this) }

    /** The connection config's DAO is the hand-written one, over the table Room creates for the entity. */
    fun currentConnectConfigDao(): CurrentConnectConfigDao = connectConfigDao

    /**
     * Holds the singleton state; getInstance locks on this companion object, so building, closing
     * and swapping happen one caller at a time.
     */
    companion object {
        /**
         * Read and written only inside getInstance's synchronized block.
         */
        @Volatile
        private var instance: AppDatabase? = null
        /**
         * The context the current instance was built with, compared by reference and not by
         * equality.
         */
        private var owner: Context? = null

        /** One database for the running application (a new one when the application is created anew). */
        @JvmStatic
        fun getInstance(): AppDatabase = synchronized(this) {
            // First call: instance is null, so the database file is built. Later calls with the
            // same App.ctx return the cached one. If App.ctx is another object, a new database is
            // built, the old one is closed, and the new one and its owner are stored. Anyone still
            // holding the old reference then has a closed database. Without allowMainThreadQueries
            // Room throws on main-thread access, and AppViewModel's constructor reads here
            // directly.
            instance?.takeIf { owner === App.ctx } ?: Room.databaseBuilder(App.ctx, AppDatabase::class.java, "mobileirdc.db")
                .allowMainThreadQueries()
                .build()
                .also { instance?.close(); instance = it; owner = App.ctx }
        }
    }
}
