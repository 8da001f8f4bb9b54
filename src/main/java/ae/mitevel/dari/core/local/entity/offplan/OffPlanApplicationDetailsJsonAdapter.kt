/*
 * Converts OffPlanApplicationDetails to and from JSON with Moshi's streaming reader and writer,
 * one field at a time. The constructor resolves one child adapter for each distinct property type
 * from the given Moshi instance, and both directions reuse them, so fields of the same type share
 * an adapter. fromJson matches each key against a fixed option table by index, fills local
 * variables, and builds the object only after the closing brace. applicationId is the single
 * required value. toJson writes all twenty-two keys in one fixed order.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

/**
 * The Moshi instance must be able to supply an adapter for every nested type named below, because
 * all lookups happen here at construction and not during a parse.
 */
class OffPlanApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanApplicationDetails>() {
    /**
     * Key table for selectName. A key's position in this list is the number it maps to in
     * fromJson's when, so inserting or reordering a name here shifts every later branch, and that
     * branch must change to match. Matching is exact and case-sensitive.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "applicationType",
        "mortgage",
        "registrationFeeDetails",
        "issueDate",
        "applicationDetails",
        "buyers",
        "cancelApplication",
        "otherMortgageFoundInHistory",
        "isDraft",
        "notes",
        "comments",
        "approvalActionType",
        "returnToPartyType",
        "isParentRegistered",
        "withMortgage",
        "applicationReturnedTo",
        "developer",
        "broker",
        "mortgages",
        "feeCharges",
        "offPlanContracts",
    )

    /**
     * Built for the primitive Int class, so it serves the one required property. The adapters
     * below use boxed or reference types.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(
        Int::class.java,
        emptySet(),
        "applicationId"
    )

    /**
     * One String adapter serves applicationType, notes, comments, approvalActionType,
     * returnToPartyType and applicationReturnedTo. The trailing name is that of the first property
     * that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "applicationType"
    )

    private val nullableMortgageAdapter: JsonAdapter<Mortgage?> = moshi.adapter<Mortgage?>(
        Mortgage::class.java,
        emptySet(),
        "mortgage"
    )

    private val nullableRegistrationFeeDetailsAdapter: JsonAdapter<RegistrationFeeDetails?> = moshi.adapter<RegistrationFeeDetails?>(
        RegistrationFeeDetails::class.java,
        emptySet(),
        "registrationFeeDetails"
    )

    /**
     * The date format on the wire comes from whatever Date adapter the given Moshi instance
     * provides.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(
        Date::class.java,
        emptySet(),
        "issueDate"
    )

    private val nullableOffPlanApplicationDetailsInfoAdapter: JsonAdapter<OffPlanApplicationDetailsInfo?> = moshi.adapter<OffPlanApplicationDetailsInfo?>(
        OffPlanApplicationDetailsInfo::class.java,
        emptySet(),
        "applicationDetails"
    )

    /**
     * Types.newParameterizedType builds the List<OffPlanParty> type so Moshi picks its collection
     * adapter, which decodes each element with the OffPlanParty adapter.
     */
    private val nullableListOfOffPlanPartyAdapter: JsonAdapter<List<OffPlanParty>?> = moshi.adapter<List<OffPlanParty>?>(
        Types.newParameterizedType(
            List::class.java,
            OffPlanParty::class.java
        ),
        emptySet(),
        "buyers"
    )

    /**
     * The boxed Boolean type (javaObjectType) lets a JSON null become null. This one adapter is
     * shared by cancelApplication, otherMortgageFoundInHistory, isDraft, isParentRegistered and
     * withMortgage.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "cancelApplication"
    )

    /**
     * Shared by the single-object developer and broker fields. buyers, a list of the same element
     * type, goes through the list adapter above instead.
     */
    private val nullableOffPlanPartyAdapter: JsonAdapter<OffPlanParty?> = moshi.adapter<OffPlanParty?>(
        OffPlanParty::class.java,
        emptySet(),
        "developer"
    )

    private val nullableListOfMortgageHistoryAdapter: JsonAdapter<List<MortgageHistory>?> = moshi.adapter<List<MortgageHistory>?>(
        Types.newParameterizedType(
            List::class.java,
            MortgageHistory::class.java
        ),
        emptySet(),
        "mortgages"
    )

