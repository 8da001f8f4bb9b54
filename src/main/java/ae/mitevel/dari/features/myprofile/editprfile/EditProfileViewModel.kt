/*
 * Drives the edit-profile screen. Events written to _event run through a handler that starts
 * repository requests, attaches each result LiveData to the mediator until its first non-loading
 * result, and turns results into LiveData fields and a one-shot state stream. Loading the profile
 * fills the documents and professional info; if a company is flagged selected, it keeps that
 * company's licence data and queues a lookup load that resolves the company's legal form and
 * licence source names. The lookup lists and licence data sit in plain fields that later events
 * and updateCompanyProfile read.
 */
package ae.mitevel.dari.features.myprofile.editprfile

import ae.mitevel.dari.commons.ui.extensions.getTextByLocal
import ae.mitevel.dari.commons.ui.extensions.toSingleMediatorLiveData
import ae.mitevel.dari.commons.ui.livedata.SingleLiveData
import ae.mitevel.dari.commons.ui.mapper.toUIModel
import ae.mitevel.dari.commons.ui.model.Company
import ae.mitevel.dari.commons.ui.model.User
import ae.mitevel.dari.commons.ui.model.UserDocument
import ae.mitevel.dari.commons.ui.model.UserProfessionalInfo
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.lookup.LegalForm
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.and
import ae.mitevel.dari.core.repos.CompanyRepo
import ae.mitevel.dari.core.repos.DocumentsRepo
import ae.mitevel.dari.core.repos.UserRepo
import ae.mitevel.dari.core.repos.employee.list.EmployeeRepo
import ae.mitevel.dari.core.utils.join
import ae.mitevel.dari.core.utils.toLiveData

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel

