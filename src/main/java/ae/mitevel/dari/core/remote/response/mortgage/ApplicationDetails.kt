/*
 * Holds one mortgage application's details as decoded from JSON, with plotID and initiator keys
 * mapped to propertyId and isInitiator.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Only the two ids are non-null; happinessMeter is the one field with a default, false, used when
 * its key is absent.
 */
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val applicationId: Long,
    @Json(name = "plotID")
    val propertyId: Long,
    val applicationNumber: String?,
    val applicationStatus: String?,
    val canCancel: Boolean?,
    @Json(name = "initiator")
    val isInitiator: Boolean?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val initiatorUserId: Long?,
    val progressStatus: String?,
    val rejectionReason: MortgageRejectionReason?,
    val paymentDone: Boolean?,
    val registrationDate: Date?,
    val happinessMeter: Boolean? = false
)
