package ae.mitevel.dari.features.application.professional.registerProfessionalFlow

import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import kotlinx.coroutines.flow.combine

/**
 * The application is only initialised after pre-validation succeeds; a failed pre-validation ends
 * the chain with that result.
 */
fun ProfessionalController.createProfessionalApplication(professionId: Long) = flowOF {
    serviceRepo.preValidateDotNet(appType, professionId)
}.asLiveData().switchMapOnSuccess { validationResponse ->
    flowOF {
        professionalRepo.initApplication(professionId, appType)
    }.combine(lookUpsRepo.getMunicipalitiesLookUps()) { professionalApplicationResult, municipalitiesResult ->
        // Cache the municipalities lookups while passing the application result through
        if (municipalitiesResult is ae.mitevel.dari.core.remote.Result.Success)
            municipalityTypesLookUps = municipalitiesResult.data
        professionalApplicationResult
    }.asLiveData().switchMapOnSuccess { applicationInfoResponse ->
        join(
            toLiveData(lookUpsRepo.getMunicipalitiesLookUps()).doOnSuccess { municipalities ->
                municipalityTypesLookUps = municipalities
            },
            flowOF {
                // currentUser is set before the details request, so it is already filled when the
                // branches below run.
                currentUser = userRepo.getUserFromLocal()
                professionalRepo.getApplicationDetails(professionalRepo.applicationId)
            }.asLiveData().switchMapOnSuccess { applicationDetailsResponse ->
                applicationDetails = applicationDetailsResponse
                thinkPropDetails = applicationDetailsResponse.thinkPropDetails

                // The expert check runs first, so an expert with a profession type loads
                // classifications. Without a type it falls through to the surveying check.
                when {
                    applicationDetailsResponse.basicDetail?.professionTypeId != null && isExpertProfessional() -> {
                        toLiveData(lookUpsRepo.getProfessionClassification(applicationDetailsResponse.basicDetail?.professionTypeId!!)).doOnSuccess(professionClassificationCallback).doOnSuccess { professionClassifications -> professionClassificationLookUps = professionClassifications }
                    }
                    isSurveyingProfessional() -> {
                        if (isCompanyProfile())
                            toLiveData(lookUpsRepo.getSurveyingCompany()).doOnSuccess(surveyingCompanyTypesCallback).map { it }
                        else
                            toLiveData(lookUpsRepo.getSurveyingEmployee()).doOnSuccess(surveyingEmployeeTypesCallback).map { it }
                    }
                    else -> {
                        // Other professions need no extra lookup. An immediate success lets the
                        // join still combine with the municipalities result.
                        LiveDataResultSuccess
                    }
                }.map { applicationStatusResponseResult ->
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
