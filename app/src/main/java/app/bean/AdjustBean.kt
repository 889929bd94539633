/*
 * Immutable data class pairing two integers, type and process, compared by value.
 */
package app.bean

data class AdjustBean(
    val type:Int,
    val process:Int
)
