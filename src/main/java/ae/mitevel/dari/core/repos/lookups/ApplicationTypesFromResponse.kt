/*
 * Converts an application-type lookup response into local ApplicationType entities. A missing
 * result or type list gives an empty list, and each name falls back to the other language, then to
 * an empty string.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ApplicationType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ApplicationTypeLookupsContainer

internal fun RemoteResponse<ApplicationTypeLookupsContainer>.toApplicationTypes() =
    this.result?.types?.map { data ->
        ApplicationType(
            id = data.applicationType.hashCode().toLong(),
            nameAr = data.nameAr ?: data.nameEn ?: "",
            nameEn = data.nameEn ?: data.nameAr ?: "",
            applicationType = data.applicationType,
        )
    }.orEmpty()
