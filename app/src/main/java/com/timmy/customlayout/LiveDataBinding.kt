/*
 * Pairs an optional LiveData with an optional callback taking any value.
 */
package com.timmy.customlayout

import androidx.lifecycle.LiveData

class LiveDataBinding(var liveData:LiveData<*>? = null,var action:((it:Any?)->Unit)? = null)
