/*
 * Carries one profession type row parsed from JSON. The two name properties carry @Json names
 * ending in A and E, so renaming them in Kotlin leaves the JSON keys unchanged.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionTypeLookup(
    val id: Long?,
    val professionTypeConst: String?,
    @Json(name = "professionTypeNameA")
    val professionTypeNameAr: String?,
    @Json(name = "professionTypeNameE")
    val professionTypeNameEn: String?,
    val companyWorkflowId: Long?,
    val elmsProfessionTypeId: Long?,
    val active: Boolean?,
    val permissionId: Long?,
    val trackingState: Int?,
    val entityIdentifier: String?,
)
