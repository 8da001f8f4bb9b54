/*
 * Replaces the cached dispute subjects with a server response, turning null names into empty
 * strings and a null category id into -1.
 */
package ae.mitevel.dari.core.repos.drc

import ae.mitevel.dari.core.local.entity.lookup.DisputeSubject
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.response.drc.DisputeSubjectResponse

suspend fun DRCRepoImpl.saveDisputeSubjects(response: RemoteResponse<List<DisputeSubjectResponse>>) {
    // A null or empty result returns early, so the existing cached subjects stay as they are.
    val disputeSubjects = response.result?.takeIf { it.isNotEmpty() } ?: return
    val lookupData = disputeSubjects.map {
        DisputeSubject(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty(),
            categoryId = it.categoryId ?: -1L
        )
    }
    // Clearing first means subjects missing from the new response do not remain.
    disputeTypeDao.deleteDisputeSubject()
    disputeTypeDao.insertDisputeSubject(lookupData)
}
