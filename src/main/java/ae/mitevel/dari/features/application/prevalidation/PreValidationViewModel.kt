/*
 * Collects every validation error from an application check response into one list and picks the
 * screen state from it. The init block runs once per instance. It takes direct errors first, then
 * ownership-change errors, then the other categories in a fixed order, and posts the result to
 * state. The public _event is left unset here, so event stays empty until other code posts to it.
 */
package ae.mitevel.dari.features.application.prevalidation

import ae.mitevel.dari.commons.ui.extensions.getValidationErrorTitle
import ae.mitevel.dari.commons.ui.resources.ResourcesLoader
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.ValidationError
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class PreValidationViewModel(
    @JvmField val applicationType: ApplicationType,
    errorValidations: ApplicationValidationResponse,
    resourcesLoader: ResourcesLoader
) : ViewModel() {

    @JvmField val _event = MutableLiveData<PreValidationEvent>()
    val event: LiveData<PreValidationEvent> get() = _event

    private val _state = MutableLiveData<PreValidationViewState>()
    val state: LiveData<PreValidationViewState> get() = _state

    init {
        val errorList: ArrayList<ValidationError> = arrayListOf()
        errorList.addAll(errorValidations.validationErrors.orEmpty())

        // Only the first ownership-change entry is read. If that entry or its nested error is
        // null, this whole block is skipped.
        errorValidations.pmaOwnershipChanged?.firstOrNull()?.ownershipValidationError?.ownershipChangedError?.let {
            // Each cross-validation becomes an error holding only its failure code, and a null
            // code becomes an empty string.
            val errors: List<ValidationError> = it.validation?.crossValidations?.mapNotNull { error ->
                ValidationError(failureCode = error.failureCode.orEmpty())
            }.orEmpty()
            // Properties whose plot has a VAL081 property validation
            val propertyNumberErrorList: List<String>? = it.properties?.filter { property ->
                it.validation?.propertyValidations.orEmpty()
                    .filterValues { messages -> messages.any { message -> message.failureCode == "VAL081" } }
                    .keys.contains(property.plotId?.toString())
            }?.mapNotNull { it.unitRegNumber }
            // The VAL999 entry is always added when this block runs. It lists the unit numbers of
            // properties whose plot id, as a string, is a key with a VAL081 message, and it is
            // null when properties is null.
            val validationErrorList: ArrayList<ValidationError> = arrayListOf(
                ValidationError(
                    failureCode = "VAL999",
                    blockedUnitNumbers = propertyNumberErrorList
                )
            )
            validationErrorList.addAll(errors)
            // VAL092 is appended before the VAL999 and cross-validation entries are added, so it
            // comes ahead of them in the final list.
            if (it.validation?.propertyValidations?.any { property ->
                    property.value.any { it.failureCode == "VAL092" }
                } == true) {
                errorList.add(ValidationError(failureCode = "VAL092"))
            }
            errorList.addAll(validationErrorList)
        }

        errorList.addAll(errorValidations.userNationality.orEmpty())
        errorList.addAll(errorValidations.companyLicenseActivity.orEmpty())
        errorList.addAll(errorValidations.emiratesIDCheck.orEmpty())
        errorList.addAll(errorValidations.escrowNotRegistered.orEmpty())
        errorList.addAll(errorValidations.leaseOwnerCompanyActivityAllowedValidator.orEmpty())
        errorList.addAll(errorValidations.leaseTenantCompanyAllowedValidator.orEmpty())
        errorList.addAll(errorValidations.employeeBrokerError.orEmpty())

        // NonTechnicalIssue is chosen when at least one code has a title from
        // getValidationErrorTitle. If no code has a title, the list is empty, or the context
        // reference was cleared, TechnicalIssue is posted and the errors are dropped.
        _state.value =
            if (errorList.any {
                    resourcesLoader.contextWeakReference.get()
                        ?.getValidationErrorTitle(it.failureCode) != null
                }) {
                PreValidationViewState.NonTechnicalIssue(applicationType, errorList)
            } else {
                PreValidationViewState.TechnicalIssue
            }
    }

}
