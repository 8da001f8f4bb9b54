/*
 * Starts the second-party lookup for the loaded details and joins it with the building details
 * page, so both results arrive together as one Pair from FetchAddPMAApplicationDetailsCombiner.
 * When the details carry both a trade licence and an identity number, only the company is fetched.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.join

internal class FetchAddPMAApplicationDetailsMapper(private val controller: AddPMAController) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any {
        val applicationData = value as AddPMAApplicationDetailsResponse

        val tradeLicense = applicationData.companyParty?.tradeLicenseNo
        val eid = applicationData.individualParty?.eidNumberOrUnified

        // Company party takes precedence over an individual party
        val partyData = when {
            tradeLicense != null -> controller.fetchCompanyInfo(tradeLicense)
            eid != null -> controller.fetchPersonInfo(eid)
            else -> LiveDataResultSuccess
        }

        return partyData.join(
            other = controller.getBuildingDetailsPerPage(),
            combiner = FetchAddPMAApplicationDetailsCombiner
        )
    }
}
