/*
 * Looks up a UAE resident's party details by Emirates ID and date, then rebuilds the application
 * form around the result. It first marks the UI as loading with submit disabled, then calls the
 * repository. On success it keeps the party in fetchedParty, puts a party-details header and the
 * party's converted fields at the top of the form, drops the lookup inputs and enables submit. On
 * error it clears loading and records the error.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.ui.extensions.unMask
import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.commons.views.utils.toPartyField
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.copy
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

/**
 * eid must be non-null here, since the `!!` below throws on null.
 */
internal suspend fun AddPartyViewModel.loadUaePartyDetails(
    eid: String?,
    formattedDate: String?
) {
    // Clearing error here removes any failure left by an earlier lookup before the new request
    // starts.
    _uiState.updateAndGet {
        it.copy(
            isLoading = true,
            isSubmitEnabled = false,
            error = null
        )
    }

    // The Emirates ID is entered masked; the service expects the plain digits
    when (val result = partiesRepo.getUaeResidentPartyDetails(
        eid!!.unMask("###-####-#######-#"),
        formattedDate
    )) {
        is Result.Success -> {
            val party = result.data
            this.fetchedParty = party
            val partyDetailsGroup = Fields.PARTY_DETAILS_GROUP.key
            val partyDetailsFields = party.copy().toPartyField(
                resourcesLoader = resourcesLoader,
                groupKey = Fields.PARTY_DETAILS_GROUP.key,
                key = Fields.PARTY_DETAILS.key
            )
            // Only the NUMBER, EXPIRY_DATE and BIRTH_DATE groups are removed; every other field
            // keeps its relative order after the new details.
            val oldFields = _applicationFields.copy().toMutableList().apply {
                removeIf {
                    it.groupKey == Fields.NUMBER.key
                            || it.groupKey == Fields.EXPIRY_DATE.key
                            || it.groupKey == Fields.BIRTH_DATE.key
                }
            }
            // The resulting order is the header, then the converted party fields, then the
            // surviving earlier fields.
            _applicationFields = listOf(
                HeaderWithButtonField(
                    Fields.PARTY_DETAILS.key,
                    resourcesLoader.getStringOrDefault(R.string.party_details, ""),
                    "",
                    partyDetailsGroup
                ),
                partyDetailsFields
            ) + oldFields
            _uiState.update {
                it.copy(
                    isLoading = false,
                    isSubmitEnabled = true,
                    error = null
                )
            }
        }

        is Result.Error -> _uiState.update {
            // isSubmitEnabled stays false from the loading step, so a failed lookup never counts as
            // completed.
            it.copy(
                isLoading = false,
                error = result
            )
        }

        else -> Unit
    }
}
