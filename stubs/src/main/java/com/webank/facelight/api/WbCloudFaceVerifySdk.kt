// Stand-in for the WeBank face SDK (a sign-in service, not served here), under the names the code calls:
// OooO00o() is the SDK, OooO0OO logs in with the input data, OooO0o0 runs the verification and OooO0Oo
// releases it. It answers "not verified" unless a test's own call sets [verified]; a login without a
// face id or sign fails with a parameter error.
package com.webank.facelight.api

import android.content.Context
import android.os.Bundle
import com.webank.facelight.process.FaceVerifyStatus
import java.io.Serializable
import o00O0O0o.OooO0OO_2
import o00O0OO0.OooO00o_2

class WbCloudFaceVerifySdk private constructor() {
    class InputData(
        val faceId: String?, val agreementNo: String?, val openApiAppId: String?, val openApiAppVersion: String?,
        val openApiNonce: String?, val openApiUserId: String?, val openApiSign: String?,
        val verifyMode: FaceVerifyStatus.Mode?, val keyLicence: String?
    ) : Serializable

    /** The outcome: OooO() success, OooO0o0 sign, OooO0O0 live rate, OooO0o similarity, OooO0oo image, OooO00o error. */
    class WbFaceVerifyResult(private val success: Boolean, private val sign: String?, private val error: OooO00o_2?) {
        fun OooO() = success
        fun OooO0o0() = sign
        fun OooO0O0() = if (success) "99" else "0"
        fun OooO0o() = if (success) "95" else "0"
        fun OooO0oo() = ""
        fun OooO00o() = error
    }

    fun interface FaceVerifyResultListener {
        fun onFinish(result: WbFaceVerifyResult?)
    }

    private var input: InputData? = null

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
        val result = if (verified) WbFaceVerifyResult(true, input?.openApiSign, null)
        else WbFaceVerifyResult(false, null, OooO00o_2("WBFaceErrorDomainCompareServer", "66660004", "不是本人", "face not verified"))
        listener.onFinish(result)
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
