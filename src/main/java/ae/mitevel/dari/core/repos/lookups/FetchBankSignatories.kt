/*
 * Fetches bank signatories: National Housing Loan mortgages use the NHL endpoint, and every other
 * application type uses the general one, both with the same id.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage

internal suspend fun LookUpsRepoImpl.fetchBankSignatories(
    applicationType: ApplicationType,
    applicationId: Long
) =
    if (applicationType == NationalHousingLoanMortgage) {
        remote.getNHLBankSignatories(
            applicationId
        )
    } else {
        remote.getBankSignatories(applicationId)
    }
