/*
 * Empty navigation holder for FiltersFragment; the private constructor blocks instantiation.
 */
package ae.mitevel.dari.commons.views.filter.fragment

internal class FiltersFragmentDirections private constructor() {
    companion object
}
