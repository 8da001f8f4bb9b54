/*
 * True when partiesIdStr is empty or subKey contains none of its ids as substrings.
 */
package ae.mitevel.dari.features.applications.details.waivermusataha

internal class SubKeyContainsNoPartyId(
    private val partiesIdStr: List<String>
) : (String) -> Boolean {
    override operator fun invoke(subKey: String): Boolean =
        partiesIdStr.isEmpty() || partiesIdStr.none { subKey.contains(it) }
}
