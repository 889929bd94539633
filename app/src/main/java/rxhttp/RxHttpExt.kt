/*
 * Adds extensions that run an RxHttp request with a parser picked by a reified type: direct calls,
 * Await wrappers, cold flows, and flows that also report upload progress. Each extension builds an
 * anonymous parser subclass so that T is recorded in the subclass's generic supertype and can be
 * read at runtime. The progress variants register a forwarder on the body param, then await the
 * parsed result and send it into the same channel as the progress items.
 */
package rxhttp

import com.dravovel.mobileirdc.data.network.BaseResultResponseParser
import com.dravovel.mobileirdc.data.network.BaseResultV2ResponseParser
import java.io.IOException
import kotlin.DeprecationLevel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.AbstractBodyParam
import rxhttp.wrapper.parse.SimpleParser

@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.awaitResult(): T {
    // The empty object body creates the subclass whose supertype records T, including nested
    // generic arguments.
    return execute(object : SimpleParser<T>() {})
}

@Throws(IOException::class)
inline fun <reified T> RxHttp<*, *>.awaitList(): List<T> {
    // List<T> is recorded as a whole, so the element type survives erasure too.
    return execute(object : SimpleParser<List<T>>() {})
}

/**
 * Differs from toAwaitResponse only in the parser: BaseResultResponseParser here, the V2 parser
 * there.
 */
inline fun <reified T> CallFactory.toAwaitBaseResultResponse(): Await<T> {
    val parser = object : BaseResultResponseParser<T>() {}
    return toAwait(parser)
}

inline fun <reified T> CallFactory.toAwaitResponse(): Await<T> {
    val parser = object : BaseResultV2ResponseParser<T>() {}
    return toAwait(parser)
}

inline fun <reified T> CallFactory.toFlowBaseResultResponse(): Flow<T> {
    val parser = object : BaseResultResponseParser<T>() {}
    // toAwait runs when the flow is built, but await() runs only once a collector starts, and
    // again for each new collector, since the flow block is cold.
    val await = toAwait(parser)
    return flow {
        emit(await.await())
    }
}

inline fun <reified T> CallFactory.toFlowBaseResultV2Response(): Flow<T> {
    val parser = object : BaseResultV2ResponseParser<T>() {}
    val await = toAwait(parser)
    return flow {
        emit(await.await())
    }
}

inline fun <reified T> BodyParamFactory.toFlowBaseResultV2Response(
    capacity: Int = 1,
    noinline progress: (suspend (Progress) -> Unit),
): Flow<T> {
    // Returns Flow<T>, so onEachProgress must pass progress items to the lambda and leave only the
    // result.
    val await = toAwait(object : BaseResultV2ResponseParser<T>() {})
    return channelFlow<ProgressT<T>> {
        // Registered before await() so reports made during the awaited call reach this producer.
        param.setProgressCallback(ProgressForwarderV2Response(this))
        // The fused DROP_OLDEST buffer means trySend never fails for lack of space; with capacity
        // 1, an unread progress item is discarded when the result arrives.
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}

/**
 * Like the variant above, but the caller receives the ProgressT stream itself, with the result in
 * a separate item.
 */
inline fun <reified T> BodyParamFactory.toFlowBaseResultV2ResponseProgress(
    capacity: Int = 1,
): Flow<ProgressT<T>> {
    val await = toAwait(object : BaseResultV2ResponseParser<T>() {})
    return channelFlow<ProgressT<T>> {
        param.setProgressCallback(ProgressForwarderV2ResponseProgress(this))
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
}

inline fun <reified T> BodyParamFactory.toFlowBaseResultResponse(
    capacity: Int = 1,
    noinline progress: (suspend (Progress) -> Unit),
): Flow<T> {
    val await = toAwait(object : BaseResultResponseParser<T>() {})
    return channelFlow<ProgressT<T>> {
        // Uses the plain forwarder with BaseResultResponseParser; otherwise identical to the V2
        // variant.
        param.setProgressCallback(ProgressForwarder(this))
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST).onEachProgress(progress)
}

inline fun <reified T> BodyParamFactory.toFlowBaseResultResponseProgress(
    capacity: Int = 1,
): Flow<ProgressT<T>> {
    val await = toAwait(object : BaseResultResponseParser<T>() {})
    return channelFlow<ProgressT<T>> {
        param.setProgressCallback(ProgressForwarderResponseProgress(this))
        trySend(ProgressT(await.await()))
    }.buffer(capacity, BufferOverflow.DROP_OLDEST)
}


/**
 * 上传进度监听
 *
 * @param coroutine 协程
 */
@Deprecated(
    "please use 'toFlow(progressCallback)' instead",
    level = DeprecationLevel.ERROR
)
fun <P : AbstractBodyParam<P>, R : RxHttpAbstractBodyParam<P, R>> RxHttpAbstractBodyParam<P, R>.upload(
    coroutine: CoroutineScope,
    progressCallback: suspend (Progress) -> Unit
): R {
    // Each report launches a new coroutine in the given scope, so callbacks may run concurrently
    // or out of order, and none start after the scope is cancelled.
    param.setProgressCallback { progress, currentSize, totalSize ->
        coroutine.launch {
            progressCallback(Progress(progress, currentSize, totalSize))
        }
    }
    // Returns the receiver as R for chaining on the concrete builder; the cast is unchecked
    // because of erasure.
    return this as R
}
