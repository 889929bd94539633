package com.dravovel.mobileirdc.data.network

import java.io.IOException

/** The backend answered, refusing the call with a code other than 0 and a message (if it gave one). */
class ApiException(val code: Int, message: String?) : IOException(message)
