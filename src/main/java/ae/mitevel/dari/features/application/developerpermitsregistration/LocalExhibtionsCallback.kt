package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.lookup.Exhibtion

/**
 * Each call replaces the controller's stored local exhibitions with the given ones.
 */
class LocalExhibtionsCallback(
    private val controller: PermitsController
) : ((List<Exhibtion>) -> Unit) {
    override fun invoke(exhibtions: List<Exhibtion>) {
        controller.localExhibtionsLookUps = exhibtions
    }
}
