/*
 * Drives a success screen shown after an application is submitted: it exposes the application
 * number and a styled summary, and turns button taps into one-shot events. The no-argument
 * download methods only emit an event. The caller then supplies an output path to the overloads
 * that take one. Those set Loading, fetch the file through the repository inside viewModelScope,
 * and map the returned Result to a view state, plus an OpenPDF event on success.
 */
package ae.mitevel.dari.features.application.success

import ae.mitevel.dari.R
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.StyledTextField
import ae.mitevel.dari.core.local.entity.application.SuccessMultipleStyledTextField
import ae.mitevel.dari.core.local.entity.application.TextStyle
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.ApplicationTypeKey
import ae.mitevel.dari.core.repos.developerpermits.DeveloperPermitsRepo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import java.io.File

class PermitSuccessViewModel(
    private val developerPermitsRepo: DeveloperPermitsRepo,
    loader:ResourcesLoader,
    private val applicationId: Long,
    private val applicationTypeKey: ApplicationTypeKey,
    applicationNumber:String
) : ViewModel()
{
    val appNumber:MutableLiveData<String> = MutableLiveData(applicationNumber)
    val applicationType = MutableLiveData(ApplicationTypeKey.getType(applicationTypeKey.key))

    /**
     * The icon beside the application number emits a CopyTextToClipboard event carrying that
     * number. The label ends in a newline so the number sits on the line below it.
     */
    val summaryFields = listOf(
        SuccessMultipleStyledTextField(
            listOf(
                StyledTextField(
                    loader.getStringOrDefault(R.string.Application_ID, "") + "\n",
                    R.color.dim, R.dimen.text_3_size, TextStyle.REGULAR
                ),
                StyledTextField(
                    applicationNumber,
                    R.color.dari_black,
                    R.dimen.text_3_size,
                    TextStyle.BOLD,
                    drawableRes = R.drawable.ic_application_id,
                    onDrawableClick = { _event.value = PermitSuccessEvent.CopyTextToClipboard(applicationNumber)  },
                ),
            )
        ),
    )

    private val _state = MutableLiveData<PermitSuccessViewState>()
    val state:LiveData<PermitSuccessViewState> = _state
    private val _event = SingleLiveData<PermitSuccessEvent>()
    val event: LiveData<PermitSuccessEvent> = _event.toSingleMediatorLiveData { _, _ ->
        false
    }

    /**
     * This only asks the view for an output path; nothing is fetched until
     * downloadPermit(outputPath) is called.
     */
    fun downloadPermit() {
        _event.value = PermitSuccessEvent.StartPermitDownloading
    }

    fun downloadQRCode() {
        _event.value = PermitSuccessEvent.StartQRDownloading
    }

    /**
     * Loading is set synchronously, before the coroutine starts, so the view shows progress
     * immediately.
     */
    fun downloadPermit(outputPath: String) {
        _state.value = PermitSuccessViewState.Loading
        viewModelScope.launch { handleDownloadResult(downloadPermitFile(outputPath)) }
    }

    fun downloadQRCode(outputPath: String) {
        _state.value = PermitSuccessViewState.Loading
        viewModelScope.launch { handleDownloadResult(downloadQRCodeFile(outputPath)) }
    }

    fun goToApplicationsScreen() {
        _event.value = PermitSuccessEvent.openApplications
    }

    /**
     * The file name is built from applicationId: 42 gives "Permit 42.pdf" here and "Permit QR Code
     * 42", with no extension, for the QR code.
     */
    suspend fun downloadPermitFile(outputPath: String) =
        developerPermitsRepo.downloadPermit(  ApplicationTypeKey.getType(applicationTypeKey.key),applicationId, outputPath, "Permit $applicationId.pdf")

    suspend fun downloadQRCodeFile(outputPath: String) =
        developerPermitsRepo.downQRCode( ApplicationTypeKey.getType(applicationTypeKey.key),applicationId, outputPath, "Permit QR Code $applicationId")

    /**
     * Maps each Result variant onto a view state; only Success also emits an event.
     */
    fun handleDownloadResult(result: Result<*>) {
        when (result) {
            is Result.Success<*> -> {
                _state.value = PermitSuccessViewState.Loaded
                // The cast expects the repository's success data to be a File, and a downloaded QR
                // code is opened through OpenPDF as well.
                _event.value = PermitSuccessEvent.OpenPDF(result.data as File)
            }
            is Result.Error -> _state.value = PermitSuccessViewState.LoadingFailure(result)
            is Result.Loading -> _state.value = PermitSuccessViewState.Loading
        }
    }
}
