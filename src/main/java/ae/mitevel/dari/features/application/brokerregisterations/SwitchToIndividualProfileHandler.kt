/*
 * Handles a profile-switch result inside the view model: an error goes to the error UI state,
 * success starts a network-only profile fetch, and any other result marks fetching.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.AuthToken
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

suspend fun BrokerRegistrationViewModel.handleSwitchToIndividualProfileResult(result: Result<List<AuthToken>>) {
    when (result) {
        is Result.Error -> pushResultErrorUIState(result)
        is Result.Success -> {
            // The fetch is launched in viewModelScope, not awaited, so this function returns
            // before any profile data is refreshed.
            userRepo.getUserProfileNetworkOnly().asFlow().onEach(::refreshLocaleUserData)
                .launchIn(viewModelScope)
        }

        else -> pushIsFetching(true)
    }
}
