/*
 * Leaves every accessor abstract, so each subclass decides where the code, message, info, data and
 * success come from.
 */
package network

/** The envelope every backend answer comes in: a code (0 is success), a message, an info text and the data. */
abstract class ApiResponse<T> {
    abstract fun getResponseCode(): Int
    abstract fun getResponseMsg(): String
    abstract fun getResponseData(): T
    abstract fun isSucces(): Boolean
    abstract fun getResponseInfo(): String
}
