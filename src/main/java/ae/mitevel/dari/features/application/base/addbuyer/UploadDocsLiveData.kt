/*
 * Builds upload requests for the documents selected in the view model and publishes them as one
 * success result. Each observe or observeForever call registers the observer and then runs
 * getDocs. getDocs starts one async job per selected document flagged true, then, in a launched
 * coroutine, awaits them all and posts the non-null requests. It reads selectedDocuments,
 * uploadedDocuments, party and ownerId at the moment of each run.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.UploadDocumentRequest
import ae.mitevel.dari.core.local.entity.poa.Representative
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.toFile

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

class UploadDocsLiveData(
    val viewModel: AddBuyerViewModel
) : MutableLiveData<Result<List<UploadDocumentRequest?>>>() {
    private fun getDocs() {
        viewModel.selectedDocuments.mapNotNull { entry ->
            val entryTypeIndex =
                viewModel.uploadedDocuments.find { it.key == entry.key }?.docNames?.size ?: 0
            entry.value?.mapIndexedNotNull { index, doc ->
                // numbering continues after the documents already uploaded for this type
                val absoluteIndex = when (doc.first) {
                    // Entries flagged false start no job, but they still take an index, so later
                    // entries keep their positions.
                    false -> return@mapIndexedNotNull null
                    true -> index + entryTypeIndex
                }
                viewModel.viewModelScope.async {
                    // A document whose file cannot be resolved yields null and is dropped before
                    // posting.
                    val file = doc.second.toFile(
                        viewModel.application
                    ) ?: return@async null

                        // The subtype reads as buyerSubType(party), then ".", the key, "_" and the
                        // index. The user id comes from Representative.userId or Buyer.id, and is
                        // null for any other party.
                        UploadDocumentRequest(
                            docPath = file.path,
                            docType = entry.key,
                            docSubType = "${
                                viewModel.buyerSubType(
                                    viewModel.party
                                )
                            }.${entry.key}_$absoluteIndex",
                            userId = when (viewModel.party) {
                                is Representative -> (viewModel.party as Representative).userId
                                is Buyer -> (viewModel.party as Buyer).id
                                else -> null
                            },
                            ownerId = viewModel.ownerId
                        )

                }
            }
        }
            .flatten()
            .apply {
                viewModel.viewModelScope.launch {
                    // Posting waits for every job. An empty selection still posts an empty success
                    // list.
                    val results = this@apply.awaitAll().filterNotNull()
                    postValue(Result.success(results))
                }
            }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in Result<List<UploadDocumentRequest?>>>) {
        super.observe(owner, observer)
        // Each new observer triggers a fresh run and a fresh post.
        getDocs()
    }

    override fun observeForever(observer: Observer<in Result<List<UploadDocumentRequest?>>>) {
        super.observeForever(observer)
        getDocs()
    }
}
