/*
 * Given loaded application details, builds the chained live data for the terminate flow: it
 * fetches the second party by company trade licence, else by the individual's eidNumberOrUnified,
 * then joins that with the added buildings and the uploaded documents. Buildings are stored
 * through BuildingDetailsMapper and passed to BuildingDetailsCallback through switchMapOnSuccess,
 * while company info is saved through FetchCompanyInfoCallback.
 */
package ae.mitevel.dari.features.application.terminatepma

import androidx.lifecycle.map
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import androidx.lifecycle.asLiveData

internal class FetchTerminateDetailsCallback(private val controller: TerminatePossessoryPMAController) : Function1<Pair<AddPMAApplicationDetailsResponse, *>, Any> {
    /**
     * Only the details are read; the pair's second value is not used.
     */
    override fun invoke(pair: Pair<AddPMAApplicationDetailsResponse, *>) = with(pair) {
        val tradeLicense = first.companyParty?.tradeLicenseNo
        val partyId = first.individualParty?.eidNumberOrUnified

        (if (tradeLicense != null) {
            controller.companyRepo.fetchCompanyDetailsByLicenseNumber(tradeLicense).toLiveData()
                .doOnSuccess(FetchCompanyInfoCallback(controller))
        } else if (partyId != null) {
                controller.partiesRepo.getPartyDetails(partyId)
                    .doOnSuccess(FetchPersonInfoCallback(controller))
            } else {
                // With neither identifier, no party lookup is made.
                LiveDataResultSuccess
            }).map(ResultCastMapper())

            .join((controller.pmaRepo.getAddedBuildings(0)).map(BuildingDetailsMapper(controller))
                .switchMapOnSuccess(BuildingDetailsCallback(controller, emptyList())), ResultAndCombiner)
            .join((flowOF(UploadedDocumentsBlock(controller)).asLiveData()).doOnSuccess((UploadedDocumentsCallback(controller, "UPLOAD_DOCUMENTS"))),
                PrevAndDocsCombiner)
    }
}
