/*
 * Reports a DNS resolution failure for the given server as event parse_dns_error, passing the
 * caller's code through unchanged.
 */
package com.dravovel.mobileirdc.event

import com.dravovel.mobileirdc.data.request.HttpRequestManger

suspend fun sendParseDnsError(
    mDnsServer: String,
    isCloudPc: Boolean?,
    code: Int,
) {
    val params = hashMapOf<String, Any?>()
    params["url"] = mDnsServer
    // isCloudPc is omitted from the map when null.
    if (isCloudPc != null) {
        params["isCloudPc"] = isCloudPc
    }
    HttpRequestManger.getInstance().sendEvent("parse_dns_error", code, params)
}
