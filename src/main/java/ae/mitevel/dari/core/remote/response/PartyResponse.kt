/*
 * Carries a party record as read from JSON, with the two name fields nameEn and nameAr kept apart.
 * Moshi generates its adapter, and the record can also travel in an Android Parcel.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class PartyResponse(
    val partyID: Long,
    val partyType: String,
    val sharePercentage: Double,
    val priorityValue: Boolean?,
    val modelState: Int,
    val entityTypeID: Int,
    val nameEn: String,
    val nameAr: String,
    val approvedDate: Date?,
    val approved: Boolean?,
    val rejectionDate: Date?,
    val rejectionReason: String?,
    val ownerId: Long
) : Parcelable
