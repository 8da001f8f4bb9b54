/*
 * Handles the result of loading the local user: errors go to the view model's error UI state,
 * other non-success results mark it as fetching, and success starts collecting profession types
 * through ProfessionLookUpsCollector.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.user.User
import ae.mitevel.dari.core.remote.Result

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn

internal class LocaleUserDataResultHandler(private val model: BrokerRegistrationViewModel) {
    suspend fun handle(result: Result<User?>) {
        when (result) {
            is Result.Error -> model.pushResultErrorUIState(result)
            is Result.Success -> {
                // The collection is launched in viewModelScope and not awaited, so handle returns
                // before any profession types arrive.
                val professionTypes = model.lookUpsRepo.getProfessionTypes()
                // Each profession-types result is handled by the collector and mapped to Unit
                flow<Unit> { professionTypes.collect(ProfessionLookUpsCollector(this, model)) }
                    .launchIn(model.viewModelScope)
            }

            else -> {
                model.pushIsFetching(true)
            }
        }
    }

}
