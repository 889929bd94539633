// Stand-in for an event bus library (not served here): observe watches a key for as long as its owner
// lives; post sends a value to the key's observers.
package eventbus

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

object EventBus {
    private val channels = HashMap<String, MutableLiveData<String?>>()

    private fun channel(key: String) = channels.getOrPut(key) { MutableLiveData() }

    fun observe(owner: LifecycleOwner, key: String, observer: Observer<String?>) {
        val live = channel(key)
        // Only values posted after this call reach the observer.
        var skip = live.isInitialized
        live.observe(owner) { if (skip) skip = false else observer.onChanged(it) }
    }

    fun post(key: String, value: String?) = channel(key).postValue(value)
}
