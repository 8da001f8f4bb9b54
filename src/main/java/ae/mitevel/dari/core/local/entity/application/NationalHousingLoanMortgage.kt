/*
 * A parcelable singleton ApplicationType named NationalHousingLoanMortgage.
 */
package ae.mitevel.dari.core.local.entity.application

import kotlinx.parcelize.Parcelize

@Parcelize
data object NationalHousingLoanMortgage : ApplicationType()
