/*
 * Holds a mutable list of JVkeyBean key settings with an integer type.
 */
package com.dravovel.mobileirdc.data.model.bean

data class CurrentCloudKeyBean(
    var keyConfig: List<JVkeyBean>,
    var type: Int
)
