/*
 * Immutable title-and-type pair, with value equality from the data class.
 */
package app.bean

data class SettingMenuBean(
    val title: String,
    val type: Int
)
