/*
 * Holds plot-to-premises-number pairs and passes them to the controller's premises lookup from a
 * suspending fetch.
 */
package ae.mitevel.dari.features.application.lease

class PremisesInfoFetcher(
    private val controller: LeaseController,
    private val plotsToPremisesNumbers: List<Pair<Long, String>>,
) {
    suspend fun fetch() = controller.getPremisesInfo(plotsToPremisesNumbers)
}
