/*
 * Returns its input string unchanged, as a reusable identity function.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal object SummaryFieldIdentity : (String) -> String {
    override fun invoke(it: String): String = it
}
