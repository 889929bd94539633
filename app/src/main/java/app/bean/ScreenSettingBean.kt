/*
 * Immutable title-and-type pair, equal when both fields match.
 */
package app.bean

data class ScreenSettingBean(
    val title: String,
    val type: Int
)
