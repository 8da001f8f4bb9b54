/*
 * Matches any sub key that contains the party id string as a substring.
 */
package ae.mitevel.dari.features.application.waiverMusataha

class OwnerPartyIdFilter(private val partyIdStr: String) : (String) -> Boolean {
    override fun invoke(subKey: String): Boolean {
        return subKey.contains(partyIdStr)
    }
}
