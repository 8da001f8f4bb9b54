/*
 * Returns its string argument unchanged, as a (String) -> String function.
 */
package ae.mitevel.dari.features.applications.details.mapper

internal object ReviewMapperToLeaseReviewContractLenIdentity: (String) -> String {
    override fun invoke(value: String): String {
        return value
    }
}
