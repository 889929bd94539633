/*
 * This plain holder has no Gson annotations and pairs selectedCollectionGameBg with a list of
 * SelectedCollectionGameBean.
 */
package com.dravovel.mobileirdc.data.model.bean

data class SelectedCollectionBean(
    var selectedCollectionGameBg: Int,
    var SelectedCollectionGameBean: List<SelectedCollectionGameBean>
)
