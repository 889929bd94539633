// Stand-in for Balloon's internal DSL marker (internal to the library), under the name the code uses.
package com.skydoves.balloon

@DslMarker
annotation class TextFormDsl
