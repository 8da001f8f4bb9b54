/*
 * Returns the string unchanged; a null input throws NullPointerException.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal object SummaryStringIdentity : Function1<String?, String> {
    override operator fun invoke(p1: String?): String = p1!!
}
