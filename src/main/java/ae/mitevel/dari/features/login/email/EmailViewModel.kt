/*
 * Turns email-login events into screen state: a StartLogin event runs a guest login, then a
 * non-UAE login with the entered password and email. The outcome updates _state and, on success,
 * emits OpenOTPScreen. Events enter through _event and are handled in the toSingleMediatorLiveData
 * callback. Observers read both event and state.
 */
package ae.mitevel.dari.features.login.email

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.once
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

class EmailViewModel(private val loginRepo: LoginRepo) : ViewModel() {
    @JvmField
    internal val _state = SingleLiveData<EmailViewState>()
    internal val state = _state
    @JvmField
    val _event = SingleLiveData<EmailEvent>()
    val event: SingleMediatorLiveData<EmailEvent> = _event.toSingleMediatorLiveData {
            event, mediator ->
        when (event) {
            is EmailEvent.StartLogin -> {
                // Loading is set before the request is built; once the request reports
                // Result.Loading, the state moves to SubmittingFields.
                _state.value = EmailViewState.Loading
                // Log in as guest first, then run the non-UAE login with the entered credentials
                val request = loginRepo.loginAsGuest(true).data().once().switchMap { token ->
                    flowOF { loginRepo.nonUAELogin(event.password, event.email) }.asLiveData()
                }
                mediator.addSource(request) { result ->
                    if (result !is Result.Loading)
                        // The source is dropped on the first non-Loading result, so later
                        // emissions from the request are ignored, while Loading results keep it
                        // attached.
                        mediator.removeSource(request)
                    if (result is Result.Success) {
                        // Success is forwarded as a new OpenOTPScreen event carrying the same
                        // email.
                        mediator.value = EmailEvent.OpenOTPScreen(event.email)
                        _state.value = EmailViewState.SubmittingFieldsSuccess
                    } else if (result is Result.Error) {
                        _state.value = EmailViewState.SubmittingFieldsError(result)
                    } else if (result == Result.Loading) {
                        _state.value = EmailViewState.SubmittingFields
                    }
                }
                // true marks StartLogin as handled here; every other event yields false.
                true
            }
            else -> {
                false
            }

        }
    }

}
