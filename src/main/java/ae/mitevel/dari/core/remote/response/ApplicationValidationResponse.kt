/*
 * Holds the server's result of validating an application as optional lists of errors, and converts
 * general and multi-unit errors into the grouped PropertiesValidationResponse shape. hasError
 * tells whether any list has an entry. toPropertiesValidations turns general errors into cross
 * validations and unit errors into property validations keyed by plot id.
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.response.pma.PropertiesValidationResponse
import ae.mitevel.dari.core.remote.response.pma.ValidationMessagesResponse
import ae.mitevel.dari.core.remote.response.pma.ValidationResponse
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Moshi generates the JSON adapter and Parcelize generates the Parcelable code; every list is
 * nullable, so a missing JSON key yields null.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class ApplicationValidationResponse(
    val validationErrors: List<ValidationError>?,
    val multiUnitsValidationErrors:List<MultiUnitValidationError>?,
    val pmaOwnershipChanged: List<PropertiesValidationError>?,
    val subPMASExist: List<SubPMAErrorDetails>?,
    val professionDocuments: List<ProfessionDocumentErrorDetails>?,
    val userNationality: List<ValidationError>?,
    val companyLicenseActivity:List<CompanyValidationError>?,
    val emiratesIDCheck: List<ValidationError>?,
    val escrowNotRegistered: List<ValidationError>?,
    val leaseTenantCompanyAllowedValidator:List<ActivityAllowedValidator>?,
    val leaseOwnerCompanyActivityAllowedValidator:List<ActivityAllowedValidator>?,
    val employeeBrokerError: List<ValidationError>?,
): Parcelable {
    /**
     * True once any one of the twelve lists is non-null and non-empty; null counts as empty, so a
     * response whose fields are all null or empty reports no error.
     */
    fun hasError() =
        validationErrors.isNullOrEmpty().not() ||
                multiUnitsValidationErrors.isNullOrEmpty().not() ||
                pmaOwnershipChanged.isNullOrEmpty().not() ||
                subPMASExist.isNullOrEmpty().not() ||
                professionDocuments.isNullOrEmpty().not() ||
                employeeBrokerError.isNullOrEmpty().not() ||
                companyLicenseActivity.isNullOrEmpty().not() ||
                userNationality.isNullOrEmpty().not() ||
                escrowNotRegistered.isNullOrEmpty().not() ||
                emiratesIDCheck.isNullOrEmpty().not() ||
                leaseTenantCompanyAllowedValidator.isNullOrEmpty().not() ||
                leaseOwnerCompanyActivityAllowedValidator.isNullOrEmpty().not()
}

/**
 * Example: error A covering plots 7 and 9 plus error B covering plot 7 gives {"7": [A, B], "9":
 * [A]}; unit errors with null propertiesDetails add nothing.
 */
@Suppress("MagicNumber")
fun toPropertiesValidations(
    multiUnitsValidationErrors: List<MultiUnitValidationError>,
    validationErrors: List<ValidationError>?,
): PropertiesValidationResponse {
    // Null input stays null instead of becoming an empty list, and only the failure code is
    // carried over.
    val commonValidations: List<ValidationMessagesResponse>? =
        validationErrors?.map {
            ValidationMessagesResponse(
                failureCode = it.failureCode,
            )
        }

    // Unit validations are grouped by plot id
    val unitValidations = multiUnitsValidationErrors.flatMap { validationError ->
        validationError.propertiesDetails?.map {
            "${it.plotID}" to
                ValidationMessagesResponse(
                    failureCode = validationError.failureCode,
                    applicationNumbers = it.applicationNumbers,
                )
        }.orEmpty()
    }.groupBy({ it.first }, { it.second })

    return PropertiesValidationResponse(
        ValidationResponse(
            crossValidations = commonValidations,
            propertyValidations = unitValidations,
        ),
    )
}
