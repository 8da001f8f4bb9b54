/*
 * Drives the permit success screen by downloading the permit PDF or its QR code through
 * DeveloperPermitsRepo and reporting progress. Each download call first sets state to Loading,
 * then runs the repo call in viewModelScope. onDownloadResult maps the returned Result to Loaded,
 * LoadingFailure or Loading. On success it also emits an OpenPDF event carrying the file.
 */
package ae.mitevel.dari.features.payment.permitsuccess

import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleMediatorLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey.Companion.getType
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.io.File

class PermitSuccessViewModel(
        private val developerPermitsRepo: DeveloperPermitsRepo,
        resourcesLoader: ResourcesLoader,
        private val applicationId: Long,
        private val applicationTypeKey :  ApplicationTypeKey,
        applicationNumber:String

) : ViewModel() {

    /**
     * Seeded with the application number given at construction; nothing here changes it
     * afterwards.
     */
    val appNumber = MutableLiveData<String>(applicationNumber)
    /**
     * Resolved once from the key for display; the download helpers resolve the same type again on
     * each call.
     */
    val applicationType = MutableLiveData(getType(applicationTypeKey.key))

    private val _state: MutableLiveData<PermitSuccessViewState> = MutableLiveData()
    val state: MutableLiveData<PermitSuccessViewState> = _state

    /**
     * Results are pushed into _event, and observers read them through event, the mediator built
     * from it.
     */
    val _event: SingleLiveData<PermitSuccessEvent> = SingleLiveData()
    val event: SingleMediatorLiveData<PermitSuccessEvent> = _event.toSingleMediatorLiveData { _, mediatorLiveData -> false }

    /**
     * Loading is set synchronously, before the coroutine starts, so the UI shows progress at once
     * even while the repo call suspends.
     */
    fun downloadPermit(outputPath: String) {
        _state.value = PermitSuccessViewState.Loading
        viewModelScope.launch { onDownloadResult(downloadPermitFile(outputPath)) }
    }

    fun downloadQRCode(outputPath: String) {
        _state.value = PermitSuccessViewState.Loading
        viewModelScope.launch { onDownloadResult(downloadQRCodeFile(outputPath)) }
    }

    private suspend fun downloadPermitFile(outputPath: String): Result<File> {
        val appType =  getType(applicationTypeKey.key)
        // For applicationId 42 this gives "Permit 42.pdf".
        val fileName = "Permit $applicationId.pdf"
        return developerPermitsRepo.downloadPermit(appType, applicationId, outputPath,fileName)
        }

        private suspend fun downloadQRCodeFile(outputPath: String): Result<File> {
            val appType =  getType(applicationTypeKey.key)
            // For applicationId 42 this gives "Permit QR Code 42", with no extension added here.
            val fileName = "Permit QR Code $applicationId"

            return developerPermitsRepo.downQRCode(appType, applicationId, outputPath,fileName)
        }
        /**
         * Success both marks the state Loaded and fires OpenPDF with the downloaded file; Error
         * and Loading only update state, so no event is emitted for them.
         */
        private fun onDownloadResult(result: Result<File>) {
        when (result) {
            is Result.Success -> {
                _state.value = PermitSuccessViewState.Loaded
                _event.value = PermitSuccessEvent.OpenPDF(result.data)
            }
            is Result.Error -> _state.value = PermitSuccessViewState.LoadingFailure(result)
            is Result.Loading -> _state.value = PermitSuccessViewState.Loading
        }
    }


}
