package ae.mitevel.dari.features.application.developerpermitsregistration

/**
 * Each call replaces the controller's stored country list with the given one.
 */
open class CountriesLookUpsCallback(
    private val controller: PermitsController
) : ((List<CountryLookUp>) -> Unit) {
    override fun invoke(countries: List<CountryLookUp>) {
        controller.countriesLookUps = countries
    }
}
