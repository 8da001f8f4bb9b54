/*
 * On a successful details load, fills the controller from the response: the raw details, owners, a
 * company record for the bank, the involved-party type and the bank-initiator flag, then returns
 * the input unchanged.
 */
package ae.mitevel.dari.features.application.terminatepma

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import androidx.arch.core.util.Function

class ApplicationDetailsMapper<T>(private val controller: TerminatePossessoryPMAController) : Function<T, T> {

    override fun apply(input: T): T {
        if (input is Result.Success<*>) {
            val details = input.data as AddPMAApplicationDetailsResponse?
            controller.applicationDetails = details
            controller.owners = details?.owners
            // Only the licence number, English and Arabic names, email and phone are set; every
            // other CompanyInfo argument is null.
            controller.firstPartyBank = details?.bank?.let { bank ->
                CompanyInfo(bank.tradeLicenseNumber, null,
                    bank.ownerNameEn, bank.ownerNameAr, null,
                    null, null, null, null,
                    null, null, bank.email, null,
                    bank.phoneNumber)
            }

            controller.involvedParties = PMAInvolvedParties.Companion.getInvolvedType(controller.applicationDetails?.involvedParties)

            // No bank or no flag means false.
            controller.isBankInitiator = controller.applicationDetails?.bank?.isInitiator ?: false
        }

        return input
    }
}
