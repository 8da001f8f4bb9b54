/*
 * Response model of six required strings (id, img, title, titleAr, desc, descAr), none nullable.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeDirectoryResponse(
    val id: String,
    val img: String,
    val title: String,
    val titleAr: String,
    val desc: String,
    val descAr: String,
)
