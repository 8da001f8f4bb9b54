/*
 * Passes the plot ids straight to the repository's Onwani address lookup.
 */
package ae.mitevel.dari.features.application.lease

suspend fun LeaseController.getPlotsOnwaniAddresses(plotIds: List<Long>) =
    leaseRepo.getOnwaniAddresses(plotIds)
