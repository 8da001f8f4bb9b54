/*
 * Holds one application's status, initiator, plot and workflow fields, decoded by Moshi and
 * passable between Android components as a Parcelable. Every property is nullable. A Date adapter
 * must be registered in Moshi for registrationDate.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

/**
 * The last three properties have defaults, so an absent key keeps true, false or false instead of
 * null.
 */
@JsonClass(generateAdapter = true)
@Parcelize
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
    val initiator: Boolean? = false,
) : Parcelable
