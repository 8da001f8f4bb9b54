/*
 * Maps an application name to its display title, returning it unchanged.
 */
package ae.mitevel.dari.features.applications.details.mortgage

class ApplicationDetailsTitleMapper : (String) -> String {
    override fun invoke(name: String) = name
}
