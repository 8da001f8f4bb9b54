/*
 * Removes one property from the current application as a single plot id, with deleteAll false.
 */
package ae.mitevel.dari.core.repos.pma

internal suspend fun PMARepoImpl.removePropertyCall(propertyId: Long) = dataSource.removeUnits(
    applicationId = applicationRepo.applicationId,
    plotIds = listOf(propertyId),
    deleteAll = false
)
