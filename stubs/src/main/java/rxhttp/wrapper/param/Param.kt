// Stand-in for RxHttp (not served here): a request's url, method, headers and parameters.
package rxhttp.wrapper.param

import com.google.gson.Gson
import java.io.File
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okio.BufferedSink
import okio.ForwardingSink
import okio.buffer
import rxhttp.wrapper.callback.ProgressCallback

abstract class Param<P : Param<P>>(val url: String, val method: String) {
    val params = LinkedHashMap<String, Any?>()
    val headers = LinkedHashMap<String, String>()

    abstract fun buildRequest(): Request

    protected fun request() = Request.Builder().apply { headers.forEach { (k, v) -> header(k, v) } }
}

/** GET: the parameters go in the query. */
class NoBodyParam(url: String) : Param<NoBodyParam>(url, "GET") {
    override fun buildRequest(): Request {
        val httpUrl = url.toHttpUrl().newBuilder().apply { params.forEach { (k, v) -> addQueryParameter(k, v.toString()) } }.build()
        return request().url(httpUrl).get().build()
    }
}

/** A request with a body (JSON, or a multipart form when it carries files) that reports its upload progress. */
abstract class AbstractBodyParam<P : AbstractBodyParam<P>>(url: String, method: String) : Param<P>(url, method) {
    private var callback: ProgressCallback? = null

    @Suppress("UNCHECKED_CAST")
    fun setProgressCallback(callback: ProgressCallback): P = apply { this.callback = callback } as P

    abstract fun body(): RequestBody

    override fun buildRequest(): Request {
        val body = body()
        val cb = callback ?: return request().url(url).method(method, body).build()
        return request().url(url).method(method, object : RequestBody() {
            override fun contentType() = body.contentType()
            override fun contentLength() = body.contentLength()
            override fun writeTo(sink: BufferedSink) {
                val total = contentLength()
                var written = 0L
                val counting = object : ForwardingSink(sink) {
                    override fun write(source: okio.Buffer, byteCount: Long) {
                        super.write(source, byteCount)
                        written += byteCount
                        // RxHttp calls back only when the percentage rises; this stub calls back
                        // on every chunk written, so the same percentage can repeat.
                        cb.onProgress((written * 100 / total).toInt(), written, total)
                    }
                }.buffer()
                body.writeTo(counting)
                counting.flush()
            }
        }).build()
    }
}

class JsonParam(url: String, method: String = "POST") : AbstractBodyParam<JsonParam>(url, method) {
    override fun body() = Gson().toJson(params).toRequestBody("application/json; charset=utf-8".toMediaType())
}

class FormParam(url: String, method: String = "POST") : AbstractBodyParam<FormParam>(url, method) {
    /**
     * Unlike RxHttp, which sends a url-encoded form unless files or a multipart type are given,
     * this always builds a multipart body.
     */
    override fun body(): RequestBody = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
        params.forEach { (k, v) ->
            if (v is File) addFormDataPart(k, v.name, v.asRequestBody("application/octet-stream".toMediaType()))
            else addFormDataPart(k, v.toString())
        }
    }.build()
}
