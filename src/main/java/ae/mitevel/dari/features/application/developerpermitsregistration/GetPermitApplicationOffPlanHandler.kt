/*
 * Builds the LiveData that loads everything an opened off-plan permit application needs. The
 * container goes onto the controller. The project and its financial summary then load in two
 * branches, which write their data onto the controller and are joined into one result. For the two
 * exhibition application types, the financial-summary branch also loads the countries look-ups and
 * the matching exhibition look-ups.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.permit.OffPlanPermitsDetailsContainer
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.flowOF
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import ae.mitevel.dari.core.utils.toLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map

class GetPermitApplicationOffPlanHandler(private val controller: PermitsController) :
    (OffPlanPermitsDetailsContainer) -> LiveData<Result<Any>> {
    override fun invoke(container: OffPlanPermitsDetailsContainer): LiveData<Result<Any>> {
        controller.offPlanPermitsDetailsContainer = container
        // A null project id leaves the controller's current project id unchanged, so both branches
        // below use that earlier value.
        container.projectId?.let { controller.projectId = it.toLong() }
        // Project details and the financial summary (with exhibition look-ups) load side by side
        return controller.directoryRepo.getProjectById(controller.projectId).switchMapOnSuccess { data ->
            controller.projectDetails = data
            LiveDataResultSuccess
        }.map { it }.join(
            flowOF {
                controller.directoryRepo.getProjectFinancialsSummary(controller.projectId)
            }.asLiveData().switchMapOnSuccess {
                controller.financialSummaryData = it
                // Only the local and foreign exhibition types load extra look-ups, and any other
                // type ends this branch with a plain success.
                when (controller.appType) {
                    RealStateLocalExhibition -> {
                        // Countries and local exhibitions load together. The exhibition list is
                        // saved on the controller when it succeeds, and the two outcomes are
                        // combined with and.
                        controller.getCountriesLookUps().join(
                            controller.lookUpsRepo.getLocalExhibtions().toLiveData()
                                .doOnSuccess { controller.localExhibtionsLookUps = it }
                        ) { countries, exhibtions -> countries.and(exhibtions) }.map { it }
                    }

                    // This follows the local case, but uses the international exhibition look-ups
                    // and their controller field.
                    RealStateForeignExhibition -> {
                        controller.getCountriesLookUps().join(
                            controller.lookUpsRepo.getInternationalExhibtions().toLiveData()
                                .doOnSuccess { controller.internationalExhibtionsLookUps = it }
                        ) { countries, exhibtions -> countries.and(exhibtions) }.map { it }
                    }

                    else -> LiveDataResultSuccess
                }
            }.map { it }
        ) { projectDetails, financialSummary -> projectDetails.and(financialSummary) }.map { it }
    }
}
