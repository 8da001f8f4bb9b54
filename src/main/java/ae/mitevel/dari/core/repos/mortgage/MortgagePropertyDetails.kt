/*
 * Marks whether a mortgage is shared, with an optional list of owner-specific share IDs.
 */
package ae.mitevel.dari.core.repos.mortgage

data class MortgagePropertyDetails(
    val isSharedMortgage: Boolean,
    val ownerSpecificShares: List<Long>?
)
