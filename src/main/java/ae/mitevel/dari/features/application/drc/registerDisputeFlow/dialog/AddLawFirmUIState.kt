/*
 * Holds the add-law-firm dialog's state: only lawFirmDetails must be given, while each flag starts
 * false and fetched data and error start null.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow.dialog

import ae.mitevel.dari.core.local.entity.drc.FetchedLawFirmData
import ae.mitevel.dari.core.local.entity.drc.LawFirmDetails
import ae.mitevel.dari.core.remote.Result

data class AddLawFirmUIState(
    val lawFirmDetails: LawFirmDetails,
    val fetchedLawFirmData: FetchedLawFirmData? = null,
    val isDataValid: Boolean = false,
    val canFetch: Boolean = false,
    val isFetchingData: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: Result.Error? = null,
)
