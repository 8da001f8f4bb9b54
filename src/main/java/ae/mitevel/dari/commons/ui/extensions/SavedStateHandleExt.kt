package ae.mitevel.dari.commons.ui.extensions

import ae.mitevel.dari.core.utils.DetachableObserver
import androidx.lifecycle.SavedStateHandle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull

fun <T> SavedStateHandle.liveData(
    key: String,
    onChange: (T) -> Unit
): DetachableObserver<T> {
    val liveData = this.getLiveData<T>(key)
    val observer = DetachableObserver(liveData, onChange)
    // Registered with observeForever, so it stays attached with no lifecycle owner until the
    // returned observer is detached.
    liveData.observeForever(observer)
    return observer
}

// Reuses the handle's flow for the key, or creates one seeded from the saved value
fun <T : Any> SavedStateHandle.stateFlow(key: String): Flow<T> {
    // When the key is absent, its null seed is also written back under that key.
    // Null values are never emitted, so collectors wait until the key holds a value.
    return getStateFlow<T?>(key, null).filterNotNull()
}
