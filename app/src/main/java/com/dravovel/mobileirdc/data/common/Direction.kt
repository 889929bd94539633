/*
 * Eight compass directions a rocker can report, plus a centered rest state.
 */
package com.dravovel.mobileirdc.data.common

/** Where a rocker's knob points. */
enum class Direction {
    DIRECTION_LEFT, DIRECTION_RIGHT, DIRECTION_UP, DIRECTION_DOWN,
    DIRECTION_UP_LEFT, DIRECTION_UP_RIGHT, DIRECTION_DOWN_LEFT, DIRECTION_DOWN_RIGHT, DIRECTION_CENTER
}
