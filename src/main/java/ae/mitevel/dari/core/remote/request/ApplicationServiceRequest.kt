/*
 * Carries sixteen nullable text and date fields, each defaulting to null, so a JSON object with
 * any subset of keys maps onto this class.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass
import java.util.Date

/**
 * Because every parameter has a default, Kotlin also emits a synthetic constructor taking a
 * bitmask and marker, which the adapter calls reflectively.
 */
@JsonClass(generateAdapter = true)
data class ApplicationServiceRequest(
    val applicationId: String? = null,
    val applicationStatus: String? = null,
    val applicationType: String? = null,
    val initiatorName: String? = null,
    val fromDate: Date? = null,
    val toDate: Date? = null,
    val plotNumber: String? = null,
    val plotAddress: String? = null,
    val buildingRegistrationNo: String? = null,
    val unitRegistrationNo: String? = null,
    val permiseId: String? = null,
    val eid: String? = null,
    val tradeLicenseNo: String? = null,
    val name: String? = null,
    val phoneNo: String? = null,
    val email: String? = null
)
