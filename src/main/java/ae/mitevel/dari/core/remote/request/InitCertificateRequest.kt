/*
 * Request with a required applicationType and an elmsPropertyId that defaults to null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InitCertificateRequest(
    val applicationType: String,
    val elmsPropertyId: Long? = null,
)
