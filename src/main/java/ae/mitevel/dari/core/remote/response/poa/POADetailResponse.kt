/*
 * Holds POA detail fields, all nullable. The JsonClass annotation has Moshi generate an adapter,
 * which needs a Date adapter for both dates.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

import java.util.Date

@JsonClass(generateAdapter = true)
data class POADetailResponse(
  val poaNumber: String?,
  val poaType: String?,
  val poaClassification: String?,
  val poaSource: String?,
  val startDate: Date?,
  val endDate: Date?,
  val applicantType: String?,
  val attestationNumber: String?,
  val cityId: Long?,
  val countryId: Long?
)
