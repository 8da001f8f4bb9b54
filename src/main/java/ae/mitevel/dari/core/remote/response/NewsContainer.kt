/*
 * Pairs two non-null LatestNewsResponse lists, one under each language key.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NewsContainer(
    val englishNews: List<LatestNewsResponse>,
    val arabicNews: List<LatestNewsResponse>,
)
