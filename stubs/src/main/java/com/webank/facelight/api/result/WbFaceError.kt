// Stand-in for the WeBank face SDK's error (a sign-in service, not served here): its domain, code,
// description and reason.
package com.webank.facelight.api.result

class WbFaceError(val domain: String?, val code: String?, val desc: String?, val reason: String?)
