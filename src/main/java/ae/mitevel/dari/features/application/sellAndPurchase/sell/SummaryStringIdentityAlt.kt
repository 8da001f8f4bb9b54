/*
 * Returns the string as given; a null input throws NullPointerException.
 */
package ae.mitevel.dari.features.application.sellAndPurchase.sell

internal object SummaryStringIdentityAlt : Function1<String?, String> {
    override operator fun invoke(p1: String?): String = p1!!
}
