/*
 * Pushes progress reports into the channel behind the V2 flow that reports progress through a
 * lambda.
 */
package rxhttp

import kotlinx.coroutines.channels.ProducerScope
import rxhttp.wrapper.callback.ProgressCallback
import rxhttp.wrapper.entity.ProgressT

/** Sends upload progress into the flow's channel. */
class ProgressForwarderV2Response<T>(private val channel: ProducerScope<ProgressT<T>>) : ProgressCallback {
    override fun onProgress(progress: Int, currentSize: Long, totalSize: Long) {
        // The returned ChannelResult is ignored; a failed send loses only that report.
        channel.trySend(ProgressT<T>(progress, currentSize, totalSize))
    }
}
