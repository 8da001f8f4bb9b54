/*
 * Holds an icon, title and url; @JsonClass lets Moshi supply its JSON adapter.
 */
package ae.mitevel.dari.core.local.entity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AbuDhabiLawsData(
    val icon: Int,
    val title: String,
    val url: String
)
