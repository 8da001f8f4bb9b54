/*
 * Carries the details of one application as a Parcelable value that can travel in a Bundle or
 * Intent. The first eight fields must be passed, though each may be null, and the rest have
 * defaults.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.drc.DisputeCaseStatus
import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parceling code from the constructor properties, so adding a field changes
 * what gets written and read.
 */
@Parcelize
data class CommonApplicationDetails(
    val applicationId : Long?,
    val applicationNumber : String?,
    val applicationStatus : String?,
    val plotID : Long?,
    val contractNo : String?,
    val initiatorName : String?,
    val initiatorNameAr : String?,
    val applicationType : String?,
    val contractStartDate: Date? = null,
    val contractEndDate: Date? = null,
    val documents: List<DocumentUploadResponse>? = null,
    val isMultiUnit: Boolean = false,
    val disputeCaseStatus: DisputeCaseStatus = DisputeCaseStatus.UNKNOWN,
    val showDownloadBtn: Boolean? = null,
    val isBudgetUnit: Boolean?= null,
    val contractIssueDate: Date? = null,
    val maxAllowedMaxDate : Date? = null,
    val flowType: String? = null
) : Parcelable
