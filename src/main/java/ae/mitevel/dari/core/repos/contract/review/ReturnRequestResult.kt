/*
 * Sends a return or rejection of a pending application to the backend, choosing the endpoint from
 * the application type, the caller's role flags and the current workflow step. It is an extension
 * on ApplicationReviewRepoImpl and uses that class's remote and drcDataSource members, handing
 * back the Result of the single call it makes without inspecting it. Most branches reuse an
 * approval endpoint with isAccept or its positional equivalent set to false, plus the caller's
 * reject reason, so the accept and return paths share one backend call. Types not matched below
 * fall through to a generic cancelApplication request.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationApproveStatus
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCExpertOpinion
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseAmendment
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
import ae.mitevel.dari.core.local.entity.application.LeaseRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseRenewal
import ae.mitevel.dari.core.local.entity.application.LongLeaseToMusataha
import ae.mitevel.dari.core.local.entity.application.MortgageLand
import ae.mitevel.dari.core.local.entity.application.MortgageModification
import ae.mitevel.dari.core.local.entity.application.MortgageRelease
import ae.mitevel.dari.core.local.entity.application.MortgageUnit
import ae.mitevel.dari.core.local.entity.application.MusatahaRegistration
import ae.mitevel.dari.core.local.entity.application.NationalHousingLoanMortgage
import ae.mitevel.dari.core.local.entity.application.PMAAmendment
import ae.mitevel.dari.core.local.entity.application.PMACancellation
import ae.mitevel.dari.core.local.entity.application.PMARenewal
import ae.mitevel.dari.core.local.entity.application.SellAndPurchase
import ae.mitevel.dari.core.local.entity.application.WaiverMusataha
import ae.mitevel.dari.core.local.entity.applicationmanager.task.ApplicationStep
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.CancelApplicationStatus
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Not every parameter matters for every type: isTerminator is read only for SellAndPurchase,
 * LeaseClosure and the fallback, status only in one LeaseClosure branch, and applicationStep only
 * for lease owners, PMA types, WaiverMusataha and DRCRegistration.
 */
