/*
 * Takes the list of countries from a look-up and stores it on the permits controller, replacing
 * any earlier list.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.lookup.Country

open class CountriesLookUpsCallback(
    private val controller: PermitsController
) : ((List<Country>) -> Unit) {
    override fun invoke(countries: List<Country>) {
        controller.countriesLookUps = countries
    }
}
