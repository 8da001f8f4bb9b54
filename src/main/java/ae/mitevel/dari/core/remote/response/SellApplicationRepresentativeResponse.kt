/*
 * Pairs an ownerId with a list of RepresentativeResponse entries; the JSON must give both, and
 * neither may be null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellApplicationRepresentativeResponse(
  public val ownerId: Long,
  public val representatives: List<RepresentativeResponse>,
)
