// Stand-in for RxHttp (not served here): the parsers that turn an OkHttp response into a value.
package rxhttp.wrapper.parse

import com.google.gson.Gson
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import okhttp3.Response

interface Parser<T> {
    fun onParse(response: Response): T
}

/** A parser that reads its value types from the type arguments its subclass gives. */
abstract class TypeParser<T> : Parser<T> {
    val types: Array<Type> = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments
}

/** Parses the whole body as JSON of the given type. */
abstract class SimpleParser<T> : TypeParser<T>() {
    /**
     * RxHttp throws on a non-2xx status; this parses any body.
     */
    override fun onParse(response: Response): T = response.use { Gson().fromJson(it.body!!.string(), types[0]) }
}
