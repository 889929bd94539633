// Stand-in for RxHttp (not served here): request builders over OkHttp, awaited in coroutines.
package rxhttp

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext
import okhttp3.Call
import okhttp3.OkHttpClient
import rxhttp.wrapper.BodyParamFactory
import rxhttp.wrapper.CallFactory
import rxhttp.wrapper.coroutines.Await
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.entity.ProgressT
import rxhttp.wrapper.param.AbstractBodyParam
import rxhttp.wrapper.param.FormParam
import rxhttp.wrapper.param.JsonParam
import rxhttp.wrapper.param.NoBodyParam
import rxhttp.wrapper.param.Param
import rxhttp.wrapper.parse.Parser

@Suppress("UNCHECKED_CAST")
open class RxHttp<P : Param<P>, R : RxHttp<P, R>>(val param: P) : CallFactory {
    fun add(key: String, value: Any?): R = apply { param.params[key] = value } as R
    fun addAll(map: Map<String, Any?>): R = apply { param.params.putAll(map) } as R
    fun addHeader(key: String, value: String): R = apply { param.headers[key] = value } as R

    override fun newCall(): Call = client.newCall(param.buildRequest())

    fun <T> execute(parser: Parser<T>): T = parser.onParse(newCall().execute())

    companion object {
        var client = OkHttpClient()

        fun get(url: String) = RxHttpNoBodyParam(NoBodyParam(url))
        fun postJson(url: String) = RxHttpJsonParam(JsonParam(url))
        fun postForm(url: String) = RxHttpFormParam(FormParam(url))
    }
}

open class RxHttpAbstractBodyParam<P : AbstractBodyParam<P>, R : RxHttpAbstractBodyParam<P, R>>(param: P) :
    RxHttp<P, R>(param), BodyParamFactory

class RxHttpNoBodyParam(param: NoBodyParam) : RxHttp<NoBodyParam, RxHttpNoBodyParam>(param)
class RxHttpJsonParam(param: JsonParam) : RxHttpAbstractBodyParam<JsonParam, RxHttpJsonParam>(param)
class RxHttpFormParam(param: FormParam) : RxHttpAbstractBodyParam<FormParam, RxHttpFormParam>(param)

/** The call runs on the IO dispatcher when awaited; the parser turns its response into the value. */
fun <T> CallFactory.toAwait(parser: Parser<T>): Await<T> = object : Await<T> {
    /**
     * Unlike RxHttp, which enqueues the call and cancels it with the coroutine, this blocks an IO
     * thread on execute, so cancelling the coroutine does not cancel the request.
     */
    override suspend fun await(): T = withContext(Dispatchers.IO) { parser.onParse(newCall().execute()) }
}

/** Hands each progress tick to [progress] and emits the result that ends the flow. */
fun <T> Flow<ProgressT<T>>.onEachProgress(progress: suspend (Progress) -> Unit): Flow<T> = flow {
    collect {
        @Suppress("UNCHECKED_CAST")
        if (it.isCompleted) emit(it.result as T) else progress(it)
    }
}
