/*
 * Pairs an application-details result with a nullable registration-fee result through the and
 * infix from core.remote, so callers get both as one combined value.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

import ae.mitevel.dari.core.local.entity.WaiverMusatahaRegistrationFee
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.waiverMusataha.WaiverMusatahaApplicationResponse

internal fun combineApplicationAndRegistrationFee(
    applicationResult: Result<WaiverMusatahaApplicationResponse>,
    registrationFeeResult: Result<WaiverMusatahaRegistrationFee?>
) = applicationResult and registrationFeeResult
