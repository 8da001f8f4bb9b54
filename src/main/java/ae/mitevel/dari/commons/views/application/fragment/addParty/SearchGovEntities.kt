/*
 * Starts a government entity search. It sets the UI to loading with submit disabled and no error,
 * pushes the entered number and names onto govEntitiesSearchFlow, and resets the form's
 * party-details section to an empty header.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.commons.views.R
import ae.mitevel.dari.core.local.entity.application.HeaderWithButtonField
import ae.mitevel.dari.core.utils.copy
import kotlinx.coroutines.flow.update

internal suspend fun AddPartyViewModel.searchGovEntities(
    entityNumber: String?,
    nameEn: String?,
    nameAr: String?
) {
    _uiState.update {
        it.copy(
            isLoading = true,
            isSubmitEnabled = false,
            error = null
        )
    }
    govEntitiesSearchFlow.emit(
        AddPartyViewModel.GovEntitiesSearchData(entityNumber, nameEn, nameAr)
    )

    val partyDetailsGroup = Fields.PARTY_DETAILS_GROUP.key

    // Unlike the UAE lookup, this header goes at the end of the list, after all remaining fields.
    val emptyPartyDetails = HeaderWithButtonField(
        Fields.PARTY_DETAILS.key,
        resourcesLoader.getStringOrDefault(R.string.party_details, ""),
        "",
        partyDetailsGroup
    )
    // Replace any previously shown party details with an empty header
    _applicationFields = _applicationFields.copy().toMutableList()
        .apply { removeIf { it.groupKey == Fields.PARTY_DETAILS_GROUP.key } } + emptyPartyDetails
}
