/*
 * Holds one application as an immutable value that Android components can pass to each other as a
 * Parcelable.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only id and isMultipleUnits are non-null, so readers must handle every other field being null.
 */
@Parcelize
data class Application(
    val id: String,
    val elmsApplicationNumber: String?,
    val applicationType: String?,
    val applicationStatus: String?,
    val progressStatus: String?,
    val initiatorName: String?,
    val submittedDate: Long?,
    val propertyID: Long?,
    val applicationNumber: String?,
    val isMultipleUnits: Boolean,
    val flowType: FlowType?,
    val currentAssigneeCompanyId: Long?
) : Parcelable
