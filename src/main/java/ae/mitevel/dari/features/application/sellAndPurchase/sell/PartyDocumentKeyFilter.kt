/*
 * Accepts keys that contain the party id and do not contain REP anywhere.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal class PartyDocumentKeyFilter(private val partyId: String) : (String) -> Boolean {
    override fun invoke(key: String): Boolean =
        !key.contains("REP") && key.contains(partyId)
}
