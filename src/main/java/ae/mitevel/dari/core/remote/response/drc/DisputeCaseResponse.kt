/*
 * Holds one dispute case's id, submit date and initiator names, and callers must pass id
 * explicitly, though it may be null.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class DisputeCaseResponse(
    val id: Long?,
    val submitDate: Date? = null,
    val initiatorName: String? = null,
    val initiatorNameAr: String? = null,
)
