/*
 * Runs the email verification screen for one email address. The init block posts a VerifyEmail
 * event for that address. Each event posted to _event reaches the mapping lambda of `event`, which
 * starts a repo call and attaches the call's LiveData as a temporary source of the mediator. Each
 * Result from that source is turned into a view state on _state, or into a navigation event on the
 * mediator or on _event. The verify flow runs three steps in a fixed order: it logs out a
 * non-temporary session, signs in as a guest, and then verifies the email.
 */
package ae.mitevel.dari.features.login.emailverification

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.AuthRepo
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.once
import ae.mitevel.dari.features.login.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap

class EmailVerificationViewModel(
    @JvmField val email: String,
    private val userRepo: UserRepo,
    private val loginRepo: LoginRepo,
    private val authRepo: AuthRepo,
    @JvmField val keyValueDatabase: KeyValueDatabase,
    @JvmField val resourcesLoader: ResourcesLoader,
) : ViewModel() {

    @JvmField
    val _state = SingleLiveData<EmailVerificationViewState>()
    val state: SingleLiveData<EmailVerificationViewState> = _state

    @JvmField
    val _event = SingleLiveData<EmailVerificationEvent>()
    /**
     * The lambda receives each event and the mediator; it returns true for CreatePassword and
     * VerifyEmail after starting their work, and false for any other event.
     */
    val event = _event.toSingleMediatorLiveData { value, sourceLiveData ->
        when (value) {
            is EmailVerificationEvent.CreatePassword -> {
                _state.value = EmailVerificationViewState.Loading
                // The password and email are both taken from the event, not from the constructor's
                // email.
                val resultSourceLiveData = userRepo.createNonUaePassword(value.password, value.email)
                sourceLiveData.addSource(resultSourceLiveData) { result ->
                    if (result !is Result.Loading) {
                        // The source stays attached while it reports Loading and is detached at
                        // the first Success or Error, so later emissions from the same LiveData no
                        // longer change the state.
                        sourceLiveData.removeSource(resultSourceLiveData)
                    }
                    when (result) {
                        is Result.Success -> {
                            // The success event is set directly on the mediator, not routed back
                            // through _event.
                            sourceLiveData.value =
                                EmailVerificationEvent.OpenSuccessScreen
                            _state.value =
                                EmailVerificationViewState.SubmittingFieldsSuccess
                        }
                        is Result.Error -> {
                            _state.value =
                                EmailVerificationViewState.SubmittingFieldsError(result)
                        }
                        Result.Loading -> {
                            _state.value =
                                EmailVerificationViewState.Loading
                        }
                    }
                }
                true
            }
            is EmailVerificationEvent.VerifyEmail -> {
                _state.value = EmailVerificationViewState.Verifying
                // Log out a signed-in user, sign in as a temporary guest, then verify the email
                val resultSourceLiveData = flowOF {
                        // Logout runs only when a non-temporary token is saved; a temporary token
                        // or no token skips straight to the guest login.
                        if (authRepo.getSavedAuthTokenNotTemp() != null) {
                            loginRepo.logOut(false)
                        }
                        // The empty success exists only to emit a value so that the switchMap
                        // chain can continue; its content is not read.
                        Result.success("")
                    }.asLiveData().once().switchMap {
                    // Verification starts only after the guest login stage emits, so
                    // verifyCreation runs with the guest session in place.
                    loginRepo.loginAsGuest(true).data().once().switchMap {
                        flowOF {
                            userRepo.verifyCreation(value.email)
                        }.asLiveData()
                    }
                }
                sourceLiveData.addSource(resultSourceLiveData) { result ->
                    if (result !is Result.Loading) {
                        sourceLiveData.removeSource(resultSourceLiveData)
                    }
                    when (result) {
                        is Result.Success -> {
                            _state.value =
                                EmailVerificationViewState.HideVerification
                        }
                        is Result.Error -> {
                            // The numeric error code is mapped to an ErrorCode. An expired email
                            // link opens the expiration screen with the original code and message.
                            // An already verified email or an expired password link opens login.
                            // Any other code, or one that does not map, shows an error state.
                            when (ErrorCode.getErrorCode(result.errorCode)) {
                                ErrorCode.EMAIL_LINK_EXPIRED_ERROR_CODE -> {
                                    // Navigation events posted to _event pass through the mapping
                                    // lambda again, where its else branch returns false.
                                    _event.value = EmailVerificationEvent.OpenExpirationScreen(
                                        errorCode = result.errorCode,
                                        errorMessage = result.errorMessage
                                    )
                                }
                                ErrorCode.EMAIL_ALREADY_VERIFIED_ERROR_CODE, ErrorCode.PASSWORD_LINK_EXPIRED_ERROR_CODE -> {
                                    _event.value = EmailVerificationEvent.OpenLoginScreen
                                }
                                else -> {
                                    _state.value =
                                        EmailVerificationViewState.EmailVerificationError(
                                            result
                                        )
                                }
                            }
                        }
                        Result.Loading -> {
                            _state.value =
                                EmailVerificationViewState.Verifying
                        }
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * The value is computed once, at construction. An Arabic UI offers the English label and any
     * other UI offers the Arabic label; an empty string is used if the resource is not found.
     */
    val otherLanguage = MutableLiveData(
        resourcesLoader.getStringOrDefault(
            if (resourcesLoader.isAr) {
                R.string.language_english
            } else {
                R.string.arabic_language
            },
            ""
        )
    )


    init {
        // Verification starts as soon as the view model is built; setValue means construction must
        // happen on the main thread.
        _event.setValue(EmailVerificationEvent.VerifyEmail(email))
    }

}
