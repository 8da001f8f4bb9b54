/*
 * Request body holding an individual's name, contact, ID and birth date, with nameAr and
 * businessFlags defaulting to null.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestIndividual(
    val name: String?,
    val email: String?,
    val phone: String?,
    val eID: String?,
    val diplomatId: String?,
    val nameAr: String? = null,
    val businessFlags: List<String>? = null,
    val dateOfBirth: String?
) : LeaseRegistrationDataPart
