/*
 * Immutable entry of a title, an integer icon and an integer type code.
 */
package app.bean

data class RechargeTypesBean(
    val title: String,
    val icon: Int,
    val type: Int
)
