/*
 * Fetches a non-UAE resident party from a passport number, nationality, email and phone number. It
 * then rebuilds the application fields with a party-details header and a party field ahead of the
 * existing fields, with the old party-details group removed. State handling matches the company
 * lookup: loading with submit off, then submit on after success, or the error stored on failure.
 * Any other result leaves loading on.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.Party
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.copy
import kotlinx.coroutines.flow.update

internal suspend fun AddPartyViewModel.fetchNoneUaePartyDetails(
    passportNumber: String?,
    nationality: String?,
    phoneNumber: String?,
    email: String?
) {
    _uiState.update {
        it.copy(isLoading = true, isSubmitEnabled = false, error = null)
    }
    // Passport number and nationality must be non-null, while email and phone may be null. Email
    // is passed before phone, which differs from the parameter order.
    val result: Result<Party> =
        partiesRepo.getNonUaeResidentPartyDetails(
            passportNumber!!,
            nationality!!,
            email,
            phoneNumber
        )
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
            _applicationFields = partyFields + _applicationFields.copy().toMutableList().apply {
                // This filter matches the same group key as the company filter, so either lookup
                // replaces the party-details fields added by the other.
                removeIf(NoneUaePartyDetailsGroupFilter)
            }
            _uiState.update { it.copy(isSubmitEnabled = true, isLoading = false, error = null) }
        }

        is Result.Error -> _uiState.update { it.copy(error = result, isLoading = false) }
        else -> Unit
    }
}
