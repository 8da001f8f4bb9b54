/*
 * Drives the reset-password screen: it starts by queuing a link check for the given email, and the
 * event stream maps each event to repository calls whose Result values become view states or
 * follow-up events. The link check runs three steps in a chain of switchMap calls: log out any
 * saved non-temporary user, log in as guest, then verify the link. Submitting a password runs a
 * single request. Errors whose code marks an expired link or an already verified email become an
 * expiration-screen event instead of an error state.
 */
package ae.mitevel.dari.features.login.resetpassword.password

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.once
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

class ResetPasswordViewModel(
    private val loginRepo: LoginRepo,
    @JvmField val email: String,
    private val authRepo: AuthRepo,
    private val userRepo: UserRepo,
) : ViewModel() {

    @JvmField
    val _state = SingleLiveData<CreatePasswordViewState>()
    val state = _state

    @JvmField
    val _event = SingleLiveData<CreatePasswordEvent>()
    /**
     * The lambda returns true for the two events it handles itself and false for any other event;
     * what the mediator does with that flag is up to toSingleMediatorLiveData.
     */
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            is CreatePasswordEvent.VerifyResetLink -> {
                state.value = CreatePasswordViewState.Verifying

                val logoutUserLD = checkUserLoggedIn().asLiveData().once()

                // Log out any saved user, log in as guest, then verify the reset link
                val newUserLoginLD = logoutUserLD.switchMap {
                    loginRepo.loginAsGuest(true).data().once().switchMap {
                        verifyResetLink(email = event.email).asLiveData()
                    }
                }

                // The source is removed on the first non-Loading result so a later emission cannot
                // change the state again, while Loading keeps it attached and shows Verifying.
                mediator.addSource(newUserLoginLD) {
                    if (it !is Result.Loading)
                        mediator.removeSource(newUserLoginLD)
                    if (it is Result.Success<*>) {
                        state.value = CreatePasswordViewState.HideVerification
                    } else if (it is Result.Error) {
                        when (ErrorCode.getErrorCode(it.errorCode)) {
                            ErrorCode.EMAIL_ALREADY_VERIFIED_ERROR_CODE,
                            ErrorCode.PASSWORD_LINK_EXPIRED_ERROR_CODE,
                            ErrorCode.EMAIL_LINK_EXPIRED_ERROR_CODE -> {
                                // Posting back into _event sends this event through the mapper
                                // again, where it falls into the else branch and returns false.
                                _event.value = CreatePasswordEvent.OpenExpirationScreen(it.errorCode, it.errorMessage)
                            }
                            else -> { state.value = CreatePasswordViewState.LinkVerificationError(it) }
                        }
                    } else if (it == Result.Loading) {
                        state.value = CreatePasswordViewState.Verifying
                    }
                }
                true
            }
            is CreatePasswordEvent.ResetPassword -> {
                state.value = CreatePasswordViewState.Loading
                val resetPasswordLD = nonUAEResetPassword(email = event.email, password = event.password).asLiveData()

                mediator.addSource(resetPasswordLD) {
                    if (it !is Result.Loading)
                        mediator.removeSource(resetPasswordLD)
                    if (it is Result.Success<*>) {
                        // Success is set on the mediator directly, not posted to _event as the
                        // expiration case is.
                        mediator.value = CreatePasswordEvent.OpenNewPasswordSuccessScreen
                        state.value = CreatePasswordViewState.SubmittingFieldsSuccess
                    } else if (it is Result.Error) {
                        when (ErrorCode.getErrorCode(it.errorCode)) {
                            ErrorCode.EMAIL_ALREADY_VERIFIED_ERROR_CODE,
                            ErrorCode.PASSWORD_LINK_EXPIRED_ERROR_CODE,
                            ErrorCode.EMAIL_LINK_EXPIRED_ERROR_CODE -> {
                                _event.value = CreatePasswordEvent.OpenExpirationScreen(it.errorCode, it.errorMessage)
                            }
                            else -> { state.value = CreatePasswordViewState.SubmittingFieldsError(it) }
                        }
                    } else if (it == Result.Loading) {
                        state.value = CreatePasswordViewState.SubmittingFields
                    }
                }
                true
            }
            else -> false
        }
    }

    init {
        // Verification starts as soon as the view model is built, with the email it was given.
        _event.value = CreatePasswordEvent.VerifyResetLink(email)
    }

    /**
     * The success value only signals that the logout step has finished, and the switchMap that
     * follows ignores its payload.
     */
    private fun checkUserLoggedIn() = flowOF {
        val loggedInUser = authRepo.getSavedAuthTokenNotTemp()
        if (loggedInUser != null) {
            loginRepo.logOut(false)
        }
        Result.success("")
    }

    private fun verifyResetLink(email: String) = flowOF {
        userRepo.verifyReset(email)
    }

    private fun nonUAEResetPassword(email: String, password: String) = flowOF {
        loginRepo.nonUAEResetPassword(email, password)
    }
}
