/*
 * Holds the error code and optional message for the expiration screen. It seeds the state with
 * them as UpdateUI, and it exposes a read-only event stream backed by a mutable one.
 */
package ae.mitevel.dari.features.login.expiration

import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel

class ExpirationViewModel constructor(
    @JvmField val errorCode: Long,
    private val errorMessage: String?
) : ViewModel() {
    val state = SingleLiveData<ExpirationViewState>().apply {
        value = ExpirationViewState.UpdateUI(errorCode, errorMessage)
    }
    @JvmField
    val _event = SingleLiveData<ExpirationEvent>()
    val event: LiveData<ExpirationEvent>
        get() = _event

}
