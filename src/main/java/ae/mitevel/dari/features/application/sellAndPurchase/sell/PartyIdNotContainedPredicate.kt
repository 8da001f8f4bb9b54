/*
 * True when subKey contains none of the partiesIdStr values as a substring. An empty list accepts
 * every key.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal class PartyIdNotContainedPredicate(private val partiesIdStr: List<String>) :
    (String) -> Boolean {
    override fun invoke(subKey: String): Boolean =
        partiesIdStr.none { subKey.contains(it) }
}
