/*
 * Holds two nullable appendix strings, appendixAr and appendixEn, for Moshi JSON.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LeaseApplicationAppendixRequest(

    val appendixAr: String?,
    val appendixEn: String?
)
