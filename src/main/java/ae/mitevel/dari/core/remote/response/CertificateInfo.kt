/*
 * Carries certificate fields that are all nullable, so any of them may be missing from the JSON.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CertificateInfo(
    val identifier: String?,
    val isOwnerPresent: Boolean?,
    val ownerId: String?,
    val isCompany: Boolean?,
    val canCancel: Boolean?
)
