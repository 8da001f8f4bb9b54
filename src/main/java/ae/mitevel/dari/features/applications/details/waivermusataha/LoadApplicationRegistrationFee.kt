/*
 * Fetches the registration fee for the controller's applicationId from waiverMusatahaRepo,
 * returning its Result directly.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.Result

internal suspend fun WaiverMusatahaDetailsController.loadApplicationRegistrationFee(): Result<WaiverMusatahaRegistrationFee> =
    waiverMusatahaRepo.getApplicationRegistrationFeeFlow(applicationId = applicationId)
