/*
 * Chooses which stored mortgage banks to observe, returning a Flow from mortgageBankDao that
 * depends on the application type.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.lookup.BankType
import ae.mitevel.dari.core.local.entity.lookup.MortgageBank
import kotlinx.coroutines.flow.Flow

internal fun LookUpsRepoImpl.mortgageBankSource(applicationType: ApplicationType): Flow<List<MortgageBank>> {
    // Only NationalHousingLoanMortgage narrows the query to BankType.NHL rows; any other
    // application type reads getAll with no bankType filter.
    return if (applicationType == NationalHousingLoanMortgage) {
        mortgageBankDao.getBankBasedOnType(BankType.NHL)
    } else {
        mortgageBankDao.getAll()
    }
}
