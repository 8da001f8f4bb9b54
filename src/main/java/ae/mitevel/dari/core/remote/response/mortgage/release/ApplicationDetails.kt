/*
 * Holds the details of one application as parsed from JSON. Only applicationId and propertyId are
 * required; every other property may be null. ApplicationDetailsJsonAdapter reads propertyId from
 * the key plotID and isInitiator from the key initiator.
 */
package ae.mitevel.dari.core.remote.response.mortgage.release

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * happinessMeter is the only property with a default, false, and the adapter applies it only when
 * the key is absent.
 */
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val applicationId: Long,
    val propertyId: Long,
    val applicationNumber: String?,
    val applicationType: String?,
    val registrationDate: Date?,
    val applicationStatus: String?,
    val canCancel: Boolean?,
    val isInitiator: Boolean?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val initiatorUserId: Long?,
    val progressStatus: String?,
    val rejectionReason: RejectionReason?,
    val paymentDone: Boolean?,
    val happinessMeter: Boolean? = false,
    val initiatorEidOrUnified: String?,
    val initiatorMobileNo: String?,
    val initiatorEmail: String?,
    val mediatorNameEn: String?,
    val mediatorNameAr: String?,
    val flowType: String?,
    val displayConditionBasedSection: Boolean?
)
