// Stand-in for RxHttp (not served here): told of each chunk of a request body written.
package rxhttp.wrapper.callback

fun interface ProgressCallback {
    fun onProgress(progress: Int, currentSize: Long, totalSize: Long)
}
