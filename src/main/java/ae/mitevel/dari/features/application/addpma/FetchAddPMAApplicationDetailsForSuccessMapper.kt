/*
 * Picks which second-party lookup to start from the loaded application details. A company trade
 * licence wins over an individual's identity number, and with neither the result is an immediate
 * success marker.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.utils.LiveDataResultSuccess

/**
 * Unlike FetchAddPMAApplicationDetailsMapper, the party lookup here is not joined with building
 * details.
 */
internal class FetchAddPMAApplicationDetailsForSuccessMapper(private val controller: AddPMAController) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any = (value as AddPMAApplicationDetailsResponse).run {
        val tradeLicense = companyParty?.tradeLicenseNo
        val eid = individualParty?.eidNumberOrUnified

        when {
            tradeLicense != null -> controller.fetchCompanyInfo(tradeLicense)
            eid != null -> controller.fetchPersonInfo(eid)
            else -> LiveDataResultSuccess
        }
    }
}
