/*
 * Converts a required-documents response into local RequiredDocuments entities, one per item,
 * keeping their order.
 */
package ae.mitevel.dari.core.repos

import ae.mitevel.dari.core.local.entity.application.RequiredDocuments
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.document.RequiredDocument

fun RemoteResponse<List<RequiredDocument>>.toRequiredDocuments(): List<RequiredDocuments> {
    // A null result throws NullPointerException; missing Arabic or English labels become empty
    // strings.
    return result!!.map {
        RequiredDocuments(
            it.documentType, it.labelAr ?: "", it.labelEn ?: "", it.isMandatory
        )
    }
}
