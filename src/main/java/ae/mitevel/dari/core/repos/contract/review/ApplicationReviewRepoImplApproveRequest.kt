/*
 * Picks which remote approval endpoint to call when the current user approves an application, and
 * returns that call's result. The choice depends on the application type, then on whether the user
 * is the owner, and for some types on the current workflow step. Most branches send an accept flag
 * of true and no reject reason. Types not listed fall back to the generic owner or tenant
 * approval.
 */
package ae.mitevel.dari.core.repos.contract.review

import ae.mitevel.dari.core.local.entity.application.AddEmployee
import ae.mitevel.dari.core.local.entity.application.AddPMA
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.DRCRegistration
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseClosure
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
import ae.mitevel.dari.core.remote.response.RemoteResponse

/**
 * Each ApplicationType leads to exactly one remote call, because the final else catches every
 * unlisted type. isOwner is ignored for LongLeaseToMusataha, WaiverMusataha, PMACancellation,
 * DRCRegistration and AddEmployee.
 */
internal suspend fun ApplicationReviewRepoImpl.approveRequestResult(
    applicationType: ApplicationType,
    isOwner: Boolean,
    applicationID: Long,
    applicationStep: ApplicationStep
): Result<RemoteResponse<String>> = when (applicationType) {

    // The owner approves as the seller, and anyone else approves as the buyer.
    SellAndPurchase -> {
        if (isOwner) {
            remote.sellerApprove(applicationID, true, null)
        } else {
            remote.buyerApprove(applicationID, true, null)
        }
    }

    LeaseCancel -> {
        if (isOwner) {
            remote.ownerCancelApprove(applicationID, true, null)
        } else {
            remote.tenantCancelApprove(applicationID, true, null)
        }
    }

    // The three PMA types share one flow. For example, an owner at PMA_RETURN gets final approval,
    // while an owner at BANK_APPROVAL gets owner approval.
    AddPMA,
    PMARenewal,
    PMAAmendment -> {
        when (isOwner) {
            true -> {
                if (applicationStep in arrayOf(
                        ApplicationStep.OWNER_FINAL_APPROVAL,
                        ApplicationStep.PMA_RETURN,
                        ApplicationStep.PMA_APPROVAL
                    )
                )
                    remote.pmaFinalApproval(applicationID, true, null)
                else remote.pmaOwnerApproval(applicationID, true, null)

            }

            // For a non-owner, the step picks the role: bank, first party, or tenant for any other
            // step.
            false -> {
                when (applicationStep) {
                    ApplicationStep.BANK_APPROVAL -> remote.pmaBankApproval(
                        applicationID,
                        true,
                        null
                    )

                    ApplicationStep.FIRST_PARTY_APPROVAL -> remote.firstPartyApproval(
                        applicationID,
                        true,
                        null
                    )

                    else -> remote.pmaTenantApproval(applicationID, true, null)
                }
            }

        }

    }

    LeaseClosure -> {
        if (isOwner) {
            remote.ownerCloseContractApprove(applicationID, true, null)
        } else {
            remote.tenantCloseContractApprove(applicationID, true, null)
        }
    }

    // This branch routes on the step alone. BANK_APPROVAL is checked first, and any step outside
    // the four named ones goes to owner cancellation.
    PMACancellation -> {
        when (applicationStep) {
            ApplicationStep.BANK_APPROVAL -> {
                remote.bankApprovalForPMACancellation(applicationID, true, null)
            }

            in arrayOf(
                ApplicationStep.PMA_APPROVAL,
                ApplicationStep.PMC_SIGNATORY_APPROVAL,
                ApplicationStep.INVESTOR_APPROVAL
            ) -> remote.pmaCancelApplicationApproval(applicationID, true, null)

            else -> {
                remote.ownerCancelApplicationApproval(applicationID, true, null)
            }
        }
    }

    // The tenant endpoint is the only one called here, whatever isOwner or the step is.
    LongLeaseToMusataha -> {
        remote.longLeaseTenantApprove(applicationID, true, null)
    }

    WaiverMusataha -> {
        // Only BUYER_APPROVAL picks the buyer endpoint, and every other step goes to the seller
        // endpoint.
        if (applicationStep == ApplicationStep.BUYER_APPROVAL) {
            remote.waiverBuyerApprove(applicationID, true, null)
        } else {
            remote.waiverSellerApprove(applicationID, true, null)
        }
    }

    // Unit and land mortgages share one endpoint pair, and a non-owner is treated as the bank.
    MortgageUnit, MortgageLand -> {
        if(isOwner)
            remote.mortgageOwnerApproval(applicationID, true, null)
        else
            remote.mortgageBankApproval(applicationID, true, null)
    }

    NationalHousingLoanMortgage -> {
        if(isOwner)
            remote.mortgageNhlOwnerApproval(applicationID, true, null)
        else
            remote.mortgageNhlBankApproval(applicationID, true, null)
    }

    MortgageRelease -> {
        if(isOwner)
            remote.releaseMortgageOwnerApproval(applicationID, true, null)
        else
            remote.releaseMortgageBankApproval(applicationID, true, null)
    }

    DRCRegistration -> {
        // At RESUBMIT_DROPPED_CASE, the result of the resubmit call is adapted to the
        // RemoteResponse<String> type. Errors and Loading pass through unchanged.
        if (applicationStep == ApplicationStep.RESUBMIT_DROPPED_CASE) {
            // A successful resubmit is reported as an empty approval response
            when(val result =  remote.drcResubmit(
                applicationID,
            )){
                is Result.Success -> Result.success(RemoteResponse(""))
                is Result.Error -> result
                Result.Loading -> Result.Loading
            }
        } else  {
            // Every other DRC step is sent to the approval endpoint together with the step, unlike
            // most branches here.
            remote.drcApproval(
                applicationID = applicationID,
                isAccept = true,
                rejectReason = null,
                applicationStep = applicationStep
            )
        }
    }

    // These endpoints take only the ID, so no accept flag or reason is sent.
    MusatahaRegistration -> {
        if(isOwner)
            remote.musatahaOwnerApproval(
                applicationID
            )
        else
            remote.musatahaMusatehApproval(applicationID)
    }

    AddEmployee ->
        remote.companyAdminApproval(
            applicationID
        )

    MortgageModification ->{
        if (isOwner)
            remote.mortgageModificationOwnerApproval(applicationID, true, null)
        else
            remote.mortgageModificationBankApproval(applicationID, true, null)
    }

    else ->
        if (isOwner)
            // Only the owner call in this fallback receives the step.
            remote.ownerApproval(applicationID, true, null, applicationStep = applicationStep)
        else
            remote.tenantApproval(applicationID, true, null)
}