class EditProfileViewModel(
    val userRepo: UserRepo,
    val companyRepo: CompanyRepo,
    val isEnglish: Boolean,
    resourcesLoader: ResourcesLoader,
    val empRepo: EmployeeRepo,
    val documentsRepo: DocumentsRepo
) : ViewModel() {

    /**
     * Starts false and turns true when the loaded profile has no selected company. Otherwise it
     * follows the enabled-services check, which forces it to false on error.
     */
    val isUpdateProfessionalEnabled = MutableLiveData(false)

    private val _user = MutableLiveData<User>()
    val user = _user

    private val _selectedCompany = MutableLiveData<Company>()
    val selectedCompany = _selectedCompany

    private val _userDocuments = MutableLiveData<List<UserDocument>?>()
    val userDocuments = _userDocuments

    private val _userSelectedProfessionalInfo = MutableLiveData<UserProfessionalInfo?>()
    val userSelectedProfessionalInfo = _userSelectedProfessionalInfo

    private val _allUserProfessionalInfo = MutableLiveData<List<UserProfessionalInfo>?>()
    val allUserProfessionalInfo = _allUserProfessionalInfo

    /**
     * One-shot state stream: requests move it to Loading, then to Loaded or Error.
     */
    val _state = SingleLiveData<EditProfileViewState>()
    val state: SingleLiveData<EditProfileViewState>
        get() = _state

    /**
     * Raw event input; the event property below is the mediator that runs the handler for each
     * value written here.
     */
    val _event = SingleLiveData<EditProfileEvent>()

    // The handler returns whether the event was handled.
    val event = _event.toSingleMediatorLiveData { event, data ->
        when (event) {

            EditProfileEvent.LoadUserProfile -> {
                val source = userRepo.getUserProfile()

                data.addSource(source) { response ->
                    val isDespose = response is Result.Loading
                    // Loading keeps the source attached so later emissions still arrive, and the
                    // first Success or Error detaches it before the when below handles that final
                    // response. Every request branch follows the same pattern, so each new event
                    // gets a fresh source.
                    if (!isDespose) data.removeSource(source)

                    when (response) {
                        is Result.Success -> {
                            val user = response.data.toUIModel(resourcesLoader, isEnglish)
                            // Documents are copied into a mutable list; with no documents the
                            // field becomes null.
                            _userDocuments.value = user.documents?.toMutableList()
                            _allUserProfessionalInfo.value = user.professionalInfo
                            // Runs after professional info is stored, so the selection is taken
                            // from the new list using the last selected tab.
                            filterAllProfessionalInfoByTab()
                            // Only the first company with selected == true counts; a null
                            // companies list or no flagged company takes the first branch.
                            val selectedCompany = user.companies?.firstOrNull { it.selected == true }

                            if (selectedCompany == null) {
                                _user.value = user
                                isUpdateProfessionalEnabled.value = true
                            } else {
                                // The licence data is kept for updateCompanyProfile, and postValue
                                // queues LoadLookup rather than handling it inside this handler.
                                licenseNumber = selectedCompany.tradeLicenseNumber
                                licenseSourceId = selectedCompany.licenseSourceId?.toLong()
                                _event.postValue(EditProfileEvent.LoadLookup(selectedCompany))
                            }
                            // Loaded is set in both branches; with a selected company, the queued
                            // lookup request then drives the state again.
                            _state.value = EditProfileViewState.Loaded
                        }

                        is Result.Error -> {
                            _state.value = EditProfileViewState.Error(response)
                        }

                        is Result.Loading -> {
                            _state.value = EditProfileViewState.Loading
                        }
                    }
                }
                true
            }

            is EditProfileEvent.CheckProfileEnabledServices -> {
                val source = empRepo.checkProfileEnabledServices()

                data.addSource(source) { response ->
                    val isDespose = response is Result.Loading
                    if (!isDespose) data.removeSource(source)

                    when (response) {
                        is Result.Success -> {
                            isUpdateProfessionalEnabled.value =
                                response.data.updateCustomerDataEnabled
                            _state.value = EditProfileViewState.Loaded
                        }

                        is Result.Error -> {
                            // An error turns the professional update off even if the profile load
                            // had turned it on.
                            isUpdateProfessionalEnabled.value = false
                            _state.value = EditProfileViewState.Error(response)
                        }

                        is Result.Loading -> {
                            _state.value = EditProfileViewState.Loading
                        }
                    }
                }
                true
            }

            is EditProfileEvent.UpdateCompanyProfile -> {
                // No request is made here: the licence data is handed on as a state for the screen
                // to act on.
                _state.value = EditProfileViewState.StartUpdateCompanyFlow(
                    event.licenseNumber, event.licenseSourceId
                )
                true
            }

            is EditProfileEvent.LoadLookup -> {

                // Each lookup result passes through unchanged, and on success its list is also
                // cached in the field the success branch below reads.
                val legalFormLookUpSource =
                    companyRepo.listLegalFormLookUp().toLiveData().map {
                        if (it is Result.Success) {
                            legalFormLookUp = it.data
                        }
                        it
                    }

                val tradeLicenseSourceLookUpSource =
                    companyRepo.listTradeLicenseSourceLookUp().toLiveData().map {
                        if (it is Result.Success) {
                            tradeLicenseSourceLookUp = it.data
                        }
                        it
                    }

                // Both lookup results are merged into one source so the handler reacts to a single
                // stream; join and Result.and decide how Loading and Error combine.
                val sources: LiveData<Result<*>> = legalFormLookUpSource.join(
                    tradeLicenseSourceLookUpSource,
                ) { legal, license ->
                    legal.and(license)
                }

                data.addSource(sources) { response ->
                    val isDespose = response is Result.Loading
                    if (!isDespose) data.removeSource(sources)

                    when (response) {
                        is Result.Success -> {
                            val company = event.company
                            // Names are matched by comparing the company's id strings with each
                            // lookup id as text. For example, a licenseSourceId of "3" matches the
                            // entry whose id is 3, and isEnglish picks its English or Arabic name.
                            // No match, or a missing list, leaves the name null.
                            company.licenceSourceName = tradeLicenseSourceLookUp?.firstOrNull { company.licenseSourceId == it.id.toString() }?.run {
                                this.nameEn.getTextByLocal(this.nameAr, isEnglish)
                            }

                            company.legalFormName = legalFormLookUp?.firstOrNull { company.legalFormId == it.id.toString() }?.run {
                                this.nameEn.getTextByLocal(this.nameAr, isEnglish)
                            }

                            // The event's own company object is updated in place and then
                            // published as the selected company.
                            _selectedCompany.value = company
                            _state.value = EditProfileViewState.Loaded
                        }

                        is Result.Error -> {
                            _state.value = EditProfileViewState.Error(response)
                        }

                        is Result.Loading -> {
                            _state.value = EditProfileViewState.Loading
                        }
                    }
                }
                true
            }

            is EditProfileEvent.DownloadProfessionalDocument -> {
                val source = documentsRepo.downloadProfessionalDocument(
                    documentId = event.documentId,
                    outputPath = event.outputPath,
                    documentName = event.documentName
                )

                data.addSource(source) { response ->
                    val isDespose = response is Result.Loading
                    if (!isDespose) data.removeSource(source)

                    when (response) {
                        is Result.Success -> {
                            // After Loaded, the downloaded File is re-emitted as OpenPDF through
                            // _event, where the handler's else branch returns false for it.
                            _state.value = EditProfileViewState.Loaded
                            _event.value = EditProfileEvent.OpenPDF(response.data)
                        }

                        is Result.Error -> {
                            _state.value = EditProfileViewState.Error(response)
                        }

                        is Result.Loading -> {
                            _state.value = EditProfileViewState.Loading
                        }
                    }
                }
                true
            }

            else -> false
        }
    }

    init {
        // Seeds the event input with a profile load, so the first value the event mediator handles
        // starts it.
        _event.value = EditProfileEvent.LoadUserProfile
    }

    /**
     * Public; within this class it is only read, by filterAllProfessionalInfoByTab.
     */
    var lastSelectedTab: UserProfessionalInfo? = null
    /**
     * These two lists are cached by the LoadLookup mappings on success and stay null until then.
     */
    var tradeLicenseSourceLookUp: List<TradeLicenseSource>? = null
    var legalFormLookUp: List<LegalForm>? = null
    /**
     * Set from the selected company during LoadUserProfile; both stay null when no company is
     * selected.
     */
    var licenseSourceId: Long? = null
    var licenseNumber: String? = null

    /**
     * Picks the first professional info whose professionE equals the last selected tab's. With no
     * tab selected, both sides compare against null, so the first entry with a null professionE is
     * chosen, or null if none has one. A missing list also gives null.
     */
    fun filterAllProfessionalInfoByTab() {
        _userSelectedProfessionalInfo.value =
            allUserProfessionalInfo.value?.firstOrNull {
                it?.professionE == lastSelectedTab?.professionE
            }
    }

    /**
     * Returns an action that reads the licence fields when it runs, not when it is created, so an
     * action built before the profile loads still sees later values. It does nothing while either
     * field is null.
     */
    fun updateCompanyProfile(): () -> Unit {
        return {
            if (licenseNumber != null && licenseSourceId != null) {
                _event.value = EditProfileEvent.UpdateCompanyProfile(licenseNumber!!, licenseSourceId!!)
            }
        }
    }
}
