/*
 * Wraps LiveData in a SingleMediatorLiveData that forwards each source value.
 */
package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <T> MediatorLiveData<T>.toSingleLiveData(): SingleMediatorLiveData<T> {
    return SingleMediatorLiveData<T>().also { mediatorLiveData ->

        mediatorLiveData.addSource(this) {
            // setValue delivers synchronously and must run on the main thread.
            mediatorLiveData.value = it
        }
    }
}

fun <T> MutableLiveData<T>.toSingleMediatorLiveData(onEvent: (T, MediatorLiveData<T>) -> Boolean): SingleMediatorLiveData<T> {
    return SingleMediatorLiveData<T>().also { mediatorLiveData ->

        mediatorLiveData.addSource(this) {
            // If onEvent returns true, the value counts as handled and is not forwarded. Otherwise
            // postValue delivers it later on the main thread.
            if (!onEvent(it, mediatorLiveData))
                mediatorLiveData.postValue(it)

        }
    }
}
