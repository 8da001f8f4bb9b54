/*
 * Replaces the stored mortgage banks with a remote response's items, tagging each NHL or MORTGAGE
 * by application type so mortgageBankSource can filter them later.
 */
package ae.mitevel.dari.core.repos.lookups

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.lookup.BankType
import ae.mitevel.dari.core.local.entity.lookup.MortgageBank
import ae.mitevel.dari.core.remote.response.MortgageBankLookupResponse

internal suspend fun LookUpsRepoImpl.storeMortgageBanks(
    response: MortgageBankLookupResponse,
    applicationType: ApplicationType
) {
    // Null items skip the write and keep the existing rows, but an empty list still clears the
    // table.
    response.items?.map {
        MortgageBank(
            id = it.id,
            nameAr = it.nameAr.orEmpty(),
            nameEn = it.nameEn.orEmpty(),
            phone = it.callCenter.orEmpty(),
            email = it.customerSupportEmail.orEmpty(),
            bankType = if (applicationType == NationalHousingLoanMortgage) BankType.NHL else BankType.MORTGAGE
        )
    }?.let {
        // deleteAll clears both bank types, so storing one type's response also drops the other
        // type's rows.
        mortgageBankDao.deleteAll()
        mortgageBankDao.insertAll(it)
    }
}
