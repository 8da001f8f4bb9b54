/*
 * Drives the email-based password reset. A ForgotPasswordRest event pushed into _event is turned
 * by the mediator into a guest login followed by the reset request. The result is mapped onto
 * _state and, on success, onto a navigation event on the mediator. The fragment observes both
 * state and event. Any other event goes to the else branch, which adds no source and returns
 * false.
 */
package ae.mitevel.dari.features.login.resetpassword.email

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

class EmailConfirmationViewModel(
    private val loginRepo: LoginRepo,
) : ViewModel() {
    @JvmField
    val _state = SingleLiveData<EmailConfirmationViewState>()
    val state: SingleLiveData<EmailConfirmationViewState> = _state

    @JvmField
    val _event = SingleLiveData<EmailConfirmationEvent>()
    val event: SingleMediatorLiveData<EmailConfirmationEvent> =
        _event.toSingleMediatorLiveData { event, mediator ->
            when (event) {
                is EmailConfirmationEvent.ForgotPasswordRest -> {
                    // Loading is set before the request chain starts, so the screen shows as busy
                    // while the guest login is still running.
                    _state.value = EmailConfirmationViewState.Loading
                    // A guest session is obtained first, then the reset request is sent
                    val resetPasswordResultLiveData = loginRepo
                        .loginAsGuest(true)
                        .data()
                        .once()
                        .switchMap { flowOF { loginRepo.nonUAEForgotPassword(event.email) }.asLiveData() }

                    mediator.addSource(resetPasswordResultLiveData) { resetPasswordResult ->
                        if (resetPasswordResult !is Result.Loading) {
                            // The source is dropped on the first Error or Success and kept through
                            // Loading. Each submit adds a new source, so without this an old
                            // request could keep writing to state alongside a newer one.
                            mediator.removeSource(resetPasswordResultLiveData)
                        }
                        when (resetPasswordResult) {
                            is Result.Error -> _state.value =
                                EmailConfirmationViewState.SubmittingFieldsError(resetPasswordResult)

                            is Result.Loading -> _state.value = EmailConfirmationViewState.SubmittingFields
                            is Result.Success -> {
                                // Navigation goes out on the mediator, which the fragment
                                // observes, before the state switches to success.
                                mediator.value = EmailConfirmationEvent.OpenEmailConfirmationSuccessScreen
                                _state.value = EmailConfirmationViewState.SubmittingFieldsSuccess
                            }
                        }
                    }
                    true
                }

                else -> false
            }
        }
}
