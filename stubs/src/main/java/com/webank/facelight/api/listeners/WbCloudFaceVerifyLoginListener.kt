// Stand-in for the WeBank face SDK's login callback (a sign-in service, not served here): success, or
// the error on failure.
package com.webank.facelight.api.listeners

import com.webank.facelight.api.result.WbFaceError

interface WbCloudFaceVerifyLoginListener {
    fun onLoginSuccess()
    fun onLoginFailed(error: WbFaceError)
}
