/*
 * Carries a user id plus optional deactivation start and end dates, sent under the keys
 * deActivateStartDate and deActivateEndDate.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
public data class DeactivateEmployeeRequest(
    val userId: Long,
    @Json(name = "deActivateStartDate")
    val fromDate: Date?,
    @Json(name = "deActivateEndDate")
    val toDate: Date?,
)
