/*
 * Fetches waiver musataha application details for the controller's applicationId from
 * waiverMusatahaRepo, returning the repository's Result unchanged.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse

internal suspend fun WaiverMusatahaDetailsController.loadApplicationDetailsResponse(): Result<WaiverMusatahaApplicationResponse> =
    waiverMusatahaRepo.getApplicationDetailsResponse(applicationId = applicationId)
