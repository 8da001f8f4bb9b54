/*
 * Accepts any document key that contains the owner id string anywhere.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal class OwnerDocumentKeyFilter(private val ownerIdStr: String) : (String) -> Boolean {
    override fun invoke(key: String): Boolean = key.contains(ownerIdStr)
}
