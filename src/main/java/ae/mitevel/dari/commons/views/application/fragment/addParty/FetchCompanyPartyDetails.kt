/*
 * Looks up a company party by license number. On success, it puts a party-details header and a
 * party field in front of the application fields, replacing any earlier party-details group. UI
 * state switches to loading with submit off first. Success turns submit back on, while an error
 * records the failure and stops loading.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.copy
import kotlinx.coroutines.flow.update

internal suspend fun AddPartyViewModel.fetchCompanyPartyDetails(
    licenseNumber: String?
) {
    // Disables submit before the call, so an error leaves it disabled.
    _uiState.update {
        it.copy(isLoading = true, isSubmitEnabled = false, error = null)
    }
    val result: Result<Party> =
        partiesRepo.getOwnerCompanyByLicenseNumber(licenseNumber!!)
    when (result) {
        is Result.Success -> {
            val partyDetails: Party = result.data
            fetchedParty = partyDetails

            val partyFields = listOf(
                HeaderWithButtonField(
                    key = Fields.PARTY_DETAILS.key,
                    title = resourcesLoader.getStringOrDefault(R.string.party_details, ""),
                    buttonText = "",
                    groupKey = Fields.PARTY_DETAILS_GROUP.key
                ),
                partyDetails.copy().toPartyField(
                    resourcesLoader,
                    Fields.PARTY_DETAILS_GROUP.key,
                    Fields.PARTY_DETAILS.key
                )
            )
            // The header carries the group key, so the filter removes it on the next fetch and
            // nothing is duplicated. For example, fields [X, old header] become [new header, party
            // field, X].
            _applicationFields = partyFields + _applicationFields.copy().toMutableList().apply {
                removeIf(CompanyPartyDetailsGroupFilter)
            }
            _uiState.update { it.copy(isSubmitEnabled = true, isLoading = false, error = null) }
        }

        is Result.Error -> _uiState.update { it.copy(error = result, isLoading = false) }
        else -> Unit
    }
}
