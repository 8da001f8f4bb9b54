/*
 * Applies fetched individual tenant data to the lease form. It records the individual on the
 * shared controller and fills the name, phone and email fields. It marks the occupant panel and
 * per-property occupant fields mandatory according to the tenant's business flags. It then returns
 * an already successful LiveData with a fixed key list. It mirrors the company handler, so the two
 * should change together.
 */
package ae.mitevel.dari.features.application.lease

import ae.mitevel.dari.core.local.entity.application.ApplicationField
import ae.mitevel.dari.core.local.entity.application.EditTextField
import ae.mitevel.dari.core.local.entity.application.OccupantField
import ae.mitevel.dari.core.local.entity.leasing.BusinessFlags
import ae.mitevel.dari.core.local.entity.leasing.IndividualTenantInfo
import ae.mitevel.dari.core.remote.Result
import ae.mitevel.dari.core.remote.response.lease.LeaseRegistration
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class IndividualTenantInfoHandler(
    private val controller: LeaseController,
    private val otherFields: List<ApplicationField>,
) : (IndividualTenantInfo) -> LiveData<Result<List<String>?>> {
    override operator fun invoke(info: IndividualTenantInfo): LiveData<Result<List<String>?>> {
        controller.fetchedIndividualTenantInfo = info
        // Setting an individual tenant clears any company tenant, keeping only one kind recorded.
        controller.fetchedCompanyTenantInfo = null
        
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.INDIVIDUAL_NAME.key && it is EditTextField }
            ?.let { it as EditTextField }
            ?.apply {
                // With Arabic resources active, a null or blank nameAr falls back to nameEn, so a
                // nameAr of " " yields nameEn. Without Arabic, nameEn is always used, even when
                // nameAr is present.
                value = (
                    if (controller.resourcesLoader.isAr) {
                        if (info.nameAr.isNullOrBlank()) {
                            info.nameEn
                        } else {
                            info.nameAr
                        }
                    } else {
                        info.nameEn
                    }
                )
                // Only the name field is locked after filling; this handler leaves the enabled
                // state of phone and email untouched.
                isEnabled = false
            }
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.INDIVIDUAL_PHONE.key && it is EditTextField }
            ?.let { it as EditTextField }?.value = info.phoneNumber
        otherFields.firstOrNull { it.key == LeaseRegistration.Field.INDIVIDUAL_EMAIL.key && it is EditTextField }
            ?.let { it as EditTextField }?.value = info.email
        
        // One flag result sets both the panel and each property's occupant field; a null
        // stepGroups skips the panel only.
        controller.stepGroups?.firstOrNull { it.key == LeaseRegistration.Panel.OCCUPANT_DETAILS.key }
            ?.isMandatory = BusinessFlags.isOccupantMandatory(info.businessFlags)
        controller.propertiesDetails.forEach { property ->
            val key = LeaseController.generatePlotOccupantFieldKey(property.id)
            val occupantField =
                otherFields.firstOrNull { it.key == key && it is OccupantField } as? OccupantField
                    ?: return@forEach
            occupantField.isMandatory = BusinessFlags.isOccupantMandatory(info.businessFlags)
        }
        
        // The returned keys are fixed and do not depend on which fields were actually found.
        return MutableLiveData(
            Result.success(
                listOf(
                    LeaseRegistration.Field.INDIVIDUAL_EID_UNIFIED_NUMBER.key,
                    LeaseRegistration.Field.INDIVIDUAL_NAME.key,
                    LeaseRegistration.Field.INDIVIDUAL_PHONE.key,
                    LeaseRegistration.Field.INDIVIDUAL_EMAIL.key,
                    LeaseRegistration.Panel.OCCUPANT_DETAILS.key,
                )
            )
        )
    }
}
