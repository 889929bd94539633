/*
 * Immutable data class pairing an integer iconId with a titleInfo string.
 */
package app.bean

data class EquipmentOperationModeBean (val iconId:Int,val titleInfo:String)
