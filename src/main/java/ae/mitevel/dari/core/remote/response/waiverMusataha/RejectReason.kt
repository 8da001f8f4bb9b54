/*
 * Holds one rejection note with its id, note type and an optional return configuration, and it can
 * be parceled on Android as well as read by Moshi.
 */
package ae.mitevel.dari.core.remote.response.waiverMusataha

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
public data class RejectReason(
    val id: Long?,
    val notes: String?,
    val noteType: String?,
    val applicationRejectReturnConfig: ApplicationRejectReturnConfig?,
) : Parcelable
