package ae.mitevel.dari.commons.ui.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

fun LifecycleOwner.observe(liveData: LiveData<Any?>, function: (Any?) -> Unit) {
    // The observer is removed automatically when this owner is destroyed.
    liveData.observe(this) { function(it) }
}
