/*
 * Mutable data class pairing an integer position with an integer sourceType, compared by value.
 */
package app.bean

data class MyCustomizationTypeBean (var position:Int,var sourceType:Int)
