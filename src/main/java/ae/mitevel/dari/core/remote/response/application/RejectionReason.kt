/*
 * Holds a rejection note's type and text, both required strings read from the JSON keys noteType
 * and notes.
 */
package ae.mitevel.dari.core.remote.response.application

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RejectionReason(
  @Json(name = "noteType")
  public val noteType: String,
  @Json(name = "notes")
  public val notes: String,
)
