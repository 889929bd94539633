/*
 * Collects the string keys under which the app saves and reads settings, session data, timestamps
 * and one-off display flags, so callers use a shared constant instead of repeating a literal. The
 * stored name is the string value, not the constant's name. Code that looks up a changed string
 * will therefore not find anything saved under the old spelling. The values mix snake_case,
 * camelCase and upper-case styles, and each must be kept exactly as written.
 */
package com.dravovel.mobileirdc.data.common

object PreferenceKeys {
    const val tokenKey = "token"
    const val userIdKey = "userId"
    const val nowTimeKey = "nowTime"
    const val fpsKey = "fps"
    const val pictureQualityKey = "picture_quality"
    const val accountKey = "account"
    const val imTokenKey = "im_token"
    /**
     * These two use the upper-case KEY_ style instead of the snake_case around them, and must be
     * matched with that exact casing.
     */
    const val audioUidKey = "KEY_AUDIO_UID"
    const val audioTokenKey = "KEY_AUDIO_TOKEN"
    const val roomIdKey = "room_id"
    const val roomNameKey = "room_name"
    const val roomVoiceRoomInfoBeanKey = "room_voiceRoomInfoBean"
    const val roomVoiceRoomInfoKey = "room_voiceRoomInfo"
    const val identityVarKey = "identityVar"
    const val bounceIdKey = "bounce_id"
    const val resolutionWidthKey = "resolution_width"
    const val resolutionKey = "resolution"
    const val resolutionHeightKey = "resolution_height"
    /**
     * Several time-related keys from here on are upper-case strings ending in _KEY, and that
     * suffix is part of the stored name.
     */
    const val vipNotCurrentTimeIndexKey = "VIP_NOT_CURRENT_TIME_INDEX_KEY"
    const val roomKickTimeKey = "ROOM_KICK_TIME_KEY"
    const val loginTimeKey = "login_time"
    const val roomDownSeatTimeKey = "ROOM_DOWN_SEAT_TIME_KEY"
    const val vipNotCurrentTimeKey = "VIP_NOT_CURRENT_TIME_KEY"
    const val mouseModeSwitchKey = "mouse_mode_switch"
    const val authenticationCurrentTimeIndexKey = "AUTHENTICATION_CURRENT_TIME_INDEX_KEY"
    /**
     * Holds the same string as mouseModeSwitchKey, so reads and writes through either constant
     * reach one shared entry.
     */
    const val mouseModeSwitchAltKey = "mouse_mode_switch"
    const val ivVolumeStateKey = "iv_volume_state"
    const val isToWelcomeKey = "is_to_welcome"
    const val cloudGameFloatViewShowTimeKey = "cloud_game_float_view_show_time_1"
    /**
     * Holds the same string as cloudGameFloatViewShowTimeKey, trailing _1 included, so both
     * constants address one entry.
     */
    const val cloudGameFloatViewShowTimeAltKey = "cloud_game_float_view_show_time_1"
    /**
     * The mobileirdc_ prefix is part of the stored value itself, unlike most keys here.
     */
    const val createSessionTimeKey = "mobileirdc_create_session_time"
    const val userCenterPayRedCircleStateKey = "user_center_pay_red_circle_state"
    const val videoCodecSwAccelerationKey = "video_codec_sw_acceleration"
    const val lastShowPlayNightDialogTimeKey = "last_show_play_night_dialog_time"
    const val changeKeyboardTransparencyKey = "change_keyboard_transparency"
    const val userCenterCloudAdvertRedCircleStateKey = "user_center_cloud_advert_red_circle_state"
    const val firstOpenTaskCenterIsShowCircleKey = "first_open_task_center_is_show_circle"
    const val lastShowVipExpireTimeKey = "last_show_vip_expire_time"
    const val lastShowFirstRechargeTimeKey = "last_show_first_recharge_time"
    const val teenagersStateKey = "teenagers_state"
    const val teenagersKey = "teenagers_key"
    /**
     * The value mixes upper and lower case inside snake_case, so a lookup must use exactly this
     * spelling.
     */
    const val equipmentOperationModeKey = "equipment_Operation_Mode"
    const val showGuideViewKey = "show_guide_view"
    const val showBouncePromptGameKey = "show_bounce_prompt_game"
    const val hangUpDurationKey = "hang_up_duration"
    const val sourceCodeKey = "source_code"
    const val vibrationSwitchKey = "vibration_switch"
    const val hideKeyboardSwitchKey = "hide_keyboard_switch"
    const val showNoviceGuideStrategyDialogKey = "show_novice_guide_strategy_dialog"
    const val virtualHandleKeyForTencentKey = "virtual_handle_key_for_tencent"
    const val keyBoardStatusKey = "key_board_status"
    const val keyPhoneGameVoiceStatusKey = "key_phone_game_voice_status"
    const val keyDefinitionModeStatusKey = "key_definition_mode_status"
    const val keyScreenSizeForDcKey = "key_screen_size_for_dc"
    const val keyScreenSizeForTencentKey = "key_screen_size_for_tencent"
    const val showLongQueueRemindKey = "show_long_queue_remind"
    /**
     * Unlike the entries around it, this is an Int of 1 rather than a String key.
     */
    const val defaultOne = 1
    const val closeWeixinPayKey = "close_weixin_pay" //关闭微信充值
    const val gameArchiveSwitchKey = "game_archive_switch" //游戏存档开关
    const val gameSteamArchiveSwitchKey = "game_steam_archive_switch" //Steam游戏存档开关
    /**
     * The trailing 2 is part of the stored name, so this key is distinct from one spelled without
     * it.
     */
    const val insufficientGameClearanceTime2Key = "InsufficientGameClearanceTime2"
    const val isShowWelfareDialogOneDayKey = "isShowWelfareDialogOneDay"
    const val firstCommentOffShowKey = "first_comment_off_show"
    const val firstCommentOffIsShowKey = "first_comment_off_is_show"//首次评论窗是否弹出
    const val isClickContinueGameKey = "isClickContinueGame"
    const val isShowWelfareDialogKey = "isShowWelfareDialog"//是否显示福利弹窗
    const val isShowWelfareDialogOneDayCountKey = "isShowWelfareDialogOneDayCount"
    const val isShowWelfareDialogAnimationKey = "IS_SHOW_WELFARE_DIALOG_ANIMATION"
    /**
     * These keys capitalise words inside snake_case, and lookups must keep that exact casing.
     */
    const val isShowWelfareTopLeftCornerKey = "is_Show_Welfare_Top_Left_Corner"
    const val isShowWelfareInMineKey = "is_Show_Welfare_In_Mine"
    const val isShowSecondaryCurrencyAddKey = "is_Show_Secondary_Currency_Add"
    const val personalizedSwitchKey = "personalizedSwitch"//个性化推荐开关
    const val developKey = "develop"
    const val isShowWelfareDialogInsufficientBalanceKey = "is_Show_Welfare_Dialog_Insufficient_Balance"
    const val tagHaveFunKey = "TagHaveFun"
    const val firstCommentShowKey = "first_comment_show"//首次弹出评论窗
    const val virtualHandleKey = "virtual_Handle_Key" //虚拟手柄
    const val privacyAuthorizationStateKey = "privacy_authorization_state"
    const val openBasicFeaturesKey = "open_basic_features"
    const val gameStandbyTimeKey = "game_standby_time" //游戏待机时长

    const val isFirstExperienceKey = "is_first_experience"
    /**
     * This value ends with an underscore that belongs to the stored string, unlike the other keys.
     */
    const val adInteractionKey = "AD_interaction_" //广告交互
    const val isPrivateInfoCheckKey = "is_private_info_check"
    const val isFirstInstallAppKey = "is_first_install_app" //是否首次安装

    const val gameVersionTipsShowStateKey = "game_version_tips_show_state"

    const val totalKey = "total"
    const val isRegisterKey = "is_register"
    const val currentTotalKey = "current_total"
    const val shopIsShowKey = "shop_is_show"
    const val lastOpenAppTimeKey = "last_open_app_time"      //上次app打开时间
    const val todayOpenAppCountKey = "today_open_app_count"      //每天打开app几次
    const val advertisementDisplayCountForGameDetailKey = "advertisement_display_count_for_game_detail"      //广告在游戏详情打开的次数
    const val isShowFirstChargeBubbleAttachPopupKey = "is_show_first_charge_bubble_attach_popup"
    const val skipVersionKey = "skip_version"
    const val shopUrlKey = "shop_url" //商城url

}
