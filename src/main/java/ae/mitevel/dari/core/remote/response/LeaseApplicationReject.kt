/*
 * Rejection record for a lease application in which every field is nullable; @Parcelize lets it
 * travel between Android components through a Parcel.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@JsonClass(generateAdapter = true)
@Parcelize
data class LeaseApplicationReject(
    val creationTimestamp: Date?,
    val updateTimestamp: Date?,
    val id: Long?,
    val notes: String?,
    val noteType: String?,
    val actionedUserId: Int?
) : Parcelable
