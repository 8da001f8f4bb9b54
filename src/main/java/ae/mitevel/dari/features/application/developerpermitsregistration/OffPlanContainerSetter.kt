/*
 * Stores an off-plan permits details container on a PermitsController when invoked, so
 * submitApplicationStepForm can read it later.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer

internal class OffPlanContainerSetter(
    private val controller: PermitsController
) : (OffPlanPermitsDetailsContainer) -> Unit {
    override fun invoke(offplanContainer: OffPlanPermitsDetailsContainer) {
        controller.apply {
            this.offPlanPermitsDetailsContainer = offplanContainer
        }
    }
}
