/*
 * Plot id and English building classification, both nullable, sent in a request.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseRegistrationRequestPlot(
    val plotId: Long?,
    val buildingClassificationEn: String?
) : LeaseRegistrationDataPart
