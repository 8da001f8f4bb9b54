/*
 * Carries a lease application's status and metadata. It is read from JSON by a generated Moshi
 * adapter and can be passed between Android components as a Parcelable.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.Date

import kotlinx.parcelize.Parcelize

/**
 * applicationStatus alone is non-nullable. When a JSON key is absent, the defaults apply:
 * paymentDone becomes true and happinessMeter becomes false.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ApplicationDetails(
    val rejectionReason: LeaseApplicationReject?,
    val applicationType: String?,
    val applicationStatus: String,
    val creationDate: Date?,
    val applicationNumber: String?,
    val applicationId: Long?,
    val initiatorName: String?,
    val initiatorNameAr: String?,
    val canCancel: Boolean?,
    val initiator: Boolean?,
    val progressStatus: String?,
    val paymentDone: Boolean? = true,
    val secondPartyApprovalRequired: Boolean? = null,
    val happinessMeter: Boolean? = false
) : Parcelable
