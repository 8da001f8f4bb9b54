/*
 * Converts a remote profession types response into local ProfessionType entities, substituting a
 * default for each missing field.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.lookup.ProfessionType
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.lookups.ProfessionTypeLookup

internal class GetProfessionTypesMapper {
    suspend operator fun invoke(response: RemoteResponse<List<ProfessionTypeLookup>>): List<ProfessionType> {
        // A null result gives an empty list. Every missing numeric id, including the workflow,
        // ELMS and permission ids, becomes -1, and missing names or constants become empty
        // strings.
        return response.result?.map {
            ProfessionType(
                id = it.id ?: -1,
                nameAr = it.professionTypeNameAr ?: "",
                nameEn = it.professionTypeNameEn ?: "",
                professionTypeConst = it.professionTypeConst ?: "",
                companyWorkflowId = it.companyWorkflowId ?: -1,
                elmsProfessionTypeId = it.elmsProfessionTypeId ?: -1,
                permissionId = it.permissionId ?: -1
            )
        }.orEmpty()
    }
}
