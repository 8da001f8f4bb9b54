/*
 * Holds one rejection note with its id and type, all nullable, parcelable and JSON-readable.
 */
package ae.mitevel.dari.core.remote.response.rentpayment

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class RejectReason(
    val id: Long?,
    val notes: String?,
    val noteType: String?,
) : Parcelable
