/*
 * Stores fetched application details on the controller, then prefills controller data from those
 * details and the paired property list, in that order.
 */
package ae.mitevel.dari.features.application.drc.registerDisputeFlow

import ae.mitevel.dari.core.remote.response.drc.DRCApplicationDetails

class ApplicationDetailsPrefiller(private val controller: DRCController) : Function1<Pair<DRCApplicationDetails, List<Property>>, Unit> {
    override fun invoke(pair: Pair<DRCApplicationDetails, List<Property>>) {
        controller.applicationDetails = pair.first
        controller.prefillDataFromDetails(pair.first, pair.second)
    }
}
