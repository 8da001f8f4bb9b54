/*
 * Picks the first-party LiveData by the controller's PMA type and ignores the details passed in.
 * For a bank PMA, it reads the local user and finds the selected company that is a bank or PMC. It
 * copies that company's fields into the controller as the current company and records whether the
 * user is a signatory. Any other type gets LiveDataResultSuccess.
 */
package ae.mitevel.dari.features.application.addpma

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.pma.PMAType
import ae.mitevel.dari.core.local.entity.user.isSignatory
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.pma.AddPMAApplicationDetailsResponse
import ae.mitevel.dari.core.utils.LiveDataResultSuccess
import ae.mitevel.dari.core.utils.flowOF
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData

internal class FirstPartiesLiveDataSelector(
    private val controller: AddPMAController
): ((AddPMAApplicationDetailsResponse) -> LiveData<out Any?>?) {

    override fun invoke(details: AddPMAApplicationDetailsResponse): LiveData<*>? =
        when (controller.pmaType) {
            PMAType.BANK -> flowOF {
                val user = controller.userRepo.getUserFromLocal()
                // The first matching company wins. A license source or legal form id that is not a
                // number becomes null.
                controller.currentLoggedInCompany = user?.companies
                    ?.find { it.selected && (it.isBank == true || it.isPMC == true) }
                    ?.let { userCompany ->
                        CompanyInfo(
                            tradeLicenseNumber = userCompany.tradeLicenseNumber,
                            licenseSourceId = userCompany.licenseSourceId?.toLongOrNull(),
                            companyNameEn = userCompany.companyName,
                            companyNameAr = userCompany.companyNameArabic,
                            legalFormId = userCompany.legalFormId?.toLongOrNull(),
                            licenseIssueDate = userCompany.licenseIssueDate,
                            licenseExpiryDate = userCompany.licenseExpiryDate,
                            companyEmail = userCompany.companyEmail,
                            companyPhone = userCompany.mobileNumber,
                            taxRegistrationNumber = userCompany.trn
                        )
                    }
                controller.isUserSignatory = user?.isSignatory == true
                // Gives an error when no selected bank or PMC company exists, though the signatory
                // flag has already been set.
                controller.currentLoggedInCompany?.let { Result.success(it) } ?: Result.error()
            }.asLiveData()
            else -> {
                LiveDataResultSuccess
            }
        }
}
