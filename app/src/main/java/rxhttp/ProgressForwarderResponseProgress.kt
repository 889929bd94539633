/*
 * Forwards each progress report from a request body into a producer channel, for flows that hand
 * ProgressT items to the caller.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

/** Sends upload progress into the flow's channel. */
class ProgressForwarderResponseProgress<T>(private val channel: ProducerScope<ProgressT<T>>) :
    ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Non-suspending send, so the caller's thread is never blocked; a rejected item is dropped
        // without notice.
        channel.trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
}
