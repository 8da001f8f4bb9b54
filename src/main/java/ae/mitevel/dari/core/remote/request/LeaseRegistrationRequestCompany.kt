/*
 * Request body holding a company's contact, representative and trade licence details, with
 * businessFlags as the only property that has a default.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestCompany(
    val companyName: String?,
    val companyEmail: String?,
    val companyPhone: String?,
    val representativeEID: String?,
    val representativeName: String?,
    val tradeLicenseNumber: String?,
    val businessFlags: List<String>? = null
) : LeaseRegistrationDataPart
