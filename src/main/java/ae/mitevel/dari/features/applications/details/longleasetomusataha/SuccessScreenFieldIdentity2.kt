/*
 * Passes any string through untouched, as a (String) -> String function.
 */
package ae.mitevel.dari.features.applications.details.longleasetomusataha

internal object SuccessScreenFieldIdentity2: (String) -> String {
    override fun invoke(value: String): String {
        return value
    }
}
