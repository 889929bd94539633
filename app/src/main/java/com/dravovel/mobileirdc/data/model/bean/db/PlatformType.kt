/*
 * Fixed set of connection platforms; with rows stored by constant name, renaming a constant leaves
 * older rows unreadable.
 */
package com.dravovel.mobileirdc.data.model.bean.db

/** The platform a connection runs on; stored by name in current_connect_config_copy. */
enum class PlatformType {
    UN_KNOW, BUKA_CLOUD_PC, BUKA_CLOUD_GAME, TENCENT_CLOUD_GAME, TENCENT_PHONE_GAME,
    EASY_PLAYER_CLOUD_GAME, KAO_PU_PLAYER_CLOUD_GAME, DIS_PATCH_CENTER
}
