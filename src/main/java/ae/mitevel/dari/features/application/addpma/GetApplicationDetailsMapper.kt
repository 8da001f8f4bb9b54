/*
 * Copies loaded application details onto the controller when the result succeeds and returns the
 * result itself unchanged. applicationDetails is assigned first because every later assignment
 * reads it back from the controller. The PMA type, involved parties, first-party bank, initiator
 * flag and thirty-day flag all follow from it. Loading, error or null input changes nothing, so
 * values from an earlier success remain.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.pma.PMAInvolvedParties
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse

import androidx.arch.core.util.Function

class GetApplicationDetailsMapper(private val controller: AddPMAController) : Function<Any?, Any?> {
    override fun apply(input: Any?): Any? {
        val initData = (input as Result<*>?).also { result ->
            if (result is Result.Success<*>) {
                controller.applicationDetails = result.data as AddPMAApplicationDetailsResponse?
                controller.pmaType = PMAType.getPMAType(controller.applicationDetails?.pmaType)
                // Details without involved parties (every type but the bank's) keep null, as
                // AddPMAViewModelFactory passes them for those types: the parties step submits a
                // person or company second party only with null.
                controller.involvedParties = controller.applicationDetails?.involvedParties?.let { PMAInvolvedParties.getInvolvedType(it) }
                // Only the bank's licence number, owner names, email and phone are carried into
                // the company record; with no bank it is null.
                controller.firstPartyBank = controller.applicationDetails?.bank?.let {
                    CompanyInfo(
                        tradeLicenseNumber = it.tradeLicenseNumber,
                        companyNameEn = it.ownerNameEn,
                        companyNameAr = it.ownerNameAr,
                        companyEmail = it.email,
                        companyPhone = it.phoneNumber
                    )
                }
                // A missing bank or a missing flag counts as not the initiator.
                controller.isBankInitiator = controller.applicationDetails?.bank?.isInitiator ?: false
                controller.isLessThanThirtyDays = controller.applicationDetails?.lessThanThirtyDays
            }
        }
        return initData
    }
}
