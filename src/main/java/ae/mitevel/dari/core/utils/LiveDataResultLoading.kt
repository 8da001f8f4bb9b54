/*
 * A single shared LiveData, created holding Loading and shared by all users.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.MutableLiveData

object LiveDataResultLoading : MutableLiveData<Result<*>>() {
    init {
        value = Result.Loading
    }
}
