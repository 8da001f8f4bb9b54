/*
 * Converts an InvestmentContractParty into a UIParty, passing its English and Arabic names and
 * nationalities, ID numbers and mobile number by position.
 */
@file:JvmName("PartiesListFragmentKt")

package ae.mitevel.dari.commons.views.application.fragment

import ae.mitevel.dari.core.remote.response.pma.InvestmentContractParty

fun InvestmentContractParty.toUIParties(): UIParty {
    return UIParty(
        ownerNameEn,
        ownerNameAr,
        nationalityEn,
        nationalityAr,
        emiratesID,
        unifiedNo,
        licenseNumber,
        mobileNo
    )
}
