/*
 * Builds a CompanyDetailDTO from the company's trade license number and Arabic and English names,
 * stores it on the controller and has the controller fill the form with it and otherFields.
 */
package ae.mitevel.dari.features.application.addemployee

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.request.CompanyDetailDTO

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

internal class CompanyFieldDataMapper(private val controller: AddEmployeeController, private val otherFields: List<Any>) : (CompanyInfo) -> LiveData<Result<List<String>>> {
    override fun invoke(companyInfo: CompanyInfo): LiveData<Result<List<String>>> {
        val companyDetail = CompanyDetailDTO(
            companyInfo.tradeLicenseNumber,
            companyInfo.companyNameAr,
            companyInfo.companyNameEn
        )
        controller.companyDetailDTO = companyDetail
        controller.fillCompanyDetails(companyDetail, otherFields)

        // The LiveData already holds its value, so observers receive it at once; the field keys
        // are fixed and do not depend on companyInfo.
        return MutableLiveData<Result<List<String>>>(
            Result.success(
                listOf(
                    "TRADE_LICENCE",
                    "COMPANY_NAME",
                    "EMAIL",
                    "PHONE_NUMBER",
                    "USER_ROLE",
                    "PANEL_ADD_EMPLOYEE"
                )
            )
        )
    }
}
