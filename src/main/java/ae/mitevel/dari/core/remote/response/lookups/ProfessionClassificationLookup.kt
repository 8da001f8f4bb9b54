/*
 * Carries one profession classification row parsed from JSON; every field is nullable, so absent
 * keys just leave null.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProfessionClassificationLookup(
    val id: Long?,
    val professionTypeId: Long?,
    val professionClassConst: String?,
    val professionClassNameA: String?,
    val professionClassNameE: String?,
    val isCompany: Boolean?,
    val isPerson: Boolean?,
    val active: Boolean?,
    val trackingState: Int?,
)
