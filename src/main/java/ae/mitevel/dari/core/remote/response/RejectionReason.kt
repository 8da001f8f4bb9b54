/*
 * Holds one rejection record. Every field is nullable, so a partial JSON object still gives an
 * instance, and the record can be passed between Android components as a Parcelable.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date

@Parcelize
@JsonClass(generateAdapter = true)
data class RejectionReason(
    val creationTimestamp: Date?,
    val updateTimestamp: Date?,
    val id: Long?,
    val notes: String?,
    val rejectionReason: String?,
    val rejectionType: String?,
    val actionedUserId: Int?
):Parcelable
