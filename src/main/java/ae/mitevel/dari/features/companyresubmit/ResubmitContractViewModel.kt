/*
 * Loads the details shown when resubmitting a rejected application, picking company or
 * power-of-attorney data by application type. The init block puts one load event into _event, and
 * event maps it through a mediator that subscribes to the matching repository source. Each
 * emission sets state to Loading, Loaded or Error, and a success also posts a CompanyData to data.
 * The source is detached after its first non-loading result, so each event yields one final
 * outcome.
 */
package ae.mitevel.dari.features.companyresubmit

import ae.mitevel.dari.commons.ui.extensions.getName
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.AddCompany
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.UpdateCompany
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.POARepo
import ae.mitevel.dari.core.repos.application.getRemoteKey
import androidx.lifecycle.asLiveData

import androidx.lifecycle.ViewModel

class ResubmitContractViewModel(
    @JvmField val applicationType: ApplicationType,
    @JvmField val applicationId: Long,
    private val companyRepo: CompanyRepo,
    private val poaRepo: POARepo,
    private val resourcesLoader: ResourcesLoader,
) : ViewModel() {


    private val _data = SingleLiveData<CompanyData>()
    val data: SingleLiveData<CompanyData> = _data

    private val _state = SingleLiveData<ResubmitContractViewState>()
    val state: SingleLiveData<ResubmitContractViewState> = _state


    /**
     * Exposed as a public field, so callers other than init can also push load events.
     */
    @JvmField
    val _event = SingleLiveData<ResubmitContractEvent>()
    val event = _event.toSingleMediatorLiveData { event, result ->

        when (event) {
            is ResubmitContractEvent.LoadCompanyDetails -> {
                // The company lookup is a flow, so it is turned into LiveData before it can be
                // added as a source.
                val data =
                    companyRepo.fetchCompanyInfoWithApplicationDetails(event.applicationId).asLiveData()

                result.addSource(data) { res ->
                    if (res !is Result.Loading) result.removeSource(data)
                    if (res is Result.Success) {
                        // State is set directly, while data goes through postValue.
                        _state.value = (ResubmitContractViewState.Loaded)
                        // The trade license number serves as the contract number, with null
                        // becoming empty; the application name is looked up by the remote key's
                        // name and defaults to empty.
                        _data.postValue(
                            CompanyData(
                                event.applicationId.toString(),
                                res.data.companyInfo.tradeLicenseNumber.orEmpty(),
                                resourcesLoader.getStringOrDefault(applicationType.getRemoteKey().getName(), ""),
                                res.data.applicationDetails?.rejectionReason?.notes,
                                res.data.companyInfo,
                            )
                        )
                    } else if (res is Result.Error) {
                        _state.value = (ResubmitContractViewState.Error(res))

                    } else if (res is Result.Loading) {
                        _state.value = (ResubmitContractViewState.Loading)
                    }
                }
                // Both load branches return true, and any other event type gives false.
                true
            }

            is ResubmitContractEvent.LoadPOADetails -> {

                // Unlike the company branch, this source is added as returned, with no asLiveData
                // conversion.
                val data =
                    poaRepo.fetchPOAApplicationDetails(event.applicationId)

                result.addSource(data) { res ->
                    if (res !is Result.Loading) result.removeSource(data)
                    if (res is Result.Success) {
                        _state.value = (ResubmitContractViewState.Loaded)

                        // The POA number fills the contract number and companyInfo stays null.
                        _data.postValue(
                            CompanyData(
                                event.applicationId.toString(),
                                res.data.poaDetails?.poaNumber.orEmpty(),
                                resourcesLoader.getStringOrDefault(applicationType.getRemoteKey().getName(), ""),
                                res.data.applicationDetail?.rejectReason?.reason,
                            )
                        )
                    } else if (res is Result.Error) {
                        _state.value = (ResubmitContractViewState.Error(res))

                    } else if (res is Result.Loading) {
                        _state.value = (ResubmitContractViewState.Loading)
                    }
                }
                true
            }

            else -> false
        }
    }

    init {
        // AddCompany or UpdateCompany loads company details; every other type loads POA details.
        _event.value =
            if (applicationType == AddCompany || applicationType == UpdateCompany) {
                ResubmitContractEvent.LoadCompanyDetails(applicationId)
            } else {
                ResubmitContractEvent.LoadPOADetails(applicationId)
            }
    }

    data class CompanyData(
        val applicationId: String,
        val contractNumber: String,
        val applicationName: String,
        val rejectReason: String? = null,
        val companyInfo: CompanyInfo? = null,
    )
}
