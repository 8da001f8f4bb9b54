/*
 * Keeps only the first certificate of a validation response on the controller. A null or empty
 * list stores a new ThinkPropDetails(), replacing whatever was held before.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.response.professional.ThinkPropContainer
import ae.mitevel.dari.core.remote.response.professional.ThinkPropDetails

internal class ThinkPropDetailsHandler(private val controller: ProfessionalController) :
    (ThinkPropContainer) -> Unit {
    override fun invoke(thinkPropContainer: ThinkPropContainer) {
        controller.thinkPropDetails = thinkPropContainer.data?.firstOrNull() ?: ThinkPropDetails()
    }

}
