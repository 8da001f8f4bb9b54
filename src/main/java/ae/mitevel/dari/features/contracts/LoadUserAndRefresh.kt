/*
 * Reloads the locally stored user, then refreshes results with the current filters.
 */
package ae.mitevel.dari.features.contracts

internal suspend fun ContractsViewModel.loadUserAndRefresh() {
    user = userRepo.getUserFromLocal()
    refreshResults(filters)
}
