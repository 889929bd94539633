package com.dravovel.mobileirdc.app.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.dravovel.mobileirdc.data.model.bean.UserInfoData
import com.dravovel.mobileirdc.data.request.HttpRequestManger
import kotlinx.coroutines.launch

/** The app-wide view model: the signed-in user, refreshed from the backend. */
class AppViewModel : ViewModel() {
    val userInfo = MutableLiveData<UserInfoData?>(AppDatabase.getInstance().userInfoDao().getUserInfoSnapshot())

    fun refreshUserInfo() {
        viewModelScope.launch { runCatching { HttpRequestManger.getInstance().refreshUserInfo() }.onSuccess { userInfo.value = it } }
    }
}
