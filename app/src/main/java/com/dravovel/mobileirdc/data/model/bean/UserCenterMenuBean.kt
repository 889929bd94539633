/*
 * Describes one menu row built in code. With no defaults, every property must be passed and must
 * be non-null.
 */
package com.dravovel.mobileirdc.data.model.bean

data class UserCenterMenuBean(
    var type: String,
    var menuName: String,
    var menuIcon: String,
    var menuIconResource: Int,
    /**
     * 是否显示红色小点
     */
    var isShowRedNotice: Boolean,
) {

    /**
     * Prints the same layout as the generated data class toString.
     */
    override fun toString(): String {
        return "UserCenterMenuBean(type=$type, menuName=$menuName, menuIcon=$menuIcon, menuIconResource=$menuIconResource, isShowRedNotice=$isShowRedNotice)"
    }

}
