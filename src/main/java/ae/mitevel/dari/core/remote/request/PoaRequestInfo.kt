/*
 * Holds POA request fields exchanged as JSON; every property is nullable, so any key may be absent
 * or null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class PoaRequestInfo(
    val poaNumber: String?,
    val poaType: String?,
    val poaClassification: String?,
    val poaSource: String?,
    val applicantType: String?,
    val startDate: Date?,
    val endDate: Date?,
    val cityId: Long?,
    val countryId: Long?,
    val attestationNumber: String?
)
