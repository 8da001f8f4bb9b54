/*
 * Screen state starts with submit disabled, nothing submitting and no Result.Error.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow.addReport

import ae.mitevel.dari.core.remote.Result

data class AddReportUiState(
    val enableSubmit: Boolean = false,
    val isSubmitting: Boolean = false,
    val error: Result.Error? = null
)
