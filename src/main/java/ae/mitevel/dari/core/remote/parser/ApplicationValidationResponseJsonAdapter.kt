/*
 * Converts a validation response, a JSON object whose keys name checks and whose values are error
 * arrays, into an ApplicationValidationResponse. fromJson reads the whole object as a generic map
 * and turns each value back into a JSON string with the shared Moshi instance. It then picks a
 * typed list adapter by key. Each recognised key fills its own nullable field, and any other key
 * adds to the general or multi-unit error lists. The two helper parsers serve both paths, and
 * writing is not supported.
 */
package ae.mitevel.dari.core.remote.parser

import ae.mitevel.dari.core.remote.response.ActivityAllowedValidator
import ae.mitevel.dari.core.remote.response.ApplicationValidationResponse
import ae.mitevel.dari.core.remote.response.CompanyValidationError
import ae.mitevel.dari.core.remote.response.MultiUnitValidationError
import ae.mitevel.dari.core.remote.response.ProfessionDocumentErrorDetails
import ae.mitevel.dari.core.remote.response.PropertiesValidationError
import ae.mitevel.dari.core.remote.response.SubPMAErrorDetails
import ae.mitevel.dari.core.remote.response.ValidationError

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApplicationValidationResponseJsonAdapter : JsonAdapter<ApplicationValidationResponse>() {
    /**
     * Shared by fromJson and both helpers. Every typed list adapter is obtained from it.
     */
    val moshi: Moshi = Moshi.Builder().build()

    /**
     * The top-level JSON value must be an object, or the cast below throws. An empty object
     * returns null for every named field and empty lists for the other two.
     */
    override fun fromJson(reader: JsonReader): ApplicationValidationResponse {
        val validationErrorList = mutableListOf<ValidationError>()
        val multiUnitContractErrorsList = mutableListOf<MultiUnitValidationError>()

        // Each top-level entry is re-serialized to a JSON string and parsed according to its key
        val data = (reader.readJsonValue() as Map<*, *>)
            .map { it.key to moshi.adapter(Any::class.java).toJson(it.value) }

        // Each field stays null unless its key appears. A JSON null value gives an empty list for
        // the first three fields and null for the rest, because only those three, and
        // parseNotAllowedActivity, apply the elvis fallback.
        var propertyErrors: List<PropertiesValidationError>? = null
        var subPMAContactsError: List<SubPMAErrorDetails>? = null
        var professionDocumentsError: List<ProfessionDocumentErrorDetails>? = null
        var userNationalityError: List<ValidationError>? = null
        var companyLicenseActivityError: List<CompanyValidationError>? = null
        var emirateIdCheckError: List<ValidationError>? = null
        var escrowCompanyError: List<ValidationError>? = null
        var leaseTenantActivityError: List<ActivityAllowedValidator>? = null
        var leaseOwnerActivityError: List<ActivityAllowedValidator>? = null
        var employeeCompanyError: List<ValidationError>? = null

        // Parse errors under named keys are not caught here and propagate out of fromJson. Only
        // the else branch recovers.
        data.forEach {
            when (it.first) {
                "PMA_CONTRACT_UNITS_OWNERSHIP_CHANGE" -> propertyErrors =
                    moshi.adapter<List<PropertiesValidationError>>(
                        Types.newParameterizedType(
                            List::class.java,
                            PropertiesValidationError::class.java
                        )
                    ).fromJson(it.second.toString()) ?: emptyList()

                "SUB_PMA_CONTRACT_NOT_EXIST" -> subPMAContactsError =
                    moshi.adapter<List<SubPMAErrorDetails>>(
                        Types.newParameterizedType(
                            List::class.java,
                            SubPMAErrorDetails::class.java
                        )
                    ).fromJson(it.second.toString()) ?: emptyList()

                "PROFESSION_DOCUMENTS" -> professionDocumentsError =
                    moshi.adapter<List<ProfessionDocumentErrorDetails>>(
                        Types.newParameterizedType(
                            List::class.java,
                            ProfessionDocumentErrorDetails::class.java
                        )
                    ).fromJson(it.second.toString()) ?: emptyList()

                "USER_NATIONALITY" ->
                    userNationalityError = parseValidationError(it.second.toString())

                "COMPANY_LICENSE_ACTIVITY" ->
                    companyLicenseActivityError = moshi.adapter<List<CompanyValidationError>>(
                        Types.newParameterizedType(
                            List::class.java,
                            CompanyValidationError::class.java
                        )
                    ).fromJson(it.second.toString())

                "EMIRATES_ID_CHECK" ->
                    emirateIdCheckError = parseValidationError(it.second.toString())

                "ESCROW_NOT_REGISTERED" ->
                    escrowCompanyError = parseValidationError(it.second.toString())

                "LEASE_TENANT_COMPANY_ACTIVITY_ALLOWED_VALIDATOR" ->
                    leaseTenantActivityError = parseNotAllowedActivity(it.second.toString())

                "LEASE_OWNER_COMPANY_ACTIVITY_ALLOWED_VALIDATOR" ->
                    leaseOwnerActivityError = parseNotAllowedActivity(it.second.toString())

                "EMPLOYEE_BROKER_HAS_COMPANY" ->
                    employeeCompanyError = parseValidationError(it.second.toString())

                else -> {
                    // Unknown keys: try plain validation errors, then multi-unit errors, else a generic error
                    try {
                        // Plain ValidationError arrays are tried first. If the adapter rejects the
                        // shape, for example because the value is an object rather than an array,
                        // control moves to the multi-unit attempt. A JSON null value adds nothing.
                        validationErrorList += parseValidationError(it.second.toString())
                            ?: emptyList()
                    } catch (ex: Exception) {
                        // Runs only when the value could not be read as a ValidationError list.
                        try {
                            // Matched arrays are appended, so several unknown keys can each add to
                            // this one list.
                            multiUnitContractErrorsList += moshi.adapter<List<MultiUnitValidationError>>(
                                Types.newParameterizedType(
                                    List::class.java,
                                    MultiUnitValidationError::class.java
                                )
                            ).fromJson(it.second.toString()) ?: emptyList()
                        } catch (ex: Exception) {
                            // If neither shape fits, a single placeholder error is added for that
                            // key, so the caller still sees a failure instead of silently losing
                            // it.
                            validationErrorList += ValidationError(failureCode = "VAL001")
                        }
                    }
                }
            }
        }
        // Named keys never add to validationErrors or multiUnitsValidationErrors. Those two lists
        // hold only entries from unrecognised keys.
        return ApplicationValidationResponse(
            validationErrors = validationErrorList,
            multiUnitsValidationErrors = multiUnitContractErrorsList,
            pmaOwnershipChanged = propertyErrors,
            subPMASExist = subPMAContactsError,
            professionDocuments = professionDocumentsError,
            userNationality = userNationalityError,
            companyLicenseActivity = companyLicenseActivityError,
            emiratesIDCheck = emirateIdCheckError,
            escrowNotRegistered = escrowCompanyError,
            leaseTenantCompanyAllowedValidator = leaseTenantActivityError,
            leaseOwnerCompanyActivityAllowedValidator = leaseOwnerActivityError,
            employeeBrokerError = employeeCompanyError,
        )
    }

    /**
     * Used for both lease activity keys. A JSON null gives an empty list, while a malformed value
     * throws to the caller.
     */
    fun parseNotAllowedActivity(value: String): List<ActivityAllowedValidator> =
        moshi.adapter<List<ActivityAllowedValidator>>(
            Types.newParameterizedType(
                List::class.java,
                ActivityAllowedValidator::class.java
            )
        ).fromJson(value) ?: emptyList()

    /**
     * Returns null for a JSON null value. Callers decide whether that stays null or becomes an
     * empty list. Malformed input throws, which the else branch relies on to try the next shape.
     */
    fun parseValidationError(value: String): List<ValidationError>? =
        moshi.adapter<List<ValidationError>>(
            Types.newParameterizedType(
                List::class.java,
                ValidationError::class.java
            )
        ).fromJson(value)

    /**
     * This adapter only reads, so serializing a response through it always throws.
     */
    override fun toJson(writer: JsonWriter, value: ApplicationValidationResponse?) {
        throw UnsupportedOperationException()
    }
}
