/*
 * Builds the LiveData chain that opens a professional application and loads the lookups its
 * screens need. Pre-validation comes first. Application initialisation and, after it, the lookups
 * and details stages are each started from the previous stage's switchMapOnSuccess. Along the way
 * it stores municipality lookups, the current user, application details and profession-specific
 * lookups on the controller. The final value is the `and` of the lookups result and the details
 * result.
 */
package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import ae.mitevel.dari.core.remote.Result
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.combine

fun ProfessionalController.createProfessionalApplication(professionId: Long) = flowOF {
    // The pre-validation response is not passed on; it only gates whether the application is
    // initialised.
    serviceRepo.preValidateDotNet(appType, professionId, null, null)
}.asLiveData().switchMapOnSuccess { validationResponse ->
    flowOF {
        // Through combine, this stage emits only once both the init call and the municipalities
        // flow have emitted. A later municipalities emission re-emits the same application result.
        professionalRepo.initApplication(professionId, appType)
    }.combine(lookUpsRepo.getMunicipalitiesLookUps()) { professionalApplicationResult, municipalitiesResult ->
        // Cache the municipalities lookups while passing the application result through
        if (municipalitiesResult is Result.Success)
            municipalityTypesLookUps = municipalitiesResult.data
        professionalApplicationResult
    }.asLiveData().switchMapOnSuccess { applicationInfoResponse ->
        lookUpsRepo.getMunicipalitiesLookUps().toLiveData().doOnSuccess { municipalities ->
            municipalityTypesLookUps = municipalities
        }.join(
            flowOF {
                // The current user is stored before the details call, so it is set even when that
                // call fails.
                currentUser = userRepo.getUserFromLocal()
                professionalRepo.getApplicationDetails(professionalRepo.applicationId)
            }.asLiveData().switchMapOnSuccess { applicationDetailsResponse ->
                applicationDetails = applicationDetailsResponse
                thinkPropDetails = applicationDetailsResponse.thinkPropDetails

                // The branches yield differently typed LiveData, so the result is cast to one
                // common type.
                @Suppress("UNCHECKED_CAST")
                (when {
                    // An expert with no profession type id does not match here and falls through
                    // to the surveying check.
                    applicationDetailsResponse.basicDetail?.professionTypeId != null && isExpertProfessional -> {
                        lookUpsRepo.getProfessionClassification(applicationDetailsResponse.basicDetail?.professionTypeId!!).toLiveData().doOnSuccess(ProfessionClassificationUpdater(this)).doOnSuccess { professionClassifications -> professionClassificationLookUps = professionClassifications }
                    }
                    isSurveyingProfessional -> {
                        if (isCompanyProfile)
                            lookUpsRepo.getSurveyingCompany().toLiveData().doOnSuccess(SurveyingCompanyTypesHandler(this)).map { it }
                        else
                            lookUpsRepo.getSurveyingEmployee().toLiveData().doOnSuccess(SurveyingEmployeeTypesHandler(this)).map { it }
                    }
                    else -> {
                        // Other professions need no extra lookup, so a ready success value stands
                        // in for it.
                        LiveDataResultSuccess
                    }
                } as LiveData<Result<Any>>).map { applicationStatusResponseResult ->
                    applicationStatusResponseResult!!
                }
            }
        ) { lookups, details ->
            lookups.and(details)
        }.map { combinedResult ->
            combinedResult
        }
    }
}
