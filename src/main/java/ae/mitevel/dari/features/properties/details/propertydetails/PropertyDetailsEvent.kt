/*
 * Declares the closed set of events for the property details screen. Each subclass is an immutable
 * value that carries only the IDs, file names, paths, files or flags its action needs. Because the
 * class is sealed, a `when` over these events can be exhaustive, so adding a subclass makes every
 * such `when` used as an expression fail to compile until it gains a branch.
 */
package ae.mitevel.dari.features.properties.details.propertydetails

import ae.mitevel.dari.core.local.entity.PropertiesValidation
import ae.mitevel.dari.core.local.entity.application.ApplicationType
import ae.mitevel.dari.core.local.entity.application.LeaseCancel
import ae.mitevel.dari.core.local.entity.application.LeaseUnitType
import ae.mitevel.dari.core.local.entity.pma.SubPMA
import ae.mitevel.dari.core.local.entity.property.PropertySystemType
import ae.mitevel.dari.core.local.entity.property.PropertyType
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import java.io.File

sealed class PropertyDetailsEvent {
    /**
     * A singleton object, since it carries no data; match it with `is` or by identity.
     */
    object Dismiss : PropertyDetailsEvent()
    data class LoadProperty(val propertyID: Long) : PropertyDetailsEvent()
    /**
     * Holds the same property ID and document name as RequestDownloadGISImage, plus an output path
     * string.
     */
    data class DownloadGISImage(
        val propertyID: Long,
        val outOutputPath: String,
        val documentName: String
    ) : PropertyDetailsEvent()

    data class DownloadContract(
        val applicationID: Long,
        val outOutputPath: String,
        val documentName: String
    ) : PropertyDetailsEvent()

    /**
     * When the caller omits propertyType, it defaults to PropertyType.UNIT.
     */
    data class OpenServiceListScreen(
        val propertyID: Long,
        val municipalityId: Long,
        val contractId: Long,
        val propertySystemType: PropertySystemType,
        val propertyType: PropertyType = PropertyType.UNIT
    ) : PropertyDetailsEvent()

    data class ValidateService(
        val applicationType: ApplicationType,
        val propertyId: Long,
        val contractId: Long,
    ) : PropertyDetailsEvent()

    /**
     * leaseUnitType is nullable here and in the renew event, so any handler must cope with a
     * missing unit type.
     */
    data class OpenModifyContractScreen(val contractId: Long, val leaseUnitType: LeaseUnitType?) : PropertyDetailsEvent()
    data class OpenRenewContractScreen(val contractId: Long, val leaseUnitType: LeaseUnitType?) : PropertyDetailsEvent()
    /**
     * When no application type is given, it defaults to LeaseCancel.
     */
    data class OpenTerminateContractScreen(
        val contractId: Long,
        val applicationType: ApplicationType = LeaseCancel
    ) : PropertyDetailsEvent()

    data class OpenPDF(val file: File) : PropertyDetailsEvent()
    data class LoadGISImage(val file: File) : PropertyDetailsEvent()
    /**
     * Unlike DownloadGISImage, this carries no output path.
     */
    data class RequestDownloadGISImage(val propertyId: Long, val documentName: String) :
        PropertyDetailsEvent()

    data class RequestDownloadContract(val applicationID: Long, val documentName: String) :
        PropertyDetailsEvent()

    data class OpenShoryReferralLink(val isEnglish: Boolean) : PropertyDetailsEvent()
    data class OpenEtisalatReferralView(
        val isEnglish: Boolean,
        val userIsCompany: Boolean
    ) : PropertyDetailsEvent()
    data class ShowPropertiesValidationScreen(
        val contractId: Long,
        val applicationType: ApplicationType,
        val validations: PropertiesValidation,
    ) : PropertyDetailsEvent()
    data class ShowSubPMAsValidationScreen(
        val validations: List<SubPMA>
    ) : PropertyDetailsEvent()

    /**
     * Bundles the failed validation response with both the property and contract IDs.
     */
    data class OpenValidationErrorScreen(
        val applicationType: ApplicationType,
        val errorValidationResponse: ApplicationValidationResponse,
        val propertyID: Long,
        val contractID: Long
    ) : PropertyDetailsEvent()

}
