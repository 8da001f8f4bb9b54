/*
 * Tests whether a value, which must be a Number, equals partyId once widened to Long.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

internal class PartyIdMatcher(
    private val partyId: Long
) : (Any?) -> Boolean {
    override operator fun invoke(it: Any?): Boolean = (it as Number).toLong() == partyId
}
