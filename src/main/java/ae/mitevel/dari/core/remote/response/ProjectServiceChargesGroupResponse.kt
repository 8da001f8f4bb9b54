/*
 * Data holder for one project service-charge group, with every field nullable, read and written by
 * a generated Moshi adapter.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProjectServiceChargesGroupResponse(
    val id: Long?,
    val startDate: Date?,
    val endDate: Date?,
    val report: String?,
    val charges: List<ProjectServiceChargesResponse>?
)
