/*
 * Holds stroke width, color string and dash sizes, with zero defaults.
 */
package com.timmy.customlayout

data class Stroke(var width:Int = 0,var color:String = "#000000",var dashWidth:Float = 0F,var dashGap:Float = 0F)
