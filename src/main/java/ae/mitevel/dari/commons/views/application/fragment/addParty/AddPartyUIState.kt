/*
 * Immutable screen state where every flag defaults to false and error to null, so
 * AddPartyUIState() is the idle state.
 */
package ae.mitevel.dari.commons.views.application.fragment.addParty

import ae.mitevel.dari.core.remote.Result

data class AddPartyUIState(
    val isLoading: Boolean = false,
    val isFetchEnabled: Boolean = false,
    val isSubmitEnabled: Boolean = false,
    val error: Result.Error? = null,
    val isGovEntitiesSearch: Boolean = false
)
