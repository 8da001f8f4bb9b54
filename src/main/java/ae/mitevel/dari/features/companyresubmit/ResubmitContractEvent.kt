/*
 * Events the resubmit view model emits to its fragment. The fragment acts on Dismiss and Resubmit
 * and ignores the load events.
 */
package ae.mitevel.dari.features.companyresubmit

import ae.mitevel.dari.core.local.entity.application.ApplicationType

sealed class ResubmitContractEvent {

    object Dismiss : ResubmitContractEvent()

    data class LoadCompanyDetails(val applicationId: Long) : ResubmitContractEvent()
    data class LoadPOADetails(val applicationId: Long) : ResubmitContractEvent()
    data class Resubmit(val applicationType: ApplicationType, val applicationId: Long) :
        ResubmitContractEvent()

}
