// Stand-in for the WeBank face SDK (a sign-in service, not served here): the verification modes.
package com.webank.facelight.process

class FaceVerifyStatus {
    enum class Mode { GRADE, REFLECTION, ACT }
}
