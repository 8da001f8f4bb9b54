/*
 * Parcelable validation failure pairing a required failure code, passed to the parent, with
 * string-list details per key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ActivityAllowedValidator(
    override val failureCode: String,
    val details: Map<String, List<String>>
) : ValidationError(failureCode)
