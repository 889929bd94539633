// Stand-in for the WeBank face SDK (a sign-in service, not served here), under the names the code calls:
// OooO00o() is the SDK, OooO0OO logs in with the input data, OooO0o0 runs the verification in the SDK's
// pages (FaceVerifyActivity) and hands their result to the app's listener, OooO0Oo releases it. The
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
import o00O0O0o.OooO0OO_2
import o00O0OO0.OooO00o_2

class WbCloudFaceVerifySdk private constructor() {
    class InputData(
        val faceId: String?, val agreementNo: String?, val openApiAppId: String?, val openApiAppVersion: String?,
        val openApiNonce: String?, val openApiUserId: String?, val openApiSign: String?,
        val verifyMode: FaceVerifyStatus.Mode?, val keyLicence: String?
    ) : Serializable

    /** The pages' outcome: OooO() success, OooO0o0 sign, OooO0O0 live rate, OooO0o similarity, OooO0oo image, OooO00o error. */
    class WbFaceVerifyResult(private val result: ResultParams) {
        fun OooO() = result.isSuccess
        fun OooO0o0(): String? = result.sign
        fun OooO0O0(): String? = result.liveRate
        fun OooO0o(): String? = result.similarity
        fun OooO0oo(): String? = result.userImage
        fun OooO00o() = result.error?.let { OooO00o_2(it.domain, it.code, it.desc, it.reason) }
    }

    fun interface FaceVerifyResultListener {
        fun onFinish(result: WbFaceVerifyResult?)
    }

    /** The logged-in verification's data, which the pages read. */
    var input: InputData? = null
        private set

    fun OooO0OO(context: Context, data: Bundle, callback: OooO0OO_2) {
        @Suppress("DEPRECATION")
        val inputData = data.getSerializable("inputData") as? InputData
        if (inputData?.faceId.isNullOrEmpty() || inputData?.openApiSign.isNullOrEmpty()) {
            callback.OooO0O0(OooO00o_2("WBFaceErrorDomainParams", "11000", "传入参数为空", "faceId or sign is empty"))
            return
        }
        input = inputData
        callback.OooO00o()
    }

    fun OooO0o0(context: Context, listener: FaceVerifyResultListener) {
        VerifyProcess.getInstance().start(input?.agreementNo) { listener.onFinish(WbFaceVerifyResult(it)) }
        context.startActivity(Intent().setClassName(context, "com.webank.facelight.ui.FaceVerifyActivity"))
    }

    fun OooO0Oo() {
        input = null
    }

    companion object {
        private val sdk = WbCloudFaceVerifySdk()
        var verified = false

        fun OooO00o() = sdk
    }
}
