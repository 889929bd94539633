/*
 * Adapts progress reports from a request body into items for a producer channel, each carrying no
 * parsed result.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

/** Sends upload progress into the flow's channel. */
class ProgressForwarder<T>(
    private val channel: ProducerScope<ProgressT<T>>
) : ProgressCallback {
    override fun onProgress(
        progress: Int,
        currentSize: Long,
        totalSize: Long
    ) {
        // trySend never suspends inside the callback, and its result is ignored, so a rejected
        // item is simply lost.
        channel.trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
}
