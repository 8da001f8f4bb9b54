/*
 * Holds one title and an optional value for a TextInfoAdapter row.
 */
package ae.mitevel.dari.commons.views.adapter

data class TextInfoData(
    val title: String,
    val value: String?
)
