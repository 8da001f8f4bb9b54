/*
 * One-off outcomes for the UI to act on: navigation, dialogs, opening a downloaded file, or
 * validation screens. Object subtypes are pure signals. Data-class subtypes carry what the
 * receiver needs, and their generated equals makes two effects with equal fields compare equal.
 */
package ae.mitevel.dari.features.application.brokerregisterations

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.DocumentsValidationIssues
import java.io.File

sealed class BrokerRegistrationEffect {
    /**
     * documentsErrors defaults to null, so callers with no document issues can omit it; null and
     * an empty list stay distinct values.
     */
    data class OpenBrokerRegistration(
        val applicationType: ApplicationType,
        val documentsErrors: List<DocumentsValidationIssues>? = null
    ):BrokerRegistrationEffect()
    data class OpenPDF(val file: File) : BrokerRegistrationEffect()
    object StartDownloading : BrokerRegistrationEffect()
    object StartDownloadingPaymentReceipt : BrokerRegistrationEffect()
    data class NavigateProfessionalFlow(
        val applicationType: ApplicationType,
        val professionType: ProfessionType
    ): BrokerRegistrationEffect()
    object Dismiss : BrokerRegistrationEffect()
    data class ShowSubPMAsValidationScreen(val validations: List<SubPMA>) : BrokerRegistrationEffect()
    data class ShowPropertiesValidationScreen(val contractId:Long,val applicationType: ApplicationType,val validations: PropertiesValidation) : BrokerRegistrationEffect()
    /**
     * Carries the whole validation response together with the property and contract ids it belongs
     * to.
     */
    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse,
        val propertyID: Long,
        val contractID: Long,
    ) : BrokerRegistrationEffect()

    object NavigateApplicationsScreen : BrokerRegistrationEffect()

    data class ShowIndividualSwitchingProfileDialog(val title:String,val message:String) : BrokerRegistrationEffect()


}
