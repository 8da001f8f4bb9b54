/*
 * Wraps the review and approval endpoints of ApplicationReviewServices in suspend functions, each
 * running one Retrofit call inside getResult from BaseDataSource and returning that wrapped
 * result. Most approval methods build the same ContractApproval body from an application id, an
 * accept flag and an optional rejection reason, so the caller's decision reaches the server
 * unchanged. Return actions use ContractReturn, court approvals use DisputeApproval, and a few
 * calls send bare ids or dates as separate arguments. Some methods hand off to helpers that pick
 * an endpoint from an application type or step. Moshi and the token-expiration flow are only
 * passed on to the base class.
 */
package ae.mitevel.dari.core.remote.datasource

import ae.mitevel.dari.core.local.entity.SingleEvent
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.request.contract.ContractApproval
import ae.mitevel.dari.core.remote.request.contract.ContractReturn
import ae.mitevel.dari.core.remote.request.drc.DisputeApproval
import ae.mitevel.dari.core.local.entity.application.Unknown
import ae.mitevel.dari.core.remote.response.RemoteResponse
import ae.mitevel.dari.core.remote.service.ApplicationReviewServices
import com.squareup.moshi.Moshi
import kotlinx.coroutines.flow.MutableStateFlow
import ae.mitevel.dari.core.remote.Result
import retrofit2.Response

/**
 * Only apiServices is kept as a property. moshi and tokenExpirationFlow are plain constructor
 * parameters used by the BaseDataSource constructor, so the base class gets the exact flow
 * instance the caller supplies.
 */
