/*
 * Parcelable task record linked to its application through applicationId and applicationType.
 */
package ae.mitevel.dari.commons.ui.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The nullable fields applicationNumber, assigneeName and startDate may be absent and need null
 * checks.
 */
@Parcelize
data class TaskUI(
    val id: Long,
    val applicationId: Long,
    val applicationType: String,
    val applicationNumber: String?,
    val type: String,
    val status: String,
    val assigneeName: String?,
    val startDate: Long?
) : Parcelable
