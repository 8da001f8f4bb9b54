/*
 * Loads property details and Onwani addresses for the plots a lease request covers, then joins
 * them into one result that pairs both.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.remote.request.LeaseRegistrationRequest
import ae.mitevel.dari.core.utils.join

internal class LeaseApplicationRequestPropertiesLoader(
    private val controller: LeaseController
) : (Pair<LeaseRegistrationRequest, *>) -> Any {
    override fun invoke(data: Pair<LeaseRegistrationRequest, *>): Any {
        // A single-unit request yields a one-item list that may hold null, so both calls below
        // filter nulls.
        val selectedPropertyIds =
            if (data.first.multipleUnit == true) data.first.selectedPlotIds?.map { it.plotId } ?: emptyList()
            else listOf(data.first.property?.plotId)

        val propResult = controller.getPropertyDetails(selectedPropertyIds.filterNotNull())
        return propResult.join(
            controller.getPlotsOnwaniAdresses(selectedPropertyIds.filterNotNull()),
            LeaseApplicationRequestCombiner
        )
    }
}
