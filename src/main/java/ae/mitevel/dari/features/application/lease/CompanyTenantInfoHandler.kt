/*
 * Applies fetched company tenant data to the lease form. It records the company on the shared
 * controller, copies name, email and phone into matching editable fields, and sets occupant
 * mandatoriness from the company's business flags. It then returns a fixed list of keys. Because
 * it reads the controller's stepGroups and propertiesDetails, those should be set before it runs.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.CompanyInfo
import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.leasing.BusinessFlags
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class CompanyTenantInfoHandler(
    private val controller: LeaseController,
    private val otherFields: List<ApplicationField>,
) : (CompanyInfo) -> LiveData<Result<List<String>?>> {
    override operator fun invoke(info: CompanyInfo): LiveData<Result<List<String>?>> {
        controller.fetchedCompanyTenantInfo = info
        // Only one tenant kind is kept at a time, so setting the company clears any earlier
        // individual tenant.
        controller.fetchedIndividualTenantInfo = null
        
        // Each lookup needs both the key and the EditTextField type; when nothing matches, the
        // safe call skips the assignment silently.
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.COMPANY_NAME.key && it is EditTextField }
            ?.let { it as EditTextField }?.value = info.companyNameEn
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.COMPANY_EMAIL.key && it is EditTextField }
            ?.let { it as EditTextField }?.value = info.companyEmail
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.COMPANY_PHONE.key && it is EditTextField }
            ?.let { it as EditTextField }?.value = info.companyPhone
        
        // The same flag result drives the panel and every per-property occupant field, so they
        // stay in step; a null stepGroups skips only the panel.
        controller.stepGroups?.firstOrNull { it.key == LeaseRegistration.Panel.OCCUPANT_DETAILS.key }
            ?.isMandatory = BusinessFlags.isOccupantMandatory(info.businessFlags)
        controller.propertiesDetails.forEach { property ->
            val key = LeaseController.generatePlotOccupantFieldKey(property.id)
            val occupantField =
                otherFields.firstOrNull { it.key == key && it is OccupantField } as? OccupantField
                    ?: return@forEach
            occupantField.isMandatory = BusinessFlags.isOccupantMandatory(info.businessFlags)
        }
        
        // The LiveData already holds a success value when returned; no asynchronous work happens
        // here.
        return MutableLiveData(
            Result.success(
                listOf(
                    LeaseRegistration.Field.TRADE_LICENSE_NUMBER.key,
                    LeaseRegistration.Field.COMPANY_NAME.key,
                    LeaseRegistration.Field.COMPANY_EMAIL.key,
                    LeaseRegistration.Field.COMPANY_PHONE.key,
                    LeaseRegistration.Panel.OCCUPANT_DETAILS.key,
                )
            )
        )
    }
}
