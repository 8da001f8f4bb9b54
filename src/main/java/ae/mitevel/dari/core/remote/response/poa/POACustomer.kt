/*
 * Holds a nullable user id and two nullable names, nameEn and nameAr.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class POACustomer(
  val userId: Long?,
  val nameEn: String?,
  val nameAr: String?,
)
