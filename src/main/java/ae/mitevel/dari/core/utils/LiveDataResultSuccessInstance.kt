/*
 * Each new instance is its own LiveData, starting with a success Result around a plain Any.
 */
package ae.mitevel.dari.core.utils

import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.MutableLiveData

class LiveDataResultSuccessInstance : MutableLiveData<Result<*>>() {
    init {
        value = Result.success(Any())
    }
}