internal suspend fun ApplicationReviewRepoImpl.returnRequestResult(
    applicationType: ApplicationType?,
    isTerminator: Boolean,
    applicationId: Long,
    isOwner: Boolean,
    rejectReason: String,
    applicationStep: ApplicationStep,
    status: CancelApplicationStatus?
): Result<RemoteResponse<String>> {

    // A null applicationType matches none of the listed types and so reaches the final else
    // branch, which cancels or returns through cancelApplication.
    return when (applicationType) {

        SellAndPurchase -> {
            // The terminator check comes first, so a caller with isTerminator true and isOwner
            // true terminates the application instead of sending a seller rejection.
            if (isTerminator)
                remote.terminateApplication(applicationId)
            else if (isOwner)
                // For this type the owner acts as seller; any other non-terminating caller is
                // handled as the buyer.
                remote.sellerApprove(
                    applicationID = applicationId,
                    isAccept = false,
                    rejectReason = rejectReason
                )
            else
                remote.buyerApprove(
                    applicationID = applicationId,
                    isAccept = false,
                    rejectReason = rejectReason
                )
        }


        // Lease cancellation picks its endpoint by role alone; isTerminator and the step are
        // ignored.
        LeaseCancel -> {
            if (isOwner) {
                remote.ownerCancelApprove(
                    applicationID = applicationId,
                    isAccept = false,
                    rejectReason = rejectReason
                )
            } else {
                remote.tenantCancelApprove(
                    applicationID = applicationId,
                    isAccept = false,
                    rejectReason = rejectReason
                )
            }
        }

        LeaseRegistration,
        LeaseRenewal,
        LeaseAmendment -> {

            // Only the owner endpoint receives applicationStep; the tenant rejection is sent
            // without it.
            if (isOwner) {
                remote.ownerApproval(
                    applicationID = applicationId,
                    isAccept = false,
                    rejectReason = rejectReason,
                    applicationStep = applicationStep
                )
            } else {
                remote.tenantApproval(
                    applicationID = applicationId,
                    isAccept = false,
                    rejectReason = rejectReason
                )
            }
        }

        LeaseClosure -> {
            when {

                // Branch order decides the result: an owner who is not terminating rejects the
                // closure, while isOwner true with isTerminator true skips this and reaches the
                // cancelApplication branch below.
                isOwner && isTerminator.not() ->
                    remote.ownerCloseContractApprove(
                        applicationId,
                        false,
                        rejectReason
                    )

                // A null status becomes an empty state through orEmpty, and the reject reason is
                // replaced by an empty string, so the caller's text is not sent on this path.
                isOwner ->
                    remote.cancelApplication(
                        applicationID = applicationId,
                        cancelApplicationState = status?.value.orEmpty(),
                        rejectReason = ""
                    )

                else ->
                    remote.tenantCloseContractApprove(
                        applicationId,
                        false,
                        rejectReason
                    )
            }
        }


        // PMA cancellation is routed purely by step; isOwner and isTerminator have no effect.
        PMACancellation -> {
            when (applicationStep) {
                ApplicationStep.BANK_APPROVAL ->
                    remote.bankApprovalForPMACancellation(
                        applicationID = applicationId,
                        isAccept = false,
                        rejectReason = rejectReason
                    )

                in arrayOf(
                    ApplicationStep.PMA_APPROVAL,
                    ApplicationStep.PMC_SIGNATORY_APPROVAL,
                    ApplicationStep.INVESTOR_APPROVAL
                ) ->
                    remote.pmaCancelApplicationApproval(
                        applicationID = applicationId,
                        isAccept = false,
                        rejectReason = rejectReason
                    )

                else ->
                    remote.ownerCancelApplicationApproval(
                        applicationID = applicationId,
                        isAccept = false,
                        rejectReason = rejectReason
                    )
            }
        }

        // This type always uses the long lease tenant endpoint, whatever the caller's role or
        // step.
        LongLeaseToMusataha ->
            remote.longLeaseTenantApprove(
                applicationID = applicationId,
                isAccept = false,
                rejectReason = rejectReason
            )

        WaiverMusataha -> {
            // Role is ignored here: only BUYER_APPROVAL reaches the buyer endpoint, and every
            // other step, including unexpected ones, is sent as a seller rejection.
            when (applicationStep) {
                ApplicationStep.BUYER_APPROVAL -> {
                    remote.waiverBuyerApprove(
                        applicationID = applicationId,
                        isAccept = false,
                        rejectReason = rejectReason
                    )
                }

                else -> {

                    remote.waiverSellerApprove(
                        applicationID = applicationId,
                        isAccept = false,
                        rejectReason = rejectReason
                    )
                }
            }

        }

        AddPMA,
        PMARenewal,
        PMAAmendment -> {
            when {

                // Owners are split by step: at OWNER_FINAL_APPROVAL, PMA_RETURN or PMA_APPROVAL
                // the final approval endpoint is rejected, and at any other step the owner
                // approval endpoint is used.
                isOwner -> {
                    when (applicationStep) {
                        ApplicationStep.OWNER_FINAL_APPROVAL,
                        ApplicationStep.PMA_RETURN,
                        ApplicationStep.PMA_APPROVAL -> {
                            remote.pmaFinalApproval(
                                applicationID = applicationId,
                                isAccept = false,
                                rejectReason = rejectReason
                            )
                        }

                        else -> {
                            remote.pmaOwnerApproval(
                                applicationID = applicationId,
                                isAccept = false,
                                rejectReason = rejectReason
                            )
                        }

                    }
                }

                else -> when (applicationStep) {

                    ApplicationStep.BANK_APPROVAL ->
                        remote.pmaBankApproval(
                            applicationID = applicationId,
                            isAccept = false,
                            rejectReason = rejectReason
                        )

                    ApplicationStep.FIRST_PARTY_APPROVAL ->
                        remote.firstPartyApproval(
                            applicationID = applicationId,
                            isAccept = false,
                            rejectReason = rejectReason
                        )

                    else ->
                        remote.pmaTenantApproval(
                            applicationID = applicationId,
                            isAccept = false,
                            rejectReason = rejectReason
                        )
                }
            }
        }

        MortgageUnit,
        MortgageLand -> {
            // Unit and land mortgages share endpoints; arguments are positional, in the order
            // application id, accept flag false, then reason.
            if (isOwner)
                remote.mortgageOwnerApproval(
                    applicationId,
                    false,
                    rejectReason

                )
            else
                remote.mortgageBankApproval(
                    applicationId,
                    false,
                    rejectReason
                )
        }

        // National housing loan mortgages use their own owner and bank endpoints but follow the
        // same owner-or-bank split as other mortgages.
        NationalHousingLoanMortgage -> {
            if (isOwner)
                remote.mortgageNhlOwnerApproval(
                    applicationId,
                    false,
                    rejectReason
                )
            else
                remote.mortgageNhlBankApproval(
                    applicationId,
                    false,
                    rejectReason
                )
        }

        // Release follows the same owner-or-bank rule, so a non-owner is always treated as the
        // bank.
        MortgageRelease -> {
            if (isOwner)
                remote.releaseMortgageOwnerApproval(
                    applicationId,
                    false,
                    rejectReason
                )
            else
                remote.releaseMortgageBankApproval(
                    applicationId,
                    false,
                    rejectReason
                )
        }

        // DRC registration has a single endpoint for every role and passes the current step so the
        // backend can tell which stage is returned.
        DRCRegistration -> {
            remote.drcApproval(
                applicationID = applicationId,
                isAccept = false,
                rejectReason = rejectReason,
                applicationStep = applicationStep
            )
        }

        // Expert opinion is the only branch that goes through drcDataSource rather than remote,
        // and its parameters differ: isApproved instead of isAccept, and the reject reason sent as
        // comment.
        DRCExpertOpinion -> {
            drcDataSource.expertOpinionApplicationApproval(
                applicationId = applicationId,
                isApproved = false,
                comment = rejectReason
            )
        }

        // Musataha registration uses dedicated return endpoints that take no accept flag, split
        // only by whether the caller is the owner.
        MusatahaRegistration -> {
            when {
                isOwner -> {
                    remote.musatahaOwnerReturn(
                        applicationID = applicationId,
                        rejectReason = rejectReason
                    )
                }

                else ->
                    remote.musatahaMusatehReturn(
                        applicationID = applicationId,
                        rejectReason
                    )

            }
        }


        // Mortgage modification keeps the same owner-or-bank split and positional argument order
        // as the other mortgage branches.
        MortgageModification -> {
            if (isOwner)
                remote.mortgageModificationOwnerApproval(
                    applicationId,
                    false,
                    rejectReason

                )
            else
                remote.mortgageModificationBankApproval(
                    applicationId,
                    false,
                    rejectReason
                )
        }

        else -> {
            // Fallback for other or null types: a terminator sends the CANCEL state with no
            // reason, while anyone else sends RETURN together with the reject reason.
            if (isTerminator)
                remote.cancelApplication(
                    applicationID = applicationId,
                    cancelApplicationState = ApplicationApproveStatus.CANCEL.key,
                    rejectReason = null
                )
            else
                remote.cancelApplication(
                    applicationID = applicationId,
                    cancelApplicationState = ApplicationApproveStatus.RETURN.key,
                    rejectReason = rejectReason
                )

        }
    }
}