class ApplicationReviewDataSource (
    internal val apiServices: ApplicationReviewServices,
    moshi: Moshi,
    tokenExpirationFlow: MutableStateFlow<SingleEvent<Long>>,
): BaseDataSource(moshi, tokenExpirationFlow) {

    /**
     * isCatalog is nullable and is forwarded as given. No return type is written, so the result
     * type is inferred from what the service method declares.
     */
    suspend fun getCertificateApplicationDetails(
        applicationID:Long,
        isCatalog:Boolean?,

    ) = getResult { apiServices.getCertificateApplicationDetails(applicationID, isCatalog) }


    suspend fun getApplicationHistory(
        applicationID:Long,
    ) = getResult { apiServices.getApplicationHistory(applicationID) }

    /**
     * Example: tenantApproval(42, false, "late payment") sends ContractApproval(applicationId =
     * 42, approved = false, rejectionReason = "late payment"). An acceptance would normally pass a
     * null reason, but nothing here checks that the reason matches the flag.
     */
    suspend fun tenantApproval(
    applicationID: Long,
    isAccept: Boolean,
    rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.tenantApproval(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    /**
     * Unlike the approval calls, the id, status and reason go to the service as separate named
     * arguments rather than as one body object. Both status and reason may be null and are passed
     * on without checks.
     */
    suspend fun cancelApplication(
        applicationID: Long,
        cancelApplicationState: String?,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.cancelApplication(
                applicationId = applicationID,
                status = cancelApplicationState,
                reason = rejectReason
            )
        }

    /**
     * sellerApprove and buyerApprove build identical bodies. The party whose decision is recorded
     * is set only by the endpoint that gets called.
     */
    suspend fun sellerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.sellerApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun buyerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.buyerApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun tenantCancelApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            // The tenant's cancellation approval is the service's buyerCancelApprove endpoint.
            apiServices.buyerCancelApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    /**
     * This is the owner side of a cancellation, and tenantCancelApprove above is the tenant side.
     * The two share the ContractApproval body and differ only in the endpoint.
     */
    suspend fun ownerCancelApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.ownerCancelApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }


    /**
     * The defaults make companyAdminApproval(7) an approval of application 7 with no reason. A
     * rejection must pass isAccept = false explicitly.
     */
    suspend fun companyAdminApproval(
        applicationID: Long,
        isAccept: Boolean = true,
        rejectReason: String? = null,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.companyAdminApproval(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun longLeaseTenantApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.longLeaseTenantApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    /**
     * The call goes to the service's banApprovePmaCancellation method with the same
     * ContractApproval body as the other approvals.
     */
    suspend fun bankApprovalForPMACancellation(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.banApprovePmaCancellation(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun waiverSellerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.waiverSellerApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun waiverBuyerApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.waiverBuyerApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    /**
     * The PMA final, owner, bank and tenant approvals below differ only in the endpoint they call.
     * Choosing the right one for the current stage is left to the caller.
     */
    suspend fun pmaFinalApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
        ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.pmaFinalApproval(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun pmaOwnerApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.pmaOwnerApproval(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun pmaBankApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.pmaBankApproval(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun pmaTenantApproval(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.pmaTenantApproval(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    /**
     * The endpoint is chosen by applicationType: a sale has its own review, and a null type, or
     * any other type, gets the lease registration review.
     */
    suspend fun getLeaseRegistrationApplicationReview(applicationID:Long, applicationType : ApplicationType?) = getResult {
        // A null type is replaced by Unknown before the helper runs, so the helper always receives
        // a non-null type. Note that the helper takes the type first and the id second, which is
        // the reverse of this method's parameters.
        getLeaseRegistrationApplicationReviewCall(applicationType ?: Unknown, applicationID)
    }

    /**
     * Only the id is sent. There is no accept flag and no reason, so a termination cannot carry an
     * explanation.
     */
    suspend fun terminateApplication(
        applicationID: Long,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.terminateApplication(
                applicationID,
            )
        }

    /**
     * The close-contract approvals for tenant and owner use the usual ContractApproval body. Each
     * party's decision goes to its own endpoint.
     */
    suspend fun tenantCloseContractApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.tenantCloseContractApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    suspend fun ownerCloseContractApprove(
        applicationID: Long,
        isAccept: Boolean,
        rejectReason: String?,
    ): Result<RemoteResponse<String>> =
        getResult {
            apiServices.ownerCloseContractApprove(
                ContractApproval(
                    applicationId = applicationID,
                    approved = isAccept,
                    rejectionReason = rejectReason
                )
            )
        }

    /**
     * Only the id is given to ContractApproval here, so the approved and rejectionReason fields
     * take whatever the constructor supplies for them. This caller cannot send a rejection.
     */
    suspend fun musatahaOwnerApproval(applicationID: Long): Result<RemoteResponse<String>> =
        getResult {
            apiServices.musatahaOwnerApproval(ContractApproval(applicationID))
        }

    suspend fun musatahaMusatehApproval(applicationID: Long): Result<RemoteResponse<String>> =
        getResult {
            apiServices.musatahaMusatehApproval(ContractApproval(applicationID))
        }

    suspend fun musatahaOwnerReturn(applicationID: Long, rejectReason: String?): Result<RemoteResponse<String>> =
        getResult {
            // A return sends its reason in ContractReturn, not ContractApproval. There is
            // no isAccept flag, so the choice is made by the endpoint itself.
            apiServices.musatahaOwnerReturn(ContractReturn(applicationID, rejectReason))
        }

    /**
     * This mirrors musatahaOwnerReturn for the other party. The reason may be null and is
     * forwarded unchanged.
     */
    suspend fun musatahaMusatehReturn(applicationID: Long, rejectReason: String?): Result<RemoteResponse<String>> =
        getResult {
            apiServices.musatahaMusatehReturn(ContractReturn(applicationID, rejectReason))
        }

    /********************Courts functions********************/
    suspend fun drcApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?, applicationStep: ApplicationStep?) = getResult {
        // A null applicationStep is sent as a null value.
        apiServices.drcApproval(DisputeApproval(applicationID, isAccept, rejectReason, applicationStep?.value))
    }

    /**
     * The inner ownerApproval call takes apiServices as its first argument, so overload resolution
     * sends it to a different function and this method does not recurse into itself.
     */
    suspend fun ownerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?, applicationStep: ApplicationStep?) = getResult {
        // The step chooses between the final-approve and approve endpoints.
        ownerApproval(apiServices, applicationStep, applicationID, isAccept, rejectReason)
    }

    /**
     * Arguments are passed by position in the order applicationId, approved, rejectionReason,
     * which matches the named calls above. Swapping isAccept and rejectReason would fail to
     * compile because their types differ.
     */
    suspend fun ownerCancelApplicationApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.ownerCancelApplicationApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun pmaCancelApplicationApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.pmaCancelApplicationApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun firstPartyApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.firstPartyApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    /**
     * The date is a non-null String and is sent as its own argument with no parsing or format
     * check. Any format rules are enforced by the server, not here.
     */
    suspend fun terminatePMAApplication(applicationID: Long, date: String) = getResult {
        apiServices.terminatePMAApplication(applicationID, date)
    }

    /**
     * The data-source names spell Nhl, while the service methods spell NHL. Each data-source
     * method still maps to exactly one service method.
     */
    suspend fun mortgageNhlOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageNHLOwnerApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun mortgageNhlBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageNHLBankApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    /**
     * The mortgage, mortgage-modification and release-mortgage approvals each come in an owner and
     * a bank variant. All of them build the same three-field body.
     */
    suspend fun mortgageOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageOwnerApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun mortgageBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageBankApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun mortgageModificationOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageModificationOwnerApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun mortgageModificationBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.mortgageModificationBankApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun releaseMortgageOwnerApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.releaseMortgageOwnerApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    suspend fun releaseMortgageBankApproval(applicationID: Long, isAccept: Boolean, rejectReason: String?) = getResult {
        apiServices.releaseMortgageBankApproval(ContractApproval(applicationID, isAccept, rejectReason))
    }

    /**
     * This is a plain fetch by id. The response type comes from the service method, as with
     * getCertificateApplicationDetails.
     */
    suspend fun getPmaApplicationDetails(applicationID: Long) = getResult {
        apiServices.getPmaApplicationDetails(applicationID)
    }

    /**
     * Only the id is sent; the trailing comma in the parameter list has no effect.
     */
    suspend fun drcResubmit(applicationID: Long,) = getResult {
        apiServices.drcResubmit(applicationID)
    }

    /****************************Lease contract cancellation.******/
    suspend fun cancelContract(applicationID :Long,  date: String?) : Result<RemoteResponse<Any>> = getResult {
        // The date is passed through unchanged, and the signature allows null.
        // The result type is Any because this endpoint has no String payload.
        apiServices.cancelLeaseContract(applicationID, date)
    }

    /***********************certificate*************/
    suspend fun initCertificate(applicationType: ApplicationType?, entityID: Long?) =
        getResult {
            // Without a type no request is sent, and the empty body becomes an error result.
            if (applicationType == null) Response.success(null) else initCertificateCall(applicationType, entityID)
        }


    /**
     * The helper object is built with this data source, the id and the date, and is then invoked
     * at once through its invoke operator. Because this happens inside getResult, its response
     * goes through the same wrapping as the direct service calls.
     */
    suspend fun terminateContractByCourt(applicationID : Long, dateOfTerminate: String) =
        getResult {
            ApplicationReviewDataSourceTerminateContractByCourt(this, applicationID, dateOfTerminate)()
        }

    suspend fun initCloseContract(applicationID: Long, isCloseContract: Boolean)  =
        getResult {
            // isCloseContract is sent as secondPartyApprovalRequired. The same call serves both
            // values of the flag.
            initCloseContractCall(applicationID, isCloseContract)
        }

    /**
     * Only the id is sent, with no body, flag or reason. The result type is inferred from the
     * service method.
     */
    suspend fun submitTerminatePOAApplication(applicationID : Long) =
        getResult {
            apiServices.submitTerminatePOAApplication(
                applicationID,
            )
        }
}
