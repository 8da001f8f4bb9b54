/*
 * Forwards a PMA agreement's contract dates, amount and permission flags to the data source under
 * the current application's id.
 */
package ae.mitevel.dari.core.repos.pma

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * The data source's Result is returned as is, and no field is checked or converted here.
 */
internal suspend fun PMARepoImpl.submitPMAAgreementDetailsRequest(details: PMARepo.PMAAgreementDetails): Result<RemoteResponse<Any>> =
    dataSource.submitPMAAgreementDetails(
        applicationId = applicationRepo.applicationId,
        contStartDate = details.contStartDate,
        contEndDate = details.contEndDate,
        amountType = details.amountType,
        totalAmount = details.totalAmount,
        allowFirstPartyAccess = details.allowFirstPartyAccess,
        rentCollectionBehalfOwner = details.rentCollectionBehalfOwner,
        allowAgreementTermination = details.allowAgreementTermination,
        allowSubPMA = details.allowSubPMA
    )
