/*
 * Carries a failure code plus optional license activity issues, read from the JSON key results; it
 * is Moshi-adaptable and parcelable.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
class CompanyValidationError(override val failureCode: String, @Json(name = "results")
val companyLicenseActivityIssues: List<CompanyLicenseActivityIssues>? = null) :
    ValidationError(failureCode)
