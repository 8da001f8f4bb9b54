package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.ConfirmationTaskParams
import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import retrofit2.Response

/**
 * Each method wraps one ApplicationReviewServices call in getResult from BaseDataSource. The moshi
 * and tokenExpirationFlow arguments are used only by the base class.
 */
class ApplicationReviewDataSource (
    internal val apiServices: ApplicationReviewServices,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
): BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * isCatalog is nullable and is passed through unchanged.
     */
    suspend fun getCertificateApplicationDetails(
        applicationID:Long,
        isCatalog:Boolean?,

    ) = getResult { apiServices.getCertificateApplicationDetails(applicationID, isCatalog) }


    suspend fun getApplicationHistory(
        applicationID:Long,
    ) = getResult { apiServices.getApplicationHistory(applicationID) }

    suspend fun tenantApproval(
    applicationID: Long,
    isAccept: Boolean,
    rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            // Every contract approval builds the same three-field ContractApproval body; only the
            // endpoint changes. A change to ContractApproval affects every one of these calls.
            apiServices.tenantApproval(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun cancelApplication(
        applicationID: Long,
        cancelApplicationState: String?,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            // cancelApplicationState is sent as the status field. Both it and rejectReason may be
            // null.
            apiServices.cancelApplication(
                applicationID = applicationID,
                status = cancelApplicationState,
                rejectReason = rejectReason
            )
        }

    suspend fun sellerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.sellerApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun buyerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.buyerApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun tenantCancelApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.tenantCancelApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun ownerCancelApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.ownerCancelApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }


    /**
     * The defaults let a caller approve with only the ID. isAccept is true and rejectReason is
     * null unless given.
     */
    suspend fun companyAdminApproval(
        applicationID: Long,
        isAccept: Boolean = true,
        rejectReason: String? = null,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.companyAdminApproval(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun longLeaseTenantApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.longLeaseTenantApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun bankApprovalForPMACancellation(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            // The service method is named banApprovePmaCancellation, which is not the name of this
            // wrapper. Search for that name when tracing this call.
            apiServices.banApprovePmaCancellation(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun waiverSellerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.waiverSellerApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun waiverBuyerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.waiverBuyerApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun pmaFinalApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
        ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.pmaFinalApproval(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun pmaOwnerApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.pmaOwnerApproval(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun pmaBankApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.pmaBankApproval(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun pmaTenantApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.pmaTenantApproval(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    /**
     * The endpoint is chosen by applicationType. ADD_DEFERRED_LR and LR_DEFERRED_TO_IL each have
     * their own endpoint. A null type, or any other type, gets the lease registration review.
     */
    suspend fun getLeaseRegistrationApplicationReview(applicationID:Long, applicationType : ApplicationType?) = getResult {
        when (applicationType) {
            ApplicationType.ADD_DEFERRED_LR -> apiServices.getAddDeferredApplicationDetails(applicationID)
            // These two types reach the same endpoint as the else branch, so this branch only
            // names them and changes no routing.
            ApplicationType.REG_NEW_LEASE, ApplicationType.LEASE_NOTARIZATION_RENEWAL -> apiServices.getLeaseRegistrationApplicationReview(applicationID)
            // LR_DEFERRED_TO_IL uses the IL variant of the deferred details endpoint. It does not
            // use the one for ADD_DEFERRED_LR.
            ApplicationType.LR_DEFERRED_TO_IL -> apiServices.getAddDeferredApplicationDetailsIL(applicationID)
            else -> apiServices.getLeaseRegistrationApplicationReview(applicationID)
        }
    }

    suspend fun terminateApplication(
        applicationID: Long,
    ): Response<RemoteResponse<String>> =
        getResult {
            // Termination sends only the ID. No reason or accept flag can be given here.
            apiServices.terminateApplication(
                applicationID = applicationID,
            )
        }

    suspend fun tenantCloseContractApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.tenantCloseContractApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun ownerCloseContractApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Response<RemoteResponse<String>> =
        getResult {
            apiServices.ownerCloseContractApprove(
                ContractApproval(
                    applicationID = applicationID,
                    isAccept = isAccept,
                    rejectReason = rejectReason
                )
            )
        }

    suspend fun musatahaOwnerApproval(applicationID: Long): Response<RemoteResponse<String>> =
        getResult {
            // Musataha approvals send only the ID. Neither an accept flag nor a reason is passed.
            apiServices.musatahaOwnerApproval(applicationID)
        }

    suspend fun musatahaMusatehApproval(applicationID: Long): Response<RemoteResponse<String>> =
        getResult {
            apiServices.musatahaMusatehApproval(applicationID)
        }

    suspend fun musatahaOwnerReturn(applicationID: Long, rejectReason: String?): Response<RemoteResponse<String>> =
        getResult {
            // A return sends its reason in ConfirmationTaskParams, not ContractApproval. There is
            // no isAccept flag, so the choice is made by the endpoint itself.
            apiServices.musatahaOwnerReturn(applicationID, ConfirmationTaskParams(rejectReason = rejectReason))
        }

    suspend fun musatahaMusatehReturn(applicationID: Long, rejectReason: String?): Response<RemoteResponse<String>> =
        getResult {
            apiServices.musatahaMusatehReturn(applicationID, ConfirmationTaskParams(rejectReason = rejectReason))
        }

    /********************Courts functions********************/
    suspend fun drcApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?, applicationStep: ApplicationStep?) = getResult {
        // A null applicationStep is sent as a null value. The service takes the step before
        // rejectReason, which is a different order from this method's parameters.
        apiServices.drcApproval(applicationID, isAccept, applicationStep?.value, rejectReason)
    }

    suspend fun ownerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?, applicationStep: ApplicationStep?) = getResult {
        // The argument order is the same as drcApproval: the step value comes before rejectReason.
        apiServices.ownerApproval(applicationID, isAccept, applicationStep?.value, rejectReason)
    }

    suspend fun ownerCancelApplicationApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.ownerCancelApplicationApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun pmaCancelApplicationApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.pmaCancelApplicationApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun firstPartyApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        // Unlike the ContractApproval calls, the three values are passed to the service as
        // separate arguments.
        apiServices.firstPartyApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun terminatePMAApplication(applicationID: Long, rejectReason: String?) = getResult {
        // The second argument is always false here. This method has no isAccept parameter, so
        // callers cannot send any other value.
        apiServices.terminatePMAApplication(applicationID, false, rejectReason)
    }

    suspend fun mortgageNhlOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        // This mortgage call, and those below it, pass the ID, flag and reason as separate
        // arguments in that order.
        apiServices.mortgageNhlOwnerApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun mortgageNhlBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageNhlBankApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun mortgageOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageOwnerApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun mortgageBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageBankApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun mortgageModificationOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageModificationOwnerApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun mortgageModificationBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageModificationBankApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun releaseMortgageOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.releaseMortgageOwnerApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun releaseMortgageBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.releaseMortgageBankApproval(applicationID, isAccept, rejectReason)
    }

    suspend fun getPmaApplicationDetails(applicationID: Long) = getResult {
        apiServices.getPmaApplicationDetails(applicationID)
    }

    suspend fun drcResubmit(applicationID: Long,) = getResult {
        apiServices.drcResubmit(applicationID)
    }

    /****************************Lease contract cancellation.******/
    suspend fun cancelContract(applicationID :Long,  date: String?) : Response<RemoteResponse<Any?>> = getResult {
        // The date is passed through unchanged as cancellationDate, and the signature allows null.
        // The result type is Any? because this endpoint has no String payload.
        apiServices.cancelLeaseContract(applicationID = applicationID,  cancellationDate = date)
    }

    /***********************certificate*************/
    suspend fun initCertificate(applicationType: ApplicationType?, entityID: Long?) =
        getResult { apiServices.initCertificate(entityID, applicationType?.value ?: return@getResult Response.success(null)) }


    suspend fun terminateContractByCourt(applicationID : Long, terminationJustification: String?) =
        getResult {
            // The justification is passed through as given, and null is allowed by the signature.
            apiServices.terminateContractByCourt(
                applicationID = applicationID,
                terminationJustification = terminationJustification,
            )
        }

    suspend fun initCloseContract(applicationID: Long, isCloseContract: Boolean)  =
        getResult {
            // isCloseContract is sent as isCloseContractRequest. The same call serves both values
            // of the flag.
            apiServices.initCloseContract(
                applicationID = applicationID,
                isCloseContractRequest = isCloseContract
            )
        }

    suspend fun submitTerminatePOAApplication(applicationID : Long) =
        getResult {
            apiServices.submitTerminatePOAApplication(
                applicationID = applicationID,
            )
        }
}
