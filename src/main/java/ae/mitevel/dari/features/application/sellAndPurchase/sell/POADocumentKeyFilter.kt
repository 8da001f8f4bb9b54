/*
 * Accepts keys containing REP_<poaId>_<ownerId>, for example REP_7_3 for POA 7 and owner 3.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal class POADocumentKeyFilter(
    private val poaId: Long, private val ownerId: Long
) : (String) -> Boolean {
    override fun invoke(key: String): Boolean = key.contains("REP_${poaId}_${ownerId}")
}
