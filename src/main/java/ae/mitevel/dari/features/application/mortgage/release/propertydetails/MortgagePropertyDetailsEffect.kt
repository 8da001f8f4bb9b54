/*
 * Sealed effects for mortgage property details, including a request to open a details review for a
 * plot and system type.
 */
package ae.mitevel.dari.features.application.mortgage.release.propertydetails

import ae.mitevel.dari.core.local.entity.property.PropertySystemType

sealed class MortgagePropertyDetailsEffect {

    data class OpenPropertyDetailsReview(
        val plotId: Long,
        val propertySystemType: PropertySystemType
    ) : MortgagePropertyDetailsEffect()
}
