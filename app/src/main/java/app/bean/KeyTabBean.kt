/*
 * Plain mutable holder of keyTabType and keyTabTitle; equality is by reference, not value.
 */
package app.bean

class KeyTabBean (var keyTabType:Int,var keyTabTitle:String)
