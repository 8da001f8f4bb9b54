/*
 * Holds the error screen's data: the error code passed in at construction, a view state stream for
 * the guest-login button, and an event stream. Events posted to _event go through
 * toSingleMediatorLiveData. There the lambda starts a guest login for LoginAsGuest and returns
 * true, and returns false for every other event. The login's final result becomes either an
 * OpenHomeScreen event or a LoginAsGuestFailed state.
 */
package ae.mitevel.dari.features.login.uaepass.error

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.LoginRepo
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class UAEPassErrorViewModel(
    errorCode: ErrorCode,
    private val loginRepo: LoginRepo
) : ViewModel() {

    private val _state = SingleLiveData<UAEPassErrorViewState>()
    val state = _state

    val errorCode = MutableLiveData(errorCode)

    @JvmField
    val _event = MutableLiveData<UAEPassErrorEvent>()

    val event = _event.toSingleMediatorLiveData { event, mediatorLiveData ->

        when (event) {

            UAEPassErrorEvent.LoginAsGuest -> {
                val result = loginRepo.loginAsGuest(false)

                mediatorLiveData.addSource(result) {
                    if (it != Result.Loading) {
                        // The source is dropped on the first non-Loading result, so later
                        // emissions from this result are ignored. A repeated LoginAsGuest then
                        // attaches its own fresh source.
                        mediatorLiveData.removeSource(result)

                        when(it) {
                            is Result.Success -> {
                                // Success is emitted on the event stream itself, which the
                                // fragment turns into navigation home.
                                mediatorLiveData.value = UAEPassErrorEvent.OpenHomeScreen
                            }
                            is Result.Error -> {
                                // Failure goes through _state rather than the event stream, so the
                                // fragment shows the error and stops the button spinner.
                                _state.value = UAEPassErrorViewState.LoginAsGuestFailed(it)
                            }
                            Result.Loading -> {
                                _state.value = UAEPassErrorViewState.Loading
                            }
                        }
                    }
                }

                true
            }

            else -> false
        }
    }
}
