/*
 * Stores a fetched company record as the controller's second-party company info, replacing any
 * earlier value.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.CompanyInfo

internal class FetchCompanyInfoCallback(private val controller: TerminatePossessoryPMAController) : Function1<CompanyInfo, Unit> {
    override fun invoke(companyInfo: CompanyInfo) {
        controller.secondPartyCompanyInfo = companyInfo
    }
}
