/*
 * Wraps a sell application review and its optional details, and passes values derived from them to
 * the ApplicationReviewResponse constructor. Without details, canCancel becomes false, paymentDone
 * becomes true, and the number and status become null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SellApplicationReviewContainer(
    @Json(name = "application") val applicationResponse: SellApplicationReviewResponse,
    val applicationDetails: ApplicationDetails?,
): ApplicationReviewResponse(
    applicationId = applicationResponse.applicationId,
    applicationNumber = applicationDetails?.applicationNumber,
    plotId = applicationResponse.plotID,
    canCancel = applicationDetails?.canCancel ?: false,
    applicationStatus = applicationDetails?.applicationStatus,
    paymentDone = applicationDetails?.paymentDone ?: true,
)
