/*
 * Holds the landing screen's one-shot state and events. Events posted to _event pass through the
 * mediator built by toSingleMediatorLiveData. Its lambda returns true only for LoginAsGuest, which
 * it runs itself, and false for every other event.
 */
package ae.mitevel.dari.features.login.landing

import ae.mitevel.dari.commons.analytic.manager.splash.SplashAnalytics
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.keyvalue.KeyValueDatabase
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.LoginRepo
import ae.mitevel.dari.features.login.R
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class LandingViewModel(
    private val loginRepo: LoginRepo,
    @JvmField val keyValueDatabase: KeyValueDatabase,
    @JvmField val resourcesLoader: ResourcesLoader,
    @JvmField val splashAnalytics: SplashAnalytics
) : ViewModel() {

    /**
     * One-shot state: Loading while the guest login runs, LoginAsGuestFailed on its error.
     */
    private val _state = SingleLiveData<LandingViewState>()
    val state: SingleLiveData<LandingViewState> = _state

    /**
     * Exposed as a field for the layout to post into, while observers read event rather than this.
     */
    @JvmField
    val _event = SingleLiveData<LandingEvent>()
    val event = _event.toSingleMediatorLiveData { event, mediator ->
        when (event) {
            LandingEvent.LoginAsGuest -> {
                _state.value = LandingViewState.Loading
                // Signs in as guest, then goes home; a failed guest login shows the error state.
                val request = loginRepo.loginAsGuest(true)
                // The source is removed at the first non-Loading result, so later emissions of the
                // same request are ignored. Success is emitted as OpenHomeScreen through the
                // mediator itself.
                mediator.addSource(request) { result ->
                    if (result !is Result.Loading) mediator.removeSource(request)
                    when (result) {
                        is Result.Success -> mediator.value = LandingEvent.OpenHomeScreen
                        is Result.Error -> _state.value = LandingViewState.LoginAsGuestFailed
                        else -> Unit
                    }
                }
                true
            }
            else -> false
        }
    }

    /**
     * The name of the language that is not active, shown on the language switch.
     */
    val otherLanguage = MutableLiveData(
        resourcesLoader.getStringOrDefault(
            if (resourcesLoader.isAr) R.string.language_english else R.string.arabic_language,
            ""
        )
    )
}
