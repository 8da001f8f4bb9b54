/*
 * Lets a LifecycleOwner observe LiveData with a plain lambda, and gives Java callers a static
 * observeOn form.
 */
package ae.mitevel.dari.commons.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun <T> LifecycleOwner.observe(liveData: LiveData<T>, function: (T) -> Unit) {
    liveData.observe(this) { function(it) }
}

@JvmName("observeOn")
fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, function: (T) -> Unit) =
    owner.observe(liveData, function)
