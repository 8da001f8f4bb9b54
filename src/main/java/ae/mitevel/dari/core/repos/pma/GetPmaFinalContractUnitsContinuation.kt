/*
 * Repeats the final contract units request with plot zero and no ownership type.
 */
package ae.mitevel.dari.core.repos.pma

private suspend fun PMARepoImpl.getPmaFinalContractUnitsRetry() = getPmaFinalContractUnits(
    plotId = 0L,
    ownershipType = null
)
