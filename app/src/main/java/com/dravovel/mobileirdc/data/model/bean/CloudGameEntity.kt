/*
 * Pairs an integer index with a value of any type; both fields are private.
 */
package com.dravovel.mobileirdc.data.model.bean

data class CloudGameEntity(
    private val index: Int,
    private val a: Any
)
