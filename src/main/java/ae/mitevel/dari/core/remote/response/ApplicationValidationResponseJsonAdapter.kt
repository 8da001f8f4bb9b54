/*
 * Reads and writes ApplicationValidationResponse as one JSON object with twelve keys, each holding
 * an optional list of error records. fromJson walks the object once. It matches each key against
 * the options table by index and hands the value to the list adapter for that key's element type,
 * so the options order and the when branches must stay aligned. Each list adapter is looked up
 * from the Moshi instance once, when the adapter is built, and then reused. The ValidationError
 * list adapter serves five keys and the ActivityAllowedValidator one serves two. toJson writes the
 * same twelve keys in the same order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApplicationValidationResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ApplicationValidationResponse>() {
    /**
     * Key order fixes the index that selectName returns: for example, "EMIRATES_ID_CHECK" is 7 and
     * lands in emiratesIDCheck. Inserting a key here shifts every later index, so the when
     * branches in fromJson must be renumbered with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "validationErrors",
        "multiUnitsValidationErrors",
        "PMA_CONTRACT_UNITS_OWNERSHIP_CHANGE",
        "SUB_PMA_CONTRACT_NOT_EXIST",
        "PROFESSION_DOCUMENTS",
        "USER_NATIONALITY",
        "COMPANY_LICENSE_ACTIVITY",
        "EMIRATES_ID_CHECK",
        "ESCROW_NOT_REGISTERED",
        "LEASE_TENANT_COMPANY_ACTIVITY_ALLOWED_VALIDATOR",
        "LEASE_OWNER_COMPANY_ACTIVITY_ALLOWED_VALIDATOR",
        "EMPLOYEE_BROKER_HAS_COMPANY",
    )

    /**
     * Shared by validationErrors, userNationality, emiratesIDCheck, escrowNotRegistered and
     * employeeBrokerHasCompany, since all five are lists of ValidationError. The string argument
     * names the field for the lookup.
     */
    private val nullableListOfValidationErrorAdapter: JsonAdapter<List<ValidationError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ValidationError::class.java),
            emptySet(),
            "validationErrors",
        )

    private val nullableListOfMultiUnitValidationErrorAdapter: JsonAdapter<List<MultiUnitValidationError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MultiUnitValidationError::class.java),
            emptySet(),
            "multiUnitsValidationErrors",
        )

    /**
     * Serves only the PMA_CONTRACT_UNITS_OWNERSHIP_CHANGE key, whose value is stored in
     * pmaOwnershipChanged.
     */
    private val nullableListOfPropertiesValidationErrorAdapter: JsonAdapter<List<PropertiesValidationError>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                PropertiesValidationError::class.java,
            ),
            emptySet(),
            "pmaOwnershipChanged",
        )

    private val nullableListOfSubPMAErrorDetailsAdapter: JsonAdapter<List<SubPMAErrorDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                SubPMAErrorDetails::class.java,
            ),
            emptySet(),
            "subPMASExist",
        )

    private val nullableListOfProfessionDocumentErrorDetailsAdapter: JsonAdapter<List<ProfessionDocumentErrorDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                ProfessionDocumentErrorDetails::class.java,
            ),
            emptySet(),
            "professionDocuments",
        )

    private val nullableListOfCompanyValidationErrorAdapter: JsonAdapter<List<CompanyValidationError>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, CompanyValidationError::class.java),
            emptySet(),
            "companyLicenseActivity",
        )

    /**
     * Serves both activity-allowed keys, indices 9 and 10, even though its lookup name mentions
     * only the tenant field.
     */
    private val nullableListOfActivityAllowedValidatorAdapter: JsonAdapter<List<ActivityAllowedValidator>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ActivityAllowedValidator::class.java),
            emptySet(),
            "leaseTenantCompanyAllowedValidator",
        )

    /**
     * Every field starts null and stays null when its key is absent, so an empty object {} yields
     * a response with all twelve lists null. A key that appears twice keeps its last value.
     */
    override fun fromJson(reader: JsonReader): ApplicationValidationResponse {
        reader.beginObject()
        var validationErrors: List<ValidationError>? = null
        var multiUnitsValidationErrors: List<MultiUnitValidationError>? = null
        var pmaOwnershipChanged: List<PropertiesValidationError>? = null
        var subPMASExist: List<SubPMAErrorDetails>? = null
        var professionDocuments: List<ProfessionDocumentErrorDetails>? = null
        var userNationality: List<ValidationError>? = null
        var companyLicenseActivity: List<CompanyValidationError>? = null
        var emiratesIDCheck: List<ValidationError>? = null
        var escrowNotRegistered: List<ValidationError>? = null
        var leaseTenantCompanyAllowedValidator: List<ActivityAllowedValidator>? = null
        var leaseOwnerCompanyActivityAllowedValidator: List<ActivityAllowedValidator>? = null
        var employeeBrokerHasCompany: List<ValidationError>? = null

        while (reader.hasNext()) {
            // selectName returns -1 for a key that is not in options, and that case falls to the
            // else branch.
            when (reader.selectName(options)) {
                0 -> validationErrors = nullableListOfValidationErrorAdapter.fromJson(reader)
                1 -> multiUnitsValidationErrors = nullableListOfMultiUnitValidationErrorAdapter.fromJson(reader)
                2 -> pmaOwnershipChanged = nullableListOfPropertiesValidationErrorAdapter.fromJson(reader)
                3 -> subPMASExist = nullableListOfSubPMAErrorDetailsAdapter.fromJson(reader)
                4 -> professionDocuments = nullableListOfProfessionDocumentErrorDetailsAdapter.fromJson(reader)
                5 -> userNationality = nullableListOfValidationErrorAdapter.fromJson(reader)
                6 -> companyLicenseActivity = nullableListOfCompanyValidationErrorAdapter.fromJson(reader)
                7 -> emiratesIDCheck = nullableListOfValidationErrorAdapter.fromJson(reader)
                8 -> escrowNotRegistered = nullableListOfValidationErrorAdapter.fromJson(reader)
                9 -> leaseTenantCompanyAllowedValidator = nullableListOfActivityAllowedValidatorAdapter.fromJson(reader)
                10 -> leaseOwnerCompanyActivityAllowedValidator =
                    nullableListOfActivityAllowedValidatorAdapter.fromJson(reader)

                11 -> employeeBrokerHasCompany = nullableListOfValidationErrorAdapter.fromJson(reader)
                else -> {
                    // Both calls are needed to drop an unrecognized key together with its value,
                    // so such keys are ignored instead of failing the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // Closes the object after the loop so the reader is left positioned past it for the
        // caller.
        reader.endObject()
        // Arguments are passed by position, so their order must match the
        // ApplicationValidationResponse constructor's parameter order exactly.
        return ApplicationValidationResponse(
            validationErrors,
            multiUnitsValidationErrors,
            pmaOwnershipChanged,
            subPMASExist,
            professionDocuments,
            userNationality,
            companyLicenseActivity,
            emiratesIDCheck,
            escrowNotRegistered,
            leaseTenantCompanyAllowedValidator,
            leaseOwnerCompanyActivityAllowedValidator,
            employeeBrokerHasCompany,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: ApplicationValidationResponse?,
    ) {
        // Null is rejected here rather than written as JSON null; a nullSafe() wrapper handles
        // that case before this method is reached.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        // All twelve keys are written every time in options order, and a null list is passed to
        // its adapter rather than skipped here. Whether the key then appears in the output depends
        // on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("validationErrors")
        nullableListOfValidationErrorAdapter.toJson(writer, value_.validationErrors)
        writer.name("multiUnitsValidationErrors")
        nullableListOfMultiUnitValidationErrorAdapter.toJson(
            writer,
            value_.multiUnitsValidationErrors,
        )
        writer.name("PMA_CONTRACT_UNITS_OWNERSHIP_CHANGE")
        nullableListOfPropertiesValidationErrorAdapter.toJson(writer, value_.pmaOwnershipChanged)
        writer.name("SUB_PMA_CONTRACT_NOT_EXIST")
        nullableListOfSubPMAErrorDetailsAdapter.toJson(writer, value_.subPMASExist)
        writer.name("PROFESSION_DOCUMENTS")
        nullableListOfProfessionDocumentErrorDetailsAdapter.toJson(writer, value_.professionDocuments)
        writer.name("USER_NATIONALITY")
        nullableListOfValidationErrorAdapter.toJson(writer, value_.userNationality)
        writer.name("COMPANY_LICENSE_ACTIVITY")
        nullableListOfCompanyValidationErrorAdapter.toJson(writer, value_.companyLicenseActivity)
        writer.name("EMIRATES_ID_CHECK")
        nullableListOfValidationErrorAdapter.toJson(writer, value_.emiratesIDCheck)
        writer.name("ESCROW_NOT_REGISTERED")
        nullableListOfValidationErrorAdapter.toJson(writer, value_.escrowNotRegistered)
        writer.name("LEASE_TENANT_COMPANY_ACTIVITY_ALLOWED_VALIDATOR")
        nullableListOfActivityAllowedValidatorAdapter.toJson(writer, value_.leaseTenantCompanyAllowedValidator)
        writer.name("LEASE_OWNER_COMPANY_ACTIVITY_ALLOWED_VALIDATOR")
        nullableListOfActivityAllowedValidatorAdapter.toJson(writer, value_.leaseOwnerCompanyActivityAllowedValidator)
        writer.name("EMPLOYEE_BROKER_HAS_COMPANY")
        nullableListOfValidationErrorAdapter.toJson(writer, value_.employeeBrokerError)
        writer.endObject()
    }

    /**
     * This text is for display only and plays no part in reading or writing.
     */
    override fun toString(): String =
        "GeneratedJsonAdapter(ApplicationValidationResponse)"
}
