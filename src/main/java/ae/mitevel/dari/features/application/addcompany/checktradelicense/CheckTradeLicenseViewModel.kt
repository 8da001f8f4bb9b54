/*
 * Runs a screen that checks a trade license before a company is added. Callers send actions into a
 * shared flow, and collectors started in init handle each action type. Those collectors update one
 * immutable view state and emit one-off effects such as dismiss, hide keyboard or navigation. The
 * chosen license source and number are kept in fields, so ValidateCompany and Proceed use whatever
 * values arrived last. At startup the class also loads the license source lookup and the prefix
 * list into the state.
 */
package ae.mitevel.dari.features.application.addcompany.checktradelicense

import ae.mitevel.dari.core.local.entity.company.LicenseNumberPrefix
import ae.mitevel.dari.core.local.entity.company.ValidateCompanyInfo
import ae.mitevel.dari.core.local.entity.lookup.TradeLicenseSource
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.repos.CompanyRepo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CheckTradeLicenseViewModel (
    private val companyRepo: CompanyRepo,
) : ViewModel() {
    private val _uiStateFlow: MutableStateFlow<CheckTradLicenseViewState> = MutableStateFlow(
        CheckTradLicenseViewState()
    )
    val uiStateFlow: StateFlow<CheckTradLicenseViewState> = _uiStateFlow.asStateFlow()

    private val _effect: MutableSharedFlow<CheckTradeLicenseEffect> = MutableSharedFlow()
    val effect:SharedFlow<CheckTradeLicenseEffect> = _effect

    /**
     * -1 means no source has been chosen yet, and validateData tests against -1L.
     */
    private var licenseSourceId:Long = -1
    /**
     * Assigning this directly skips validateData, so canValidate only follows numbers that arrive
     * through LicenseNumberUpdated.
     */
    var licenseNumber:String = ""
    /**
     * This flow has no replay, so an action only reaches the collectors that are already
     * subscribed.
     */
    private val actionFlow = MutableSharedFlow<CheckTradeLicenseAction>()
    /**
     * Each action gets its own coroutine, so the caller never suspends. The trailing Unit gives
     * the lambda the type (CheckTradeLicenseAction) -> Unit.
     */
    val processAction = { action:CheckTradeLicenseAction ->
        viewModelScope.launch { actionFlow.emit(action) }
        Unit
    }

    init {

        // distinctUntilChanged drops an action equal to the one just before it, so picking the
        // same source twice runs the handler once.
        actionFlow.filterIsInstance<CheckTradeLicenseAction.SelectLicenseSource>().distinctUntilChanged().onEach {
            licenseSourceId = it.licenseSourceId
            _uiStateFlow.update { before-> before.copy(selectedLicenseSourceId = it.licenseSourceId ) }
            // This also resets isCompanyExists, so an earlier check result does not stay shown
            // after the input changes.
            validateData()
        }.launchIn(viewModelScope)
        actionFlow.filterIsInstance<CheckTradeLicenseAction.LicenseNumberUpdated>().distinctUntilChanged().onEach {
            licenseNumber = it.licenseNumber
            validateData()
        }.launchIn(viewModelScope)

        actionFlow.filterIsInstance<CheckTradeLicenseAction.Discard>().onEach {
            _effect.emit(CheckTradeLicenseEffect.Dismiss)
        }.launchIn(viewModelScope)

        // An error clears companyInfo and stores the error. A success is read as
        // ApplicationValidationResponse: if it has errors the error screen opens, otherwise the
        // add-company flow starts with the current number and source.
        actionFlow.filterIsInstance<CheckTradeLicenseAction.Proceed>().onEach {
            _uiStateFlow.update { before-> before.copy(isValidating = true, error = null ) }
            //execute the preValidate API here
            val performValidation = companyRepo.preValidateAddCompany(licenseSourceId, licenseNumber)
            if(performValidation is Result.Error){
                _uiStateFlow.update { before-> before.copy(isValidating = false, companyInfo = null, error = performValidation ) }
            }else if(performValidation == Result.Loading){
                _uiStateFlow.update { before-> before.copy(isValidating = true, error = null ) }
            }else if(performValidation is Result.Success<*>){
                _uiStateFlow.update { before-> before.copy(isValidating = false ) }
                val result = performValidation.data as ApplicationValidationResponse
                if(result.hasError()){
                    _effect.emit(CheckTradeLicenseEffect.OpenValidationErrorScreen(performValidation.data))
                }else{
                    _effect.emit(CheckTradeLicenseEffect.StartAddCompanyFlow(licenseNumber, licenseSourceId))
                }
            }
        }.launchIn(viewModelScope)

        // On success this fills companyInfo plus the user-exists and company-exists flags from
        // ValidateCompanyInfo. On error it clears companyInfo.
        actionFlow.filterIsInstance<CheckTradeLicenseAction.ValidateCompany>().onEach {
            _uiStateFlow.update { before-> before.copy(isGettingCompanyInfo = true, error = null ) }
            val validateCompanyResult = companyRepo.checkTradeLicenseValidity(licenseSourceId, licenseNumber)
            if(validateCompanyResult is Result.Error){
                _uiStateFlow.update { before-> before.copy(isGettingCompanyInfo = false, companyInfo = null, error = validateCompanyResult ) }
            }else if(validateCompanyResult == Result.Loading){
                _uiStateFlow.update { before-> before.copy(isGettingCompanyInfo = true, error = null ) }
            }else if(validateCompanyResult is Result.Success<*>){
                val result = validateCompanyResult.data as ValidateCompanyInfo
                    _uiStateFlow.update { before-> before.copy(
                        isGettingCompanyInfo = false,
                        companyInfo = result.companyInfo,
                        isUserExists = result.companyUserExists,
                        isCompanyExists = result.companyExists) }
            }
        }.launchIn(viewModelScope)

        // Only Success and Error change the state. A lookup error goes into the same error field
        // that the validation calls use.
        companyRepo.listTradeLicenseSourceLookUp().onEach {
            if(it is Result.Success<*>) {
                _uiStateFlow.update { before ->
                    before.copy(
                        tradeLicenseSourceLookUp = it.data as List<TradeLicenseSource>
                    )
                }
            }
            else if(it is Result.Error){
                _uiStateFlow.update { before-> before.copy(error = it ) }
            }else if(it == Result.Loading){
                Unit
            }
        }.launchIn(viewModelScope)
        // The state holds the enum's value strings in declaration order.
        val array = LicenseNumberPrefix.values().toMutableList().map { it.value }
        _uiStateFlow.update { before-> before.copy(licenseNumberPrefix = array) }
    }

    private fun validateData(){
        // For example, source 3 with number "" gives false, source 3 with "123" gives true, and
        // source -1 with "123" gives false.
        _uiStateFlow.update { it.copy(canValidate = licenseSourceId != -1L && licenseNumber.isNotEmpty(), isCompanyExists = null) }
    }

    /**
     * Calling checkValidity() only builds the lambda. Hiding the keyboard and the ValidateCompany
     * action happen only when the returned lambda is invoked.
     */
    fun checkValidity(): () -> Unit = {
        viewModelScope.launch {
            _effect.emit(CheckTradeLicenseEffect.HideKeyboard)
        }
        processAction(CheckTradeLicenseAction.ValidateCompany)

    }

    fun dismiss(){
        processAction(CheckTradeLicenseAction.Discard)
    }

    fun startAddCompanyFlow(){
        processAction(CheckTradeLicenseAction.Proceed)
    }

    companion object

}
