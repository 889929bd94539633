/*
 * Immutable title, type and level triple, compared field by field.
 */
package app.bean

data class ScreenSettingForVipBean(
    val title: String,
    val type: Int,
    val level: Int
)
