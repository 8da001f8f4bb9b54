/*
 * Declares the closed set of events in the off-plan registration flow: fetching details, starting
 * the application, dismissing, and opening the properties validation, validation error, success or
 * payment screens. The object cases carry no data. The data classes carry the ids and types each
 * destination needs. A `when` over OffPlanEvent with no else branch must handle every case, so
 * adding a subclass forces each such `when` to handle it.
 */
package ae.mitevel.dari.features.application.offplanpermits

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse

sealed class OffPlanEvent {


    object GetApplicationDetails : OffPlanEvent()

    data class ShowPropertiesValidationScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
        val validations: PropertiesValidation
    ) : OffPlanEvent()

    object InitApplication : OffPlanEvent()
    object Dismiss : OffPlanEvent()

    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType, val errorValidationResponse: ApplicationValidationResponse,
        val propertyID: Long,
        val contractID: Long
    ) : OffPlanEvent()


    data class OpenSuccessScreen(
        val applicationTypeKey: ApplicationTypeKey, val applicationId: Long, val applicationNumber: String
    ) : OffPlanEvent()

    /**
     * Callers that leave out applicationId get -1L.
     */
    data class OpenPayment(
        val applicationTypeKey: ApplicationTypeKey, val applicationId: Long = -1L
    ) : OffPlanEvent()

}
