/*
 * Takes loaded application details and the municipality lookups, stores them on the controller,
 * and then fetches any extra lookups the profession needs. Expert professionals with a profession
 * type id get profession classifications. Surveying professionals get company or employee surveyor
 * types, depending on the profile. Any other case returns LiveDataResultSuccess without a request.
 * The controller fields set here are later read by submitApplicationStepFormRequest.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.local.entity.lookup.Municipality

import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.professional.ProfessionalApplicationDetails
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.toLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class ProfessionalApplicationHandler(private val controller: ProfessionalController) :
    (Pair<ProfessionalApplicationDetails, List<Municipality>>) -> LiveData<Result<Boolean>> {


    override fun invoke(result: Pair<ProfessionalApplicationDetails, List<Municipality>>):
            LiveData<Result<Boolean>> {
        val (applicationDetails, municipalityTypesLookUps) = result
        // These three assignments run before any lookup is started, so the updaters and the later
        // submit read this application rather than an earlier one.
        controller.municipalityTypesLookUps = municipalityTypesLookUps
        controller.applicationDetails = applicationDetails
        controller.thinkPropDetails = applicationDetails.thinkPropDetails
        // Each branch is widened to LiveData<Result<*>> so that one final map can turn it into the
        // Result<Boolean> this function type returns.
        return applicationDetails.basicDetail?.professionTypeId.let {
            // The expert branch is checked first. An expert whose basic detail has no profession
            // type id falls through to the surveying check and may end at LiveDataResultSuccess.
            return@let (if (it != null && controller.isExpertProfessional) {
                controller.lookUpsRepo.getProfessionClassification(applicationDetails.basicDetail?.professionTypeId!!)
                    .toLiveData()
                    .doOnSuccess(ProfessionClassificationUpdater(controller))
                    .doOnSuccess(ProfessionalApplicationClassificationUpdater(controller))
            } else {
                if (controller.isSurveyingProfessional) {
                    // The same isCompanyProfile flag decides which list
                    // submitApplicationStepFormRequest searches, so this choice and that search
                    // must agree.
                    if (controller.isCompanyProfile) {
                        controller.lookUpsRepo
                            .getSurveyingCompany()
                            .toLiveData()
                            .doOnSuccess(SurveyingCompanyTypesHandler(controller))
                            .map { ProfessionalApplicationResultMapper().apply(it) }
                    } else {
                        controller.lookUpsRepo
                            .getSurveyingEmployee()
                            .toLiveData()
                            .doOnSuccess(SurveyingEmployeeTypesHandler(controller))
                            .map { ProfessionalApplicationResultCastMapper().apply(it) }
                    }
                } else {
                    LiveDataResultSuccess
                }
            } as LiveData<Result<*>>).map { ProfessionalApplicationNonNullResultMapper().apply(it) as Result<Boolean> }
        }
    }


}
