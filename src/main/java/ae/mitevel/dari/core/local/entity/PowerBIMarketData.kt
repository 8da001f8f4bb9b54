/*
 * Wraps a single URL string, with no Room or Parcelable support.
 */
package ae.mitevel.dari.core.local.entity

data class PowerBIMarketData(
    val url: String
)
