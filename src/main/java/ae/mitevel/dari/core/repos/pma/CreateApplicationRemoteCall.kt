/*
 * Turns PMA-specific create parameters into a create-application request and sends it through the
 * remote data source. Parameters of any other type raise an exception.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.AddSubPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.datasource.ApplicationDataSource
import ae.mitevel.dari.core.remote.request.CreateApplicationRequest
import ae.mitevel.dari.core.repos.application.ApplicationRepo
import ae.mitevel.dari.core.repos.application.getRemoteKey

/**
 * The exception is also thrown when createApplication returns null, because the elvis applies to
 * the whole let result.
 */
internal suspend fun createApplicationRemoteCall(
    applicationType: ApplicationType,
    remote: ApplicationDataSource,
    params: ApplicationRepo.CreateApplicationParams,
) =
    (params as? PMARepo.CreateApplicationParams)?.let {
        // With isSubPMA false, involvedParties and pmaType keys are sent and isSubPma is null.
        // With isSubPMA true, both keys are null and isSubPma is true.
        remote.createApplication(
            CreateApplicationRequest(
                // Sub-PMA applications are created under the PMA remote key
                applicationType = (if (applicationType == AddSubPMA) AddPMA else applicationType).getRemoteKey().key,
                contractId = it.contractId,
                involvedParties = if (!it.isSubPMA) it.involvedParties?.key else null,
                pmaType = if (!it.isSubPMA) it.pmaType?.key else null,
                isSubPma = it.isSubPMA.takeIf { isSubPMA -> isSubPMA }
            ),
            false
        )
    } ?: throw Exception("params not correct type")
