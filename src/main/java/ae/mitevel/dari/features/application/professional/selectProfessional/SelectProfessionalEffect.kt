/*
 * Defines a closed set of one-shot outcomes for choosing a professional, each carrying the data
 * the next screen needs. Some open registration or validation screens, one starts a profession's
 * flow, and one dismisses. Because the class is sealed, a `when` over it can be exhaustive without
 * an else branch.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues

sealed class SelectProfessionalEffect {
    /**
     * documentsErrors defaults to null, so registration can be opened with no document issues
     * attached.
     */
    data class OpenBrokerRegistration(
        val applicationType: ApplicationType,
        val documentsErrors: List<DocumentsValidationIssues>? = null
    ) : SelectProfessionalEffect()

    data class ShowPropertiesValidationScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
        val validations: PropertiesValidation
    ) : SelectProfessionalEffect()

    data class ShowSubPMAsValidationScreen(
        val validations: List<SubPMA>
    ) : SelectProfessionalEffect()

    data class StartProfessionalFlow(val profession: ProfessionType) : SelectProfessionalEffect()

    /**
     * Carries both the property and contract identifiers alongside the failed validation response.
     */
    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse,
        val propertyID: Long,
        val contractID: Long
    ) : SelectProfessionalEffect()

    /**
     * A payload-free singleton, so every Dismiss is the same instance.
     */
    object Dismiss : SelectProfessionalEffect()
}
