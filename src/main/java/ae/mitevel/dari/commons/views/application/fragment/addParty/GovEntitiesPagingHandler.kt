package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.remote.response.GovEntity
import ae.mitevel.dari.core.repos.paging.utils.PagingDataWithSource
import kotlinx.coroutines.flow.update

internal fun AddPartyViewModel.handleGovEntitiesPaging(data: PagingDataWithSource<GovEntity>) {
    // Clears loading, error and the submit button whenever a paging result arrives.
    _uiState.update { it.copy(isLoading = false, isSubmitEnabled = false, error = null) }
}
