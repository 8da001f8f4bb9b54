/*
 * Holds the optional list of legal forms returned by a lookup.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LegalFormLookUpResponse(
    val legalForms: List<LegalForm>?,
)
