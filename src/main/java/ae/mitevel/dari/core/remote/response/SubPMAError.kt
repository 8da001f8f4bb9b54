/*
 * Describes one sub-contract error: a contract number and the parties on each side, any of which
 * may be absent; Parcelable and Moshi-annotated.
 */
package ae.mitevel.dari.core.remote.response

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class SubPMAError(
    val contractNumber: String?,
    val firstParty: List<SubPMAParty>?,
    val secondParty: List<SubPMAParty>?
) : Parcelable
