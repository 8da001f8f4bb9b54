/*
 * Converts a remote profession classification response into local ProfessionClassification
 * entities, substituting a default for each missing field.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ProfessionClassification
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ProfessionClassificationLookup

internal class GetProfessionClassificationMapper {
    suspend operator fun invoke(response: RemoteResponse<List<ProfessionClassificationLookup>>): List<ProfessionClassification> {
        // A null result gives an empty list through orEmpty. Missing ids become -1, missing text
        // becomes an empty string and missing flags become false, so a record with no id and no
        // English name maps to id -1 and nameEn "".
        return response.result?.map {
            ProfessionClassification(
                id = it.id ?: -1,
                professionTypeId = it.professionTypeId ?: -1,
                professionClassConst = it.professionClassConst ?: "",
                nameAr = it.professionClassNameA ?: "",
                nameEn = it.professionClassNameE ?: "",
                isCompany = it.isCompany ?: false,
                isPerson = it.isPerson ?: false,
                active = it.active ?: false
            )
        }.orEmpty()
    }
}
