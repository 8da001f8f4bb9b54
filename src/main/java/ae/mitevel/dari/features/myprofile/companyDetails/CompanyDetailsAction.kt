/*
 * Lists the intents the company details screen can send: fetch, update, proceed or discard.
 */
package ae.mitevel.dari.features.myprofile.companyDetails

sealed class CompanyDetailsAction {
    object FetchLatestCompanyInfo : CompanyDetailsAction()
    object UpdateCompanyInfo : CompanyDetailsAction()
    class Proceed : CompanyDetailsAction()
    object Discard : CompanyDetailsAction()
}
