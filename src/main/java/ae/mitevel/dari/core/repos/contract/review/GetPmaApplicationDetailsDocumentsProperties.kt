/*
 * Loads PMA application details and, only when that call succeeds, gathers the uploaded documents,
 * a page of application buildings and their units into one request object. A failed documents,
 * buildings or units call does not fail the whole result, while a failed details call returns its
 * own error.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.remote.Result

internal class GetPmaApplicationDetailsDocumentsProperties(
    private val repo: ApplicationReviewRepoImpl,
    private val applicationId: Long
) {
    suspend operator fun invoke(): Result<PmaApplicationDetailsWithDocumentRequest> {
        return when (val detailResponse = repo.remote.getPmaApplicationDetails(applicationId)) {
            is Result.Success -> {
                val documentResponse = repo.documentRemote.getUploadedDocuments(applicationId)
                val companiesResponse =
                    repo.propertyDataSource.getApplicationBuildings(applicationId, 0, 5)
                // Units are fetched per building that has a registration number
                val unitsResponse =
                    (companiesResponse as? Result.Success)?.data?.result?.let { companies ->
                        companies.unitResponses?.mapNotNull { it.buildingRegNumber }?.map {
                            // Unit calls run one after another, and a failed call adds no units,
                            // so two buildings where one call fails and the other returns three
                            // units give three units.
                            repo.propertyDataSource.getApplicationUnits(
                                applicationId, it
                            )
                        }?.flatMap { res ->
                            (res as? Result.Success)?.data?.result?.unitResponse ?: emptyList()
                        }
                    }


                // If the buildings call fails, the units list stays null and the buildings total
                // count becomes 0.
                Result.success(
                    PmaApplicationDetailsWithDocumentRequest(
                        detailResponse.data.result,
                        documentResponse,
                        unitsResponse,
                        (companiesResponse as? Result.Success)?.data?.result?.totalCount ?: 0
                    )
                )
            }

            is Result.Error -> {
                detailResponse.copy()
            }

            else -> Result.error()
        }
    }

}
