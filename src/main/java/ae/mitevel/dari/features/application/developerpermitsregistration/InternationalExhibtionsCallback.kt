package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.lookup.Exhibtion

/**
 * Each call replaces the controller's stored international exhibitions with the given ones.
 */
class InternationalExhibtionsCallback(
    private val controller: PermitsController
) : ((List<Exhibtion>) -> Unit) {
    override fun invoke(exhibtions: List<Exhibtion>) {
        controller.internationalExhibtionsLookUps = exhibtions
    }
}
