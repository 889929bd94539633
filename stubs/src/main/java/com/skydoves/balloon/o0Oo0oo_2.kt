// Stand-in for Balloon's internal DSL marker (internal to the served library), under the name the code uses.
package com.skydoves.balloon

@DslMarker
annotation class o0Oo0oo_2
