/*
 * Fetches the surveying employee lookup from the repository's remote source, returning its result
 * unchanged.
 */
package ae.mitevel.dari.core.repos.lookups

internal suspend fun surveyingEmployeeRemoteCall(repo: LookUpsRepoImpl) =
    repo.remote.getSurveyingEmployee()
