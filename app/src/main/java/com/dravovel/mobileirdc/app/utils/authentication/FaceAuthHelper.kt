package com.dravovel.mobileirdc.app.utils.authentication

import com.dravovel.mobileirdc.ui.activity.AuthenticationActivity

/** Takes the backend's sign for the face check on to the screen, which then asks for the face id. */
class FaceAuthHelper(private val activity: AuthenticationActivity) {
    /** [mode] names how the user's data went to the backend for the sign. */
    fun process(mode: String, sign: String) = activity.requestFaceSign(sign)
}
