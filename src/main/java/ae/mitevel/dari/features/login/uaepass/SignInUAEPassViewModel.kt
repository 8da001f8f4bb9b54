/*
 * Drives UAE Pass sign-in through one cached event stream that is mapped into output events.
 * Construction posts GetGuestToken, which obtains a guest token and then posts a LoadUrl: either a
 * freshly built authorize URL or one assembled from the constructor's response. loginWithAuth
 * posts LoginWithAuth, which exchanges the code through the login repo. An AuthToken result also
 * loads the profile and pending tasks and records the login before OpenHomeScreen is emitted,
 * while an OTP result opens the OTP screen. Errors become OpenUAEPassErrorScreen, and loading is
 * reported on _state.
 */
package ae.mitevel.dari.features.login.uaepass

import ae.mitevel.dari.commons.analytic.manager.login.LoginAnalytic
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.local.entity.error.ErrorCode
import ae.mitevel.dari.core.local.entity.otp.UAEPassOTP
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.tasks.TaskRepo
import ae.mitevel.dari.core.utils.cached
import ae.mitevel.dari.core.utils.ignoreError
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.features.login.LoginMethod

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import java.security.SecureRandom

import kotlin.random.asKotlinRandom

import timber.log.Timber

class SignInUAEPassViewModel(
    private val isUAEPassInstalled: Boolean,
    response: UAEPassLoginResponse,
    private val loginRepo: LoginRepo,
    private val userRepo: UserRepo,
    private val taskRepo: TaskRepo,
    private val keyValueDatabase: KeyValueDatabase,
    private val analyticManager: LoginAnalytic
) : ViewModel() {
    val cancelLoginErrors = arrayOf("cancelledOnApp", "invalid_request","login_required","access_denied")

    @JvmField
    val _event = cached<UAEPassEvent>()
    /**
     * The mapper returns true for the two events it handles and false for every other event.
     */
    val event = _event.toSingleMediatorLiveData { event, data ->
        when (event) {

            is UAEPassEvent.GetGuestToken -> {
                Timber.d("UAE_PASS UAEPassEvent.GetGuestToken")
                val tempLiveData = loginRepo.loginAsGuest(true)

                // The source is detached on its first non-Loading value, so one guest login
                // produces one outcome; Loading values leave it attached.
                data.addSource(tempLiveData) {

                    if (it !is Result.Loading)
                        data.removeSource(tempLiveData)

                    if (it is Result.Success) {

                        // A null or blank url, or the literal text "null", means no
                        // server-supplied page, so a new authorize URL is built instead.
                        val res = if (
                            response.url.isNullOrBlank() ||
                            response.url.contentEquals("null")
                        )
                            null
                        else
                            response

                        if (res == null) {

                            var letters = ('a'..'z') + ('A'..'Z')
                            // Alphabet of 62 characters with digits first; 24 picks give the state
                            // value.
                            letters = ('0'..'9') + letters
                            // The OAuth state value must not be predictable
                            val secureRandom = SecureRandom().asKotlinRandom()
                            val randomString = (1..24)
                                .map { letters.random(secureRandom) }
                                .joinToString("")

                            // On-device flow when the UAE Pass app is installed, otherwise the
                            // low-level web policy.
                            val acr = if (isUAEPassInstalled)
                                "urn:digitalid:authentication:flow:mobileondevice"
                            else
                                "urn:safelayer:tws:policies:authentication:level:low"

                            val language = keyValueDatabase.appLanguage ?: "en"

                            // Format arguments fill the placeholders in order: redirect_uri,
                            // state, acr_values, ui_locales.
                            _event.setValue(
                                UAEPassEvent.LoadUrl(
                                    String.format(
                                        // The system property dari.uaepass.url points the sign-in page at another host
                                        // (the local stand-in).
                                        (System.getProperty("dari.uaepass.url") ?: "https://id.uaepass.ae/") +
                                            "idshub/authorize?redirect_uri=%s&client_id=YOUR_CLIENT_ID&response_type=code&state=%s&scope=urn:uae:digitalid:profile:general&acr_values=%s&ui_locales=%s",
                                        "https://www.portal.example/mobile/UAEPassCallBack",
                                        randomString,
                                        acr,
                                        language
                                    )
                                )
                            )

                        } else {

                            // Appends two query parameters with '&', so res.url is expected to
                            // already carry a query string, e.g. "…/authorize?a=1" becomes
                            // "…/authorize?a=1&sessionDataKey=K&relyingParty=R".
                            val tempUrl = "${res.url}&sessionDataKey=${res.sessionDataKey}&relyingParty=${res.relyingParty}"
                                .replace("uaepass", "uaepass")

                            _event.setValue(
                                UAEPassEvent.LoadUrl(
                                    tempUrl
                                )
                            )

                        }

                        // Loaded is set only after LoadUrl has been posted.
                        _state.setValue(UAEPassViewState.Loaded)
                    } else if (it is Result.Error) {
                        val errorCode = ErrorCode.getErrorCode(it.errorCode)
                        _event.setValue(UAEPassEvent.OpenUAEPassErrorScreen(errorCode))
                    } else if (it is Result.Loading)
                        _state.setValue(UAEPassViewState.Loading)
                }

                return@toSingleMediatorLiveData true
            }

            is UAEPassEvent.LoginWithAuth -> {
                Timber.d("UAE_PASS LoginWithAuth")
                // The follow-up chain runs only on a successful UAE Pass login; other results pass
                // straight through to the observer below.
                val tempLiveData = loginRepo.loginWithUAEPass(event.auth).switchMapOnSuccess {

                    Timber.d("UAE_PASS loginWithUAEPass_success")
                    val result = Result.success(it)

                    // Holds the original login result, so downstream observers receive the
                    // AuthToken or OTP rather than the profile-and-tasks pair.
                    val tempLiveData = MutableLiveData<Result<Any>>()
                    tempLiveData.value = result

                    val userLiveData = userRepo.getUserProfileNetworkOnly()
                    val pendingTasksLiveData = taskRepo.getPendingTaskNetworkOnly(true)

                    // Pending tasks go through ignoreError before being joined with the profile
                    // via ProfileAndTasksMerger.
                    val combinedLiveData =
                        userLiveData.join(pendingTasksLiveData.ignoreError(),
                            ProfileAndTasksMerger
                        )

                    // Both repository LiveData objects are created before this check, but the
                    // joined profile and tasks are only chained when the login returned an
                    // AuthToken.
                    if (it is AuthToken) {
                        combinedLiveData.switchMapOnSuccess { (user, _) ->
                            analyticManager.doLogin(user)
                            // Analytics is recorded with the loaded user before the original login
                            // result is re-emitted.
                            return@switchMapOnSuccess tempLiveData
                        }
                    } else {
                        tempLiveData
                    }
                }

                data.addSource(tempLiveData) { value ->

                    if (value !is Result.Loading)
                        // Same detach-on-first-final-value rule as the guest-token branch.
                        data.removeSource(tempLiveData)

                    if (value is Result.Success) {
                        Timber.d("UAE_PASS Result.Success")

                        val data1 = value.data

                        if (data1 is AuthToken) {
                            Timber.d("UAE_PASS AuthToken")
                            // Success outcomes are set directly on the output, whereas errors are
                            // posted to _event and pass back through this mapper.
                            data.setValue(UAEPassEvent.OpenHomeScreen)
                        } else if (data1 is UAEPassOTP) {
                            // Any other success payload type produces no event.
                            data.value = UAEPassEvent.OpenOTPScreen(
                                data1.pinId,
                                data1.mobileNumber,
                                data1.unifiedNumber
                            )
                        }

                    } else if (value is Result.Error) {
                        val errorCode = ErrorCode.getErrorCode(value.errorCode)
                        _event.setValue(UAEPassEvent.OpenUAEPassErrorScreen(errorCode))
                    } else if (value is Result.Loading)
                        _state.setValue(UAEPassViewState.Loading)
                }

                return@toSingleMediatorLiveData true
            }

            else -> {
                // Events such as LoadUrl and the open-screen events are not handled here.
                return@toSingleMediatorLiveData false
            }
        }
    }

    fun loginWithAuth(data: LoginMethod.UAEPass) {
        Timber.d("UAE_PASS UAEPassEvent.LoginWithAuth")
        // A missing auth token is still sent as an empty string rather than skipped.
        _event.value = UAEPassEvent.LoginWithAuth(data.authToken ?: "")
    }


    @JvmField
    val _state = SingleLiveData<UAEPassViewState>()
    val state = _state

    var currentUrl = ""

    init {
        // Sign-in starts as soon as the view model is constructed, before the screen triggers
        // anything.
        _event.setValue(UAEPassEvent.GetGuestToken)
    }

    companion object

}
