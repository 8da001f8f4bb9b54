/*
 * Events sent through the contract-accepted screen's event stream: load the application details,
 * book an appointment for a given workflow, application and step, or dismiss.
 */
package ae.mitevel.dari.features.contractaccepted

import ae.mitevel.dari.core.local.entity.application.ApplicationType

sealed class ContractAcceptedEvent {


    object LoadApplicationDetails : ContractAcceptedEvent()

    data class BookAppointment(
            val applicationWorkflowKey: ApplicationType,
            val applicationID: Long,
            val currentApplicationStep: String,
    ) : ContractAcceptedEvent()

     object Dismiss : ContractAcceptedEvent()

}
