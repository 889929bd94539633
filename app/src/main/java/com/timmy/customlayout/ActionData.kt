/*
 * Pairs a nullable data value with an optional callback receiving a View and that data.
 */
package com.timmy.customlayout

import android.view.View

class ActionData(var data:Any?,var action:((view:View,data:Any?)->Unit)? = null)
