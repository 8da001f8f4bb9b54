/*
 * Matches items numerically against userId; a null userId never matches, and a non-Number item
 * throws ClassCastException.
 */
package ae.mitevel.dari.features.application.drc.requestExpertOpinionFlow

internal class UserIdMatcher(private val userId: Long?) : (Any) -> Boolean {

    override fun invoke(item: Any) = userId?.toLong() == (item as Number).toLong()
}
