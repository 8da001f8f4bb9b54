/*
 * Holds one party's type, share, state, single name, owner, and approval or rejection details as
 * an immutable value that can travel in an Android Parcel.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
data class Party(
    val partyID: Long,
    val partyType: String,
    val sharePercentage: Double,
    val priorityValue: Boolean?,
    val modelState: Int,
    val entityTypeID: Int,
    val name: String,
    val approvedDate: Date?,
    val approved: Boolean?,
    val rejectionDate: Date?,
    val rejectionReason: String?,
    val ownerId: Long
) : Parcelable
