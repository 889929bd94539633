/*
 * Feeds progress reports into the channel of the V2 flow that returns raw ProgressT items to its
 * collector.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

/** Sends upload progress into the flow's channel. */
class ProgressForwarderV2ResponseProgress<T>(private val channel: ProducerScope<ProgressT<T>>) :
    ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // Each call wraps the three numbers without a result value, marking the item as progress
        // only.
        channel.trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
}
