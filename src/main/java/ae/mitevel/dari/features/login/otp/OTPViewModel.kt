/*
 * Runs the one-time-password step of login. Request events posted to `_event` pass through a
 * mediator handler that picks a repository call by the login method and reports progress on
 * `_state`. After a code is sent or resent, a coroutine countdown disables resend and posts the
 * remaining seconds to `_resendOTPTimerSeconds`, then enables resend again. Verifying a code then
 * fetches the user profile and the pending tasks together, records the login, and posts
 * `OpenHomeScreen` back onto the same event stream. Handlers read `_state` and the timer only when
 * an event arrives, which is after construction, so declaring them below `event` is harmless.
 */
package ae.mitevel.dari.features.login.otp

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.otp.OTP
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.utils.data
import ae.mitevel.dari.core.utils.ignoreError
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.unique
import ae.mitevel.dari.core.utils.zip
import ae.mitevel.dari.features.login.LoginMethod
import ae.mitevel.dari.features.login.extenstions.countDownSeconds
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

class OTPViewModel(
    private val loginMethod: LoginMethod,
    private val phoneNumberTest: String,
    private val loginRepo: LoginRepo,
    private val tasksRepo: TaskRepo,
    private val userRepo: UserRepo,
    private val analyticManager: LoginAnalytic,
) : ViewModel() {

    /**
     * Set from a successful GenerateOTP result. ResendOtp and VerifyOTP take the pin id from the
     * event, not from this field.
     */
    var pinId: String? = null
    private val _phoneNumber = MutableLiveData<String>()
    val phoneNumber = _phoneNumber

    /**
     * VerifyOTP success posts `OpenHomeScreen` here. The handler has no branch for it, so it
     * reaches `else` and returns false.
     */
    val _event = SingleLiveData<OTPEvent>()

    // The handler returns whether the event was consumed here.
    val event = _event.toSingleMediatorLiveData { event, emitter ->
        when (event) {
            OTPEvent.GenerateOTP -> {
                _state.value = OTPViewState.Loading
                // The guest login must deliver data before switchMap sends the code. The guest
                // value itself is ignored by the lambda.
                val request = loginRepo.loginAsGuest(true).data().unique().switchMap { _ ->
                    when (val loginMethod = loginMethod) {
                        is LoginMethod.EID -> loginRepo.sendOTPEID(loginMethod.eid, phoneNumberTest)
                        is LoginMethod.UnifiedNumber -> loginRepo.sendOTPUnifiedNumber(
                            loginMethod.unifiedNumber,
                            phoneNumberTest
                        )
                        is LoginMethod.UAEPass -> {
                            // UAEPass sends nothing. It wraps the pin id and phone number already
                            // held in the login method as an immediate success, turning null into
                            // "".
                            MutableLiveData<Result<OTP>>()
                                .also {
                                    it.value = Result.success(
                                        OTP(loginMethod.pinId ?: "", loginMethod.phoneNumber ?: "")
                                    )
                                }
                        }
                        is LoginMethod.EmailPassword -> {
                            // EmailPassword also sends nothing, so pinId and the phone number both
                            // become "" on success.
                            MutableLiveData<Result<OTP>>().also {
                                it.value = Result.success(OTP("", ""))
                            }
                        }
                    }
                }

                // Every event adds a new source. It is removed on the first non-Loading result, so
                // a finished request stops driving state and sources do not pile up across
                // repeated events.
                emitter.addSource(request) { result ->
                    if (result !is Result.Loading) {
                        emitter.removeSource(request)
                    }
                    when (result) {
                        is Result.Success -> {
                            pinId = result.data.pinId
                            _phoneNumber.value = result.data.mobileNumber ?: ""

                            _state.value = OTPViewState.ResendingOTPSuccess
                            // Shows the full 40 seconds at once, before the countdown flow emits
                            // its first value.
                            _resendOTPTimerSeconds.postValue(OTP_RESEND_TIME_SECONDS)
                            // The flow runs on Dispatchers.Default, so it must use postValue
                            // rather than value. onStart posts Disabled right after the Success
                            // set above. onCompletion posts Enabled when the flow ends or the
                            // scope is cancelled.
                            viewModelScope.launch(Dispatchers.Default) {
                                countDownSeconds()
                                    .onStart {
                                        _state.postValue(OTPViewState.ResendOTPDisabled)
                                    }
                                    .onCompletion {
                                        _state.postValue(OTPViewState.ResendOTPEnabled)
                                    }
                                    .collect {
                                        _resendOTPTimerSeconds.postValue(it)
                                    }
                            }
                        }
                        is Result.Loading -> _state.value = OTPViewState.Loading
                        is Result.Error -> _state.value = OTPViewState.ResendingOTPError(result)
                    }
                }
                true
            }
            is OTPEvent.ResendOtp -> {
                // Every branch except EmailPassword resends by the event's pin id. EmailPassword
                // resends by the email held in the login method.
                var request = when (val loginMethod = loginMethod) {
                    is LoginMethod.EID -> loginRepo.resendOTPEDI(event.pinId)
                    is LoginMethod.UnifiedNumber -> loginRepo.resendOTPUnifiedNumber(event.pinId)
                    is LoginMethod.UAEPass -> loginRepo.resendOTPUAEPass(event.pinId)
                    is LoginMethod.EmailPassword -> loginRepo.nonUAEResendOTP(loginMethod.email)
                }
                emitter.addSource(request) { result ->
                    if (result !is Result.Loading) {
                        emitter.removeSource(request)
                    }
                    when (result) {
                        is Result.Success -> {
                            _state.value = OTPViewState.ResendingOTPSuccess
                            _resendOTPTimerSeconds.postValue(OTP_RESEND_TIME_SECONDS)
                            viewModelScope.launch(Dispatchers.Default) {
                                countDownSeconds()
                                    .onStart {
                                        _state.postValue(OTPViewState.ResendOTPDisabled)
                                    }
                                    .onCompletion {
                                        _state.postValue(OTPViewState.ResendOTPEnabled)
                                    }
                                    .collect {
                                        _resendOTPTimerSeconds.postValue(it)
                                    }
                            }
                        }
                        is Result.Loading -> _state.value = OTPViewState.Loading
                        is Result.Error -> _state.value = OTPViewState.ResendingOTPError(result)
                    }
                }
                true
            }

            is OTPEvent.VerifyOTP -> {

                // The EmailPassword branch reads `email.value!!`, which init sets only when the
                // login method is EmailPassword.
                var request = when (val loginMethod = loginMethod) {
                    is LoginMethod.EID -> loginRepo.verifyOTPEID(
                        loginMethod.eid,
                        phoneNumberTest,
                        event.pinId,
                        event.otp
                    )
                    is LoginMethod.UnifiedNumber -> loginRepo.verifyOTPUnifiedNumber(
                        loginMethod.unifiedNumber,
                        phoneNumberTest,
                        event.pinId,
                        event.otp
                    )
                    is LoginMethod.UAEPass -> loginRepo.verifyOTPUAEPass(event.pinId, event.otp)
                    is LoginMethod.EmailPassword -> loginRepo.nonUAEVerifyOTP(event.otp, email.value!!)
                }.switchMapOnSuccess {
                    // Profile and tasks are joined with `and`. The success handler below reads the
                    // user as `result.data.first`.
                    zip(
                        userRepo.getUserProfile(),
                        tasksRepo.getPendingTaskNetworkOnly(true).ignoreError()
                    ) { user, tasks -> user and tasks }
                }
                emitter.addSource(request) { result ->
                    if (result !is Result.Loading) {
                        emitter.removeSource(request)
                    }
                    // Any result that is neither Success nor Loading is cast to Error and shown as
                    // a PIN error.
                    when (result) {
                        is Result.Success -> {
                            analyticManager.doLogin(result.data.first)
                            // Setting `_event` from inside its own handler re-enters the `when`,
                            // which returns false for this event.
                            _event.value = OTPEvent.OpenHomeScreen
                        }
                        is Result.Loading -> _state.value = OTPViewState.Loading
                        else -> _state.value = OTPViewState.PINError(result as Result.Error)
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * Declared after `event`, but the handler lambdas reference it only when they run, so it is
     * initialised by then.
     */
    val _state = SingleLiveData<OTPViewState>()
    val state = _state

    /**
     * Stays 0 until a code has been sent or resent.
     */
    val _resendOTPTimerSeconds = MutableLiveData<Int>(0)
    val resendOTPTimerSeconds = _resendOTPTimerSeconds

    val email = MutableLiveData<String>()
    val loginMethodLiveData = MutableLiveData<LoginMethod>()

    /**
     * A UAEPass login is exposed to observers as UnifiedNumber with its unified number, null
     * becoming "". An EmailPassword login also seeds `email` for VerifyOTP. Every other method is
     * exposed unchanged.
     */
    init {
        loginMethodLiveData.value = when (val loginMethod = loginMethod) {
            is LoginMethod.UAEPass -> LoginMethod.UnifiedNumber(loginMethod.unifiedNumber ?: "")
            is LoginMethod.EmailPassword -> {
                email.value = loginMethod.email
                LoginMethod.EmailPassword(loginMethod.email)
            }
            else -> loginMethod
        }
    }

    companion object {
        /**
         * Only seeds the timer display on each send. countDownSeconds() is called without it.
         */
        private const val OTP_RESEND_TIME_SECONDS = 40
    }
}
