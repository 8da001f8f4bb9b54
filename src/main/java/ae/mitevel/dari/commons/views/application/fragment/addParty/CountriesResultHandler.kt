/*
 * Applies a countries lookup result to the view model. Loading and error states go into UI state,
 * and success clears both and stores the list in _countries.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.local.entity.lookup.Country
import ae.mitevel.dari.core.remote.Result
import kotlinx.coroutines.flow.update

internal fun AddPartyViewModel.handleCountriesResult(result: Result<List<Country>>) {
    when (result) {
        is Result.Error -> _uiState.update { it.copy(isLoading = false, error = result) }
        Result.Loading -> _uiState.update { it.copy(isLoading = true, error = null) }
        is Result.Success -> {
            _uiState.update { it.copy(isLoading = false, error = null) }
            _countries = result.data
        }
    }
}
