/*
 * Predicate that reports whether a list of any element type has entries.
 */
package ae.mitevel.dari.features.application.brokerregisterations

internal object ProfessionLookUpsNotEmpty : (List<*>) -> Boolean {
    override fun invoke(list: List<*>): Boolean {
        return list.isNotEmpty()
    }
}
