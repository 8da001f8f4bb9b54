/*
 * Turns the result of preparing upload requests into live data of uploaded-document fields. A
 * non-success result, null data or an empty list yields live data that already holds an empty
 * success list, and the repository is not called. Otherwise the requests go to
 * applicationRepo.uploadDocuments for the sell-and-purchase workflow. Each emission of its data()
 * stream is replaced by fields built from the sent requests, whatever strings it carries.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.SellAndPurchaseWorkflow
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.data

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

internal class UploadDocumentsResultMapper(
    private val viewModel: AddBuyerViewModel
) : (Result<*>) -> LiveData<Result<List<UploadedDocumentField>>> {
    override fun invoke(result: Result<*>): LiveData<Result<List<UploadedDocumentField>>> {
        // The cast is unchecked, so only the Success case with list data reaches the upload path.
        val docs: List<UploadDocumentRequest>? =
            (result as? Result.Success)?.data as List<UploadDocumentRequest>?
        val liveData = if (docs.isNullOrEmpty()) {
            MutableLiveData<Result<List<UploadedDocumentField>>>(
                Result.success(emptyList<UploadedDocumentField>())
            )
        } else {
            // This branch returns directly, so liveData only ever holds the empty case.
            return viewModel.applicationRepo.uploadDocuments(
                applicationType = SellAndPurchase,
                workflow = SellAndPurchaseWorkflow,
                documents = docs,
                stepKey = null
            ).data()
                .map<List<String>, Result<List<UploadedDocumentField>>> {
                    // groupBy keeps each type's requests in their original order, so subKey and
                    // docNames line up per request. An exception is a request with a null
                    // docSubType, which mapNotNull skips.
                    val docsDict: Map<String, List<UploadDocumentRequest>> = docs.groupBy {
                        it.docType
                    }
                    // One field per docType, in order of first appearance. docNames keep the text
                    // after the last "/", so "a/b/c.pdf" gives "c.pdf", and a path with no slash
                    // is kept whole. The title is "" when allFields is null or has no matching
                    // key.
                    val docFields = docsDict.map { entry ->
                        UploadedDocumentField(
                            key = entry.key,
                            title = viewModel.allFields?.find { field -> field.key == entry.key }?.title.orEmpty(),
                            subKey = entry.value.mapNotNull { request: UploadDocumentRequest ->
                                request.docSubType
                            },
                            docNames = entry.value.map { request: UploadDocumentRequest ->
                                request.docPath
                                    .drop(request.docPath.lastIndexOf("/") + 1)
                            },
                            groupKey = "",
                            applicationId = viewModel.applicationId
                        )
                    }

                    return@map Result.success(docFields)
                }
        }
        // Reached only on the empty path.
        return liveData
    }
}
