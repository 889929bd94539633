// Stand-in for the WeBank face SDK (a sign-in service, not served here): initSdk logs in with the input
// data, startWbFaceVerifySdk runs the verification in the SDK's pages (FaceVerifyActivity) and hands
// their result to the app's listener, release releases it. The
// pages' compare answers "not verified" unless a test's own call sets [verified]; a login without a face
// id or sign fails with a parameter error.
package com.webank.facelight.api

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.webank.facelight.process.FaceVerifyStatus
import com.webank.facelight.process.VerifyProcess
import java.io.Serializable
import model.ResultParams
import com.webank.facelight.api.listeners.WbCloudFaceVerifyLoginListener
import com.webank.facelight.api.result.WbFaceError

class WbCloudFaceVerifySdk private constructor() {
    class InputData(
        val faceId: String?, val agreementNo: String?, val openApiAppId: String?, val openApiAppVersion: String?,
        val openApiNonce: String?, val openApiUserId: String?, val openApiSign: String?,
        val verifyMode: FaceVerifyStatus.Mode?, val keyLicence: String?
    ) : Serializable

    /** The pages' outcome. */
    class WbFaceVerifyResult(private val result: ResultParams) {
        val isSuccess get() = result.isSuccess
        val sign: String? get() = result.sign
        val liveRate: String? get() = result.liveRate
        val similarity: String? get() = result.similarity
        val userImageString: String? get() = result.userImage
        val error get() = result.error?.let { WbFaceError(it.domain, it.code, it.desc, it.reason) }
    }

    fun interface FaceVerifyResultListener {
        fun onFinish(result: WbFaceVerifyResult?)
    }

    /** The logged-in verification's data, which the pages read. */
    var input: InputData? = null
        private set

    fun initSdk(context: Context, data: Bundle, callback: WbCloudFaceVerifyLoginListener) {
        @Suppress("DEPRECATION")
        val inputData = data.getSerializable("inputData") as? InputData
        if (inputData?.faceId.isNullOrEmpty() || inputData?.openApiSign.isNullOrEmpty()) {
            callback.onLoginFailed(WbFaceError("WBFaceErrorDomainParams", "11000", "传入参数为空", "faceId or sign is empty"))
            return
        }
        input = inputData
        callback.onLoginSuccess()
    }

    fun startWbFaceVerifySdk(context: Context, listener: FaceVerifyResultListener) {
        VerifyProcess.getInstance().start(input?.agreementNo) { listener.onFinish(WbFaceVerifyResult(it)) }
        context.startActivity(Intent().setClassName(context, "com.webank.facelight.ui.FaceVerifyActivity"))
    }

    fun release() {
        input = null
    }

    companion object {
        private val sdk = WbCloudFaceVerifySdk()
        var verified = false

        fun getInstance() = sdk
    }
}
