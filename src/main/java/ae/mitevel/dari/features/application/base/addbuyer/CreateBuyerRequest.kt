/*
 * Builds a LiveData that runs the view model's pending upload requests, merges the returned
 * document fields into model.uploadedDocuments and then emits the same buyer as a success.
 */
package ae.mitevel.dari.features.application.base.addbuyer

import ae.mitevel.dari.core.local.entity.Buyer
import ae.mitevel.dari.core.local.entity.application.UploadedDocumentField
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.utils.switchMapOnSuccess
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import okhttp3.MultipartBody

internal class CreateBuyerRequest(
    private val model: AddBuyerViewModel,
    private val uploadRequest: (List<MultipartBody.Part>) -> LiveData<Result<List<UploadedDocumentField>>>,
) : (Buyer) -> LiveData<Result<Buyer>> {
    override fun invoke(buyer: Buyer): LiveData<Result<Buyer>> =
        Transformations.switchMap(model.getUploadDocsRequests(), SwitchMapTransform(uploadRequest))
            .switchMapOnSuccess { docs ->
                model.uploadedDocuments = model.mergeUploadedDocuments(model.uploadedDocuments, docs)
                return@switchMapOnSuccess MutableLiveData(Result.success(buyer))
            }
}
