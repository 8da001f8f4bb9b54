/*
 * Carries an application's status and number; each defaults to null when absent from the JSON.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SellApplicationDetails(
  public val applicationStatus: String? = null,
  public val applicationNumber: String? = null,
)
