/*
 * Lists the one-shot outcomes of PMA type selection: dismissing, validating a service, showing
 * validation errors or sub-PMA validations, and starting the add-PMA flow. It is a sealed class so
 * that a when over it can be exhaustive.
 */
package ae.mitevel.dari.features.application.addpma.pmatype

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

sealed class PMATypeSelectionEvent {
    object Dismiss : PMATypeSelectionEvent()

    /**
     * The defaults of -1L for both ids and false for isShowSuccessOnly let callers pass only the
     * PMA type and application type.
     */
    data class StartAddPMAFlow(
        val pmaType: PMAType,
        val applicationId: Long = -1L,
        val contractId: Long = -1L,
        val applicationType: ApplicationType,
        val isShowSuccessOnly: Boolean = false,
        val involvedParties: PMAInvolvedParties? = null,
    ) : PMATypeSelectionEvent()

    data class ValidatePMAService(
        val applicationType: ApplicationType,
        val pmaType: PMAType,
        val involvedParties: PMAInvolvedParties?,
    ) : PMATypeSelectionEvent()

    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse,
    ) : PMATypeSelectionEvent()

    data class ShowSubPMAsValidationScreen(
        val validations: List<SubPMA>,
    ) : PMATypeSelectionEvent()
}
