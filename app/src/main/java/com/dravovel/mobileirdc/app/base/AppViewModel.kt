/*
 * Holds VIP state as LiveData. The constructor seeds it synchronously from the stored user row,
 * and each successful refreshUserInfo replaces it. authenticationSuccess is handed out mutable, so
 * screens set it themselves.
 */
package com.dravovel.mobileirdc.app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/** The app-wide view model: the signed-in user's VIP state, refreshed from the backend, and the authentication flag. */
class AppViewModel : ViewModel() {
    private val vipStatus = MutableLiveData<Int?>()
    private val isVip = MutableLiveData<Boolean?>()
    private val authenticationSuccess = MutableLiveData<Boolean>()

    init {
        // Runs a database read on the constructing thread; with no stored user the VIP values stay
        // unset.
        AppDatabase.getInstance().userInfoDao().getUserInfoSnapshot()?.let(::show)
    }

    private fun show(user: UserInfoData) {
        vipStatus.value = user.vipStatus
        // Any positive vipTime counts as VIP; zero or negative does not.
        isVip.value = user.vipTime > 0
    }

    fun vipStatus(): LiveData<Int?> = vipStatus

    fun isVip(): LiveData<Boolean?> = isVip

    fun authenticationSuccess(): MutableLiveData<Boolean> = authenticationSuccess

    fun refreshUserInfo() {
        // Any exception is swallowed by runCatching and the previous values stay. show assigns
        // value, which must run on the main thread, and viewModelScope's default dispatcher
        // provides that.
        viewModelScope.launch { runCatching { HttpRequestManger.getInstance().refreshUserInfo() }.onSuccess(::show) }
    }
}
