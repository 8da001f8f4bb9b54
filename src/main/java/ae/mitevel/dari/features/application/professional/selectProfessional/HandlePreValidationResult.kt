/*
 * Turns the outcome of a professional-registration pre-validation call into UI state or a
 * navigation effect. Loading sets the fetching flag and Error pushes error state. Success clears
 * the flag and then does one of two things. With no errors it proceeds with the selected type.
 * With errors it picks exactly one validation screen by priority: multi-unit, PMA ownership
 * change, sub-PMAs, the identity/escrow/licence group, profession documents, then a fallback. Each
 * screen is emitted from its own viewModelScope coroutine, so this function returns before the
 * effect is emitted.
 */
package ae.mitevel.dari.features.application.professional.selectProfessional

import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.BrokerEmployeeRegistration
import ae.mitevel.dari.core.local.entity.application.BrokerIndividualRegistration
import ae.mitevel.dari.core.local.entity.application.ProfessionalRegistration
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.PreValidationErrorCode

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

internal suspend fun SelectProfessionalViewModel.handlePreValidationResult(result: Result<ApplicationValidationResponse>) {
    when (result) {
        is Result.Error -> {
            pushResultErrorUIState(result)
        }

        is Result.Success -> {
            // Cleared before branching, so the flag resets both when an error screen follows and
            // when the flow proceeds.
            pushIsFetchingLookUpsUISate(false)
            val serviceResponse = result.data
            if (serviceResponse.hasError()) {
                // Every screen chosen below is tagged with this type, and the branch on it further
                // down compares against this same value.
                val applicationType: ApplicationType = ProfessionalRegistration
                // Each flag is true only when its list is non-null and non-empty, so a missing
                // field and an empty one are treated alike.
                val isEmiratesIdError = !serviceResponse.emiratesIDCheck.isNullOrEmpty()
                val isUserNationalityError = !serviceResponse.userNationality.isNullOrEmpty()
                val isProfessionDocumentsError =
                    !serviceResponse.professionDocuments.isNullOrEmpty()
                val isPmaOwnershipChangedError =
                    !serviceResponse.pmaOwnershipChanged.isNullOrEmpty()
                val isSubPmasError =
                    !serviceResponse.subPMASExist.isNullOrEmpty()
                val isMultiUnitsValidationErrors =
                    !serviceResponse.multiUnitsValidationErrors.isNullOrEmpty()

                val isCompanyLicenseActivityError =
                    !serviceResponse.companyLicenseActivity.isNullOrEmpty()
                val isEscrowNotRegisteredError =
                    !serviceResponse.escrowNotRegistered.isNullOrEmpty()

                // The first true case wins. For example, a response with both subPMASExist and
                // emiratesIDCheck non-empty shows only the sub-PMA screen, and nothing is shown
                // for the identity check.
                when {
                    isMultiUnitsValidationErrors -> {
                        // -1 is passed as the contract id here and in the other branches.
                        viewModelScope.launch {
                            showMultiUnitValidationErrors(
                                -1,
                                applicationType,
                                serviceResponse
                            )
                        }
                    }

                    isPmaOwnershipChangedError -> {
                        // This branch is reached only when pmaOwnershipChanged is non-empty, so
                        // first() has an element; any later entries are not shown.
                        val propertyValidations =
                            serviceResponse.pmaOwnershipChanged!!.first()
                        val crossValidations =
                            propertyValidations.ownershipValidationError?.ownershipChangedError?.validation?.crossValidations
                        // Null when any link in the chain is null, otherwise true if any
                        // property's validations contain a VAL092 failure. Null and true are
                        // handled the same way downstream: both lead to the generic error screen.
                        val propertyServicesHaveActiveAmendment =
                            propertyValidations.ownershipValidationError?.ownershipChangedError?.validation?.propertyValidations?.let { validationsMap ->
                                validationsMap.values.any { arr -> arr.any { it.failureCode == PreValidationErrorCode.VAL092.key } }
                            }
                        viewModelScope.launch {
                            showPmaValidationErrors(
                                crossValidations,
                                propertyServicesHaveActiveAmendment,
                                -1,
                                applicationType,
                                propertyValidations,
                                serviceResponse,
                                -1
                            )
                        }
                    }

                    isSubPmasError -> {
                        viewModelScope.launch {
                            emitSubPmaValidationScreen(serviceResponse)
                        }
                    }

                    // These four independent checks share one generic error screen, ranked below
                    // sub-PMAs and above profession documents.
                    isEmiratesIdError || isUserNationalityError ||
                            isEscrowNotRegisteredError || isCompanyLicenseActivityError -> {
                        viewModelScope.launch {
                            emitValidationErrorScreen(
                                applicationType,
                                serviceResponse,
                                -1,
                                -1
                            )
                        }
                    }

                    isProfessionDocumentsError -> {
                        when (applicationType) {
                            BrokerEmployeeRegistration -> {
                                viewModelScope.launch {
                                    emitBrokerEmployeeRegistration(serviceResponse)
                                }
                            }

                            BrokerIndividualRegistration -> {
                                viewModelScope.launch {
                                    emitBrokerIndividualRegistration(serviceResponse)
                                }
                            }

                            else -> {
                                viewModelScope.launch {
                                    emitValidationErrorScreenAlt(
                                        applicationType,
                                        serviceResponse,
                                        -1,
                                        -1
                                    )
                                }
                            }
                        }
                    }

                    else -> {
                        // Reached when hasError() is true but none of the flags above are set, so
                        // the user still sees an error screen.
                        viewModelScope.launch {
                            emitValidationErrorScreenAlt(
                                applicationType,
                                serviceResponse,
                                -1,
                                -1
                            )
                        }
                    }

                }
            } else {
                // With no selected type nothing happens; the fetching flag has already been
                // cleared above.
                state.value.selectedType?.let { selectedType ->
                    processAction(SelectProfessionalAction.Proceed(profession = selectedType))
                }
            }
        }

        is Result.Loading -> {
            // Set while the request is in flight and cleared by the Success branch.
            pushIsFetchingLookUpsUISate(true)
        }
    }
}
