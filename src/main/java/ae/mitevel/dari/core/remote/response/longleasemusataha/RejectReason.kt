/*
 * Holds a rejection record that Moshi decodes through RejectReasonJsonAdapter; every field is
 * nullable, and the record can be passed between Android components as a Parcelable.
 */
package ae.mitevel.dari.core.remote.response.longleasemusataha

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class RejectReason(
    val id: Long?,
    val notes: String?,
    val noteType: String?,
    val applicationRejectReturnConfig: ApplicationRejectReturnConfig?
) : Parcelable
