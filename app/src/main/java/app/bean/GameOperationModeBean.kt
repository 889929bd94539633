/*
 * Mutable data class of imageId, title and isShowSetting; any field may change after construction.
 */
package app.bean

data class GameOperationModeBean(
    var imageId: Int,
    var title: String,
    var isShowSetting: Boolean
)
