/*
 * Holds project and developer details, a date and a completion flag; every property is nullable,
 * so none must be supplied.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class ProjectDetails(
    val projectNameEn: String?,
    val projectNameAr: String?,
    val projectNumber: String?,
    val developerNameEn: String?,
    val developerNameAr: String?,
    val mobileNo: String?,
    val email: String?,
    val licenseNumber: String?,
    val projectDate: Date?,
    val sourceNameAr: String?,
    val isBuildingCompleted: Boolean?
)
