/*
 * Forwards the plot ids and the deleteAll flag to unit removal for the current application id.
 */
package ae.mitevel.dari.core.repos.pma

internal suspend fun PMARepoImpl.removeUnitsCall(
    plotIds: List<Long>,
    deleteAll: Boolean
) = dataSource.removeUnits(
    applicationId = applicationRepo.applicationId,
    plotIds = plotIds,
    deleteAll = deleteAll
)
