/*
 * Holds one response record made of nested detail objects, two ids and several strings; every
 * property is nullable and defaults to null, so absent JSON keys leave null.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionalApplicationDetails(
    val applicationDetails: ApplicationDetails? = null,
    val id: Long? = null,
    val applicationId: Long? = null,
    val applicationType: String? = null,
    val userProfessionTypeEn: String? = null,
    val userProfessionTypeAr: String? = null,
    val userProfessionClassificationAr: String? = null,
    val userProfessionClassificationEn: String? = null,
    val basicDetail: BasicDetail? = null,
    val thinkPropDetails: ThinkPropDetails? = null
)
