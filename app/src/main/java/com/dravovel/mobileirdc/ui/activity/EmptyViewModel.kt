/*
 * Holds the signed-in user as LiveData, seeded from the database at construction and replaced with
 * fresh backend data after a successful payment.
 */
package com.dravovel.mobileirdc.ui.activity

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.app.base.AppDatabase
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/** The web pages' view model: the stored user, refreshed from the backend after a payment. */
class EmptyViewModel : ViewModel() {
    /**
     * The snapshot is read synchronously when the view model is created, on the thread that
     * creates it.
     */
    val userInfoData = MutableLiveData<UserInfoData?>(AppDatabase.getInstance().userInfoDao().getUserInfoSnapshot())

    fun onPaySuccess() {
        // A failed refresh leaves the old value in place.
        viewModelScope.launch { runCatching { HttpRequestManger.getInstance().refreshUserInfo() }.onSuccess { userInfoData.value = it } }
    }
}
