/*
 * Request data part carrying an optional reserved company name and trade license number.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestReservedCompanyDetails(val reserveName: String?, val tradeLicenseNo: String?) :
        LeaseRegistrationDataPart
