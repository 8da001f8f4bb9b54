/*
 * Holds fee amounts as Doubles, and the class computes none of them from the others.
 */
package ae.mitevel.dari.core.local.entity

data class WaiverMusatahaRegistrationFee(
    val totalFee: Double,
    val dmtFee: Double,
    val feePercentage: Double,
    val totalDariFeeWithVat: Double,
    val dariFee: Double,
    val dariFeeVat: Double
)
