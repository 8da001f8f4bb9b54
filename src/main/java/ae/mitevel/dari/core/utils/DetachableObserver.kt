/*
 * Wraps a callback as a LiveData Observer that remembers its LiveData, so detach can unregister it
 * without the caller keeping both.
 */
package ae.mitevel.dari.core.utils

import androidx.annotation.RestrictTo
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
class DetachableObserver<T>(
    val liveData: LiveData<T>,
    val onChange: (T) -> Unit
) : Observer<T> {

    fun detach() = liveData.removeObserver(this)

    override fun onChanged(t: T) {
        onChange.invoke(t)
    }
}
