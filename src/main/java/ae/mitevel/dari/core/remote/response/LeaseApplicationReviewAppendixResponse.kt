/*
 * Holds an appendix record: an id that defaults to null, plus appendixAr and appendixEn.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseApplicationReviewAppendixResponse(
    val id: Long? = null,
    val appendixAr: String?,
    val appendixEn: String?
)