    private val nullableFeeChargesAdapter: JsonAdapter<FeeCharges?> = moshi.adapter<FeeCharges?>(
        FeeCharges::class.java,
        emptySet(),
        "feeCharges"
    )

    private val nullableListOfOffPlanContractAdapter: JsonAdapter<List<OffPlanContract>?> = moshi.adapter<List<OffPlanContract>?>(
        Types.newParameterizedType(
            List::class.java,
            OffPlanContract::class.java
        ),
        emptySet(),
        "offPlanContracts"
    )

    /**
     * Example: {"applicationId":7,"extra":1,"isDraft":true} matches index 0, so applicationId
     * becomes 7; -1 for extra, which is skipped; and 9, so isDraft becomes true. The result holds
     * those two values and every other property is null. A key repeated in the input keeps its
     * last value.
     */
    override fun fromJson(reader: JsonReader): OffPlanApplicationDetails {
        // Every local starts null, so a key absent from the JSON and a key present with JSON null
        // end the same for every property except applicationId.
        var applicationId: Int? = null
        var applicationType: String? = null
        var mortgage: Mortgage? = null
        var registrationFeeDetails: RegistrationFeeDetails? = null
        var issueDate: Date? = null
        var applicationDetails: OffPlanApplicationDetailsInfo? = null
        var buyers: List<OffPlanParty>? = null
        var cancelApplication: Boolean? = null
        var otherMortgageFoundInHistory: Boolean? = null
        var isDraft: Boolean? = null
        var notes: String? = null
        var comments: String? = null
        var approvalActionType: String? = null
        var returnToPartyType: String? = null
        var isParentRegistered: Boolean? = null
        var withMortgage: Boolean? = null
        var applicationReturnedTo: String? = null
        var developer: OffPlanParty? = null
        var broker: OffPlanParty? = null
        var mortgages: List<MortgageHistory>? = null
        var feeCharges: FeeCharges? = null
        var offPlanContracts: List<OffPlanContract>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the option index of the next key and consumes the key. For a key
            // not in options it returns -1 and leaves the name unread.
            when (reader.selectName(options)) {
                0 -> {
                    // A present applicationId that decodes to null is rejected with a
                    // JsonDataException naming the property and the reader path, rather than being
                    // treated as missing.
                    applicationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader
                    )
                }
                1 -> {
                    applicationType = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    mortgage = nullableMortgageAdapter.fromJson(reader)
                }
                3 -> {
                    registrationFeeDetails = nullableRegistrationFeeDetailsAdapter.fromJson(reader)
                }
                4 -> {
                    issueDate = nullableDateAdapter.fromJson(reader)
                }
                5 -> {
                    applicationDetails = nullableOffPlanApplicationDetailsInfoAdapter.fromJson(reader)
                }
                6 -> {
                    buyers = nullableListOfOffPlanPartyAdapter.fromJson(reader)
                }
                7 -> {
                    cancelApplication = nullableBooleanAdapter.fromJson(reader)
                }
                8 -> {
                    otherMortgageFoundInHistory = nullableBooleanAdapter.fromJson(reader)
                }
                9 -> {
                    isDraft = nullableBooleanAdapter.fromJson(reader)
                }
                10 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                }
                11 -> {
                    comments = nullableStringAdapter.fromJson(reader)
                }
                12 -> {
                    approvalActionType = nullableStringAdapter.fromJson(reader)
                }
                13 -> {
                    returnToPartyType = nullableStringAdapter.fromJson(reader)
                }
                14 -> {
                    isParentRegistered = nullableBooleanAdapter.fromJson(reader)
                }
                15 -> {
                    withMortgage = nullableBooleanAdapter.fromJson(reader)
                }
                16 -> {
                    applicationReturnedTo = nullableStringAdapter.fromJson(reader)
                }
                17 -> {
                    developer = nullableOffPlanPartyAdapter.fromJson(reader)
                }
                18 -> {
                    broker = nullableOffPlanPartyAdapter.fromJson(reader)
                }
                19 -> {
                    mortgages = nullableListOfMortgageHistoryAdapter.fromJson(reader)
                }
                20 -> {
                    feeCharges = nullableFeeChargesAdapter.fromJson(reader)
                }
                21 -> {
                    offPlanContracts = nullableListOfOffPlanContractAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown keys are ignored. The name must be consumed before its value can be
                    // skipped, and that value may have any shape, nested objects and arrays
                    // included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. The object is built only after every key is read, so the
        // required-field check sees the final state.
        reader.endObject()
        // If applicationId was never seen, a JsonDataException reports the missing property and
        // the path. Every other argument is passed through as read, possibly null.
        return OffPlanApplicationDetails(
            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "applicationId",
                reader
            ),
            applicationType = applicationType,
            mortgage = mortgage,
            registrationFeeDetails = registrationFeeDetails,
            issueDate = issueDate,
            applicationDetails = applicationDetails,
            buyers = buyers,
            cancelApplication = cancelApplication,
            otherMortgageFoundInHistory = otherMortgageFoundInHistory,
            isDraft = isDraft,
            notes = notes,
            comments = comments,
            approvalActionType = approvalActionType,
            returnToPartyType = returnToPartyType,
            isParentRegistered = isParentRegistered,
            withMortgage = withMortgage,
            applicationReturnedTo = applicationReturnedTo,
            developer = developer,
            broker = broker,
            mortgages = mortgages,
            feeCharges = feeCharges,
            offPlanContracts = offPlanContracts
        )
    }

    /**
     * Writes every property, null ones included, in the order below. Reading matches keys by name,
     * so fromJson does not depend on this order.
     */
    override fun toJson(writer: JsonWriter, value_: OffPlanApplicationDetails?) {
        // This adapter refuses a null root value. Callers that must write null wrap the adapter
        // with nullSafe(), which handles null before the call reaches here.
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Null fields go through the nullable adapters as JSON null, and the writer's
        // serializeNulls setting decides whether the key and null pair appear in the output.
        writer.beginObject()
        writer.name("applicationId")
        intAdapter.toJson(writer, value_.applicationId)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value_.applicationType)
        writer.name("mortgage")
        nullableMortgageAdapter.toJson(writer, value_.mortgage)
        writer.name("registrationFeeDetails")
        nullableRegistrationFeeDetailsAdapter.toJson(writer, value_.registrationFeeDetails)
        writer.name("issueDate")
        nullableDateAdapter.toJson(writer, value_.issueDate)
        writer.name("applicationDetails")
        nullableOffPlanApplicationDetailsInfoAdapter.toJson(writer, value_.applicationDetails)
        writer.name("buyers")
        nullableListOfOffPlanPartyAdapter.toJson(writer, value_.buyers)
        writer.name("cancelApplication")
        nullableBooleanAdapter.toJson(writer, value_.cancelApplication)
        writer.name("otherMortgageFoundInHistory")
        nullableBooleanAdapter.toJson(writer, value_.otherMortgageFoundInHistory)
        writer.name("isDraft")
        nullableBooleanAdapter.toJson(writer, value_.isDraft)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("comments")
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("approvalActionType")
        nullableStringAdapter.toJson(writer, value_.approvalActionType)
        writer.name("returnToPartyType")
        nullableStringAdapter.toJson(writer, value_.returnToPartyType)
        writer.name("isParentRegistered")
        nullableBooleanAdapter.toJson(writer, value_.isParentRegistered)
        writer.name("withMortgage")
        nullableBooleanAdapter.toJson(writer, value_.withMortgage)
        writer.name("applicationReturnedTo")
        nullableStringAdapter.toJson(writer, value_.applicationReturnedTo)
        writer.name("developer")
        nullableOffPlanPartyAdapter.toJson(writer, value_.developer)
        writer.name("broker")
        nullableOffPlanPartyAdapter.toJson(writer, value_.broker)
        writer.name("mortgages")
        nullableListOfMortgageHistoryAdapter.toJson(writer, value_.mortgages)
        writer.name("feeCharges")
        nullableFeeChargesAdapter.toJson(writer, value_.feeCharges)
        writer.name("offPlanContracts")
        nullableListOfOffPlanContractAdapter.toJson(writer, value_.offPlanContracts)
        writer.endObject()
    }

    /**
     * Returns a fixed label containing the target type name, shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(${"OffPlanApplicationDetails"})"
}
