// Stand-in for RxHttp (not served here): a request whose parsed answer is awaited.
package rxhttp.wrapper.coroutines

interface Await<T> {
    suspend fun await(): T
}
