/*
 * Immutable record of one application's status, initiator, plot, workflow and rejection details,
 * built from JSON by its Moshi adapter and passed between Android components as a Parcelable.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Only the last three properties have defaults: JSON that omits them gives true, false and false,
 * but an explicit null keeps null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ApplicationDetails(
    val applicationAdminStatus: String?,
    val applicationId: Long?,
    val applicationNumber: String?,
    val applicationStatus: String?,
    val applicationStatusAr: String?,
    val applicationStatusEn: String?,
    val applicationType: String?,
    val canCancel: Boolean?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val initiatorUserId: Long?,
    val plotID: Long?,
    val progressStatus: String?,
    val registrationDate: Date?,
    val rejectionReason: RejectReason?,
    val workflowID: Long?,
    val paymentDone: Boolean? = true,
    val happinessMeter: Boolean? = false,
    val initiator: Boolean? = false
): Parcelable
