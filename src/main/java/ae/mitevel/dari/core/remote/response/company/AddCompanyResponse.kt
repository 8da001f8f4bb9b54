/*
 * Holds the result of adding a company, where only the application details may be null.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddCompanyResponse(
    val applicationId: Long,
    val companyDetail: CompanyDetailsResponse,
    val applicationDetails: ApplicationDetails?,
)
