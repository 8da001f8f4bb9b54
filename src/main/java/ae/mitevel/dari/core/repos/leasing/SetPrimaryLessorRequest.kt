/*
 * Sends the primary lessor choice for the repository's current application.
 */
package ae.mitevel.dari.core.repos.leasing

internal suspend fun setPrimaryLessorRequest(impl: LeasingRepoImpl, primaryLessorId: Long) = impl.remote.setPrimaryLessor(impl.applicationRepo.applicationId,primaryLessorId)
