/*
 * Stores a fetched financial summary on the controller, then loads whatever lookups the
 * application type needs. Local and foreign exhibition applications join the country lookups with
 * the matching exhibition list. That list's success callback hands it to the controller, and the
 * two results are merged with and. Any other type gets the shared already-successful LiveData at
 * once.
 */
package ae.mitevel.dari.features.application.developerpermitsregistration

import ae.mitevel.dari.core.local.entity.application.RealStateForeignExhibition
import ae.mitevel.dari.core.local.entity.application.RealStateLocalExhibition
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.remote.response.permit.FinancialSummaryContainer
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.doOnSuccess
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.toLiveData

import androidx.lifecycle.LiveData
import androidx.lifecycle.map

internal class FinancialSummaryHandler(private val controller: PermitsController) :
    (FinancialSummaryContainer) -> LiveData<out Result<*>> {

    override fun invoke(financialSummary: FinancialSummaryContainer): LiveData<out Result<*>> {

        // This is set before branching, so every application type keeps the summary, including
        // those that need no lookups.
        controller.financialSummaryData = financialSummary
        return when (controller.appType) {
            RealStateLocalExhibition -> {
                controller.getCountriesLookUps().join(
                    controller.lookUpsRepo.getLocalExhibtions().toLiveData()
                        .doOnSuccess(LocalExhibtionsCallback(controller))
                ) { countries, exibitions ->
                    countries.and(exibitions)
                }.map { it }
            }

            // This mirrors the local branch but uses the international exhibitions call and its
            // callback.
            RealStateForeignExhibition -> {
                controller.getCountriesLookUps().join(
                    controller.lookUpsRepo.getInternationalExhibtions().toLiveData()
                        .doOnSuccess(InternationalExhibtionsCallback(controller))
                ) { countries, exibitions ->
                    countries.and(exibitions)
                }.map { it }
            }
            else -> {
                // No lookups are needed here, so callers see success without any request.
                LiveDataResultSuccess
            }
        }
    }
}
