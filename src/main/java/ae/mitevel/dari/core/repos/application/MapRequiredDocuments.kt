/*
 * Converts a remote required-documents response into local RequiredDocuments entries, turning a
 * null result into an empty list and null labels into empty strings, so local labels are never
 * null.
 */
package ae.mitevel.dari.core.repos.application

import ae.mitevel.dari.core.local.entity.application.RequiredDocuments
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.document.RequiredDocument

internal fun mapRequiredDocuments(requiredDocuments: RemoteResponse<List<RequiredDocument>>): List<RequiredDocuments> {
    val requiredDocuments = if (requiredDocuments.result != null) {
        requiredDocuments.result.map {
            RequiredDocuments(
                it.documentType,
                it.labelAr ?: "",
                it.labelEn ?: "",
                it.isMandatory
            )
        }
    } else {
        emptyList()
    }
    return requiredDocuments
}
