/*
 * Waits 250 ms before asking the lease repository to add the plots.
 */
package ae.mitevel.dari.features.application.lease

import kotlinx.coroutines.delay

internal suspend fun LeaseController.addUnitsAfterDelay(plotIds: List<Long>) = run {
    delay(250L)
    leaseRepo.addUnits(plotIds)
}
