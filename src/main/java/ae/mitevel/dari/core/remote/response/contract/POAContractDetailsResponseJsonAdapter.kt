/*
 * Converts POAContractDetailsResponse to and from JSON through Moshi's streaming reader and
 * writer. fromJson reads the object's fields in whatever order they arrive into local variables
 * and builds the data class only once the object is closed. toJson writes every property back in
 * declaration order. Both directions delegate each value to one of six child adapters obtained
 * from Moshi when the adapter is built, and the nullable ones are shared by every field of the
 * same type. The options table, the index cases in fromJson and the names written in toJson must
 * stay in the same order and spelling as the data class fields.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress(
    "DEPRECATION",
    "ClassName",
    "REDUNDANT_PROJECTION",
    "RedundantExplicitType",
    "LocalVariableName"
)
/**
 * Built once per Moshi instance, and every child adapter is looked up in this constructor, so
 * building this adapter fails if Moshi cannot supply one, for example for Date.
 */
public class POAContractDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POAContractDetailsResponse>() {

    /**
     * selectName returns a name's position in this list, so position 0 is applicationId and
     * position 23 is secondPartyDetails, matching the when cases in fromJson. Reordering the list
     * without renumbering those cases would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "contractId", "contractNo",
            "issueDate", "contractStartDate", "contractEndDate", "poaNumber", "initiatorId", "initiatorNameEn",
            "initiatorNameAr", "poaTypeNameEn", "poaTypeNameAr", "poaSource", "poaTypeId", "poaClassificationId",
            "poaClassificationNameEn", "poaClassificationNameAr", "status", "applicantType", "cityId", "countryId",
            "permissions", "firstPartyDetails", "secondPartyDetails")


    /**
     * All seven nullable Long fields share this one adapter even though it is looked up with the
     * applicationId name, and a JSON null becomes a Kotlin null.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "contractNo")

    /**
     * Date has no fixed JSON form here, so the text format and time zone depend entirely on the
     * Date adapter registered with the Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "issueDate")

    /**
     * Status is requested the same way as the nullable strings but is typed non-null, so fromJson
     * checks its result itself and rejects a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "status")

    private val listOfPermissionGroupResponseItemAdapter:
            JsonAdapter<List<PermissionGroupResponseItem>> =
            moshi.adapter<List<PermissionGroupResponseItem>>(Types.newParameterizedType(List::class.java,
            PermissionGroupResponseItem::class.java), emptySet(), "permissions")

    /**
     * Both party lists share this adapter because they have the same element type.
     */
    private val listOfPartyAdapter: JsonAdapter<List<Party>> =
            moshi.adapter<List<Party>>(Types.newParameterizedType(List::class.java, Party::class.java),
            emptySet(), "firstPartyDetails")

    /**
     * The initial capacity of 48 fits the 47-character string, so the builder never has to grow.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("POAContractDetailsResponse").append(')') }

    /**
     * Any property may be absent, repeated or out of order. A repeated name simply overwrites the
     * earlier value, and the four non-null properties are checked twice, once when a JSON null is
     * read and again after the object ends if the name never appeared.
     */
    override fun fromJson(reader: JsonReader): POAContractDetailsResponse {
        var applicationId: Long? = null
        var contractId: Long? = null
        var contractNo: String? = null
        var issueDate: Date? = null
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var poaNumber: String? = null
        var initiatorId: Long? = null
        var initiatorNameEn: String? = null
        var initiatorNameAr: String? = null
        var poaTypeNameEn: String? = null
        var poaTypeNameAr: String? = null
        var poaSource: String? = null
        var poaTypeId: Long? = null
        var poaClassificationId: Long? = null
        var poaClassificationNameEn: String? = null
        var poaClassificationNameAr: String? = null
        var status: String? = null
        var applicantType: String? = null
        var cityId: Long? = null
        var countryId: Long? = null
        var permissions: List<PermissionGroupResponseItem>? = null
        var firstPartyDetails: List<Party>? = null
        var secondPartyDetails: List<Party>? = null
        // The reader must be positioned at a JSON object, and beginObject throws otherwise, so a
        // top-level array or primitive is rejected here.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> contractId = nullableLongAdapter.fromJson(reader)
                2 -> contractNo = nullableStringAdapter.fromJson(reader)
                3 -> issueDate = nullableDateAdapter.fromJson(reader)
                4 -> contractStartDate = nullableDateAdapter.fromJson(reader)
                5 -> contractEndDate = nullableDateAdapter.fromJson(reader)
                6 -> poaNumber = nullableStringAdapter.fromJson(reader)
                7 -> initiatorId = nullableLongAdapter.fromJson(reader)
                8 -> initiatorNameEn = nullableStringAdapter.fromJson(reader)
                9 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                10 -> poaTypeNameEn = nullableStringAdapter.fromJson(reader)
                11 -> poaTypeNameAr = nullableStringAdapter.fromJson(reader)
                12 -> poaSource = nullableStringAdapter.fromJson(reader)
                13 -> poaTypeId = nullableLongAdapter.fromJson(reader)
                14 -> poaClassificationId = nullableLongAdapter.fromJson(reader)
                15 -> poaClassificationNameEn = nullableStringAdapter.fromJson(reader)
                16 -> poaClassificationNameAr = nullableStringAdapter.fromJson(reader)
                // A JSON null for status fails right away with unexpectedNull, naming both the
                // Kotlin property and the JSON name, which are the same here.
                17 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                18 -> applicantType = nullableStringAdapter.fromJson(reader)
                19 -> cityId = nullableLongAdapter.fromJson(reader)
                20 -> countryId = nullableLongAdapter.fromJson(reader)
                // An empty JSON array is accepted and produces an empty list, and only a JSON null
                // is rejected.
                21 -> permissions = listOfPermissionGroupResponseItemAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("permissions", "permissions", reader)
                22 -> firstPartyDetails = listOfPartyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstPartyDetails",
                        "firstPartyDetails", reader)
                23 -> secondPartyDetails = listOfPartyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("secondPartyDetails", "secondPartyDetails", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue also skips nested objects and arrays whole, so an unknown field
                    // such as {"extra": {"a": [1, 2]}} leaves the reader at the next name.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before building the result keeps the reader in a consistent state for
        // whoever reads after this value.
        reader.endObject()
        // A field that was never seen throws missingProperty here, so {"status": "X"} alone fails
        // at permissions. Missing nullable fields stay null, and the object still decodes without
        // them.
        return POAContractDetailsResponse(
            applicationId = applicationId,
            contractId = contractId,
            contractNo = contractNo,
            issueDate = issueDate,
            contractStartDate = contractStartDate,
            contractEndDate = contractEndDate,
            poaNumber = poaNumber,
            initiatorId = initiatorId,
            initiatorNameEn = initiatorNameEn,
            initiatorNameAr = initiatorNameAr,
            poaTypeNameEn = poaTypeNameEn,
            poaTypeNameAr = poaTypeNameAr,
            poaSource = poaSource,
            poaTypeId = poaTypeId,
            poaClassificationId = poaClassificationId,
            poaClassificationNameEn = poaClassificationNameEn,
            poaClassificationNameAr = poaClassificationNameAr,
            status = status ?: throw Util.missingProperty("status",
                    "status", reader),
            applicantType = applicantType,
            cityId = cityId,
            countryId = countryId,
            permissions = permissions ?: throw Util.missingProperty("permissions", "permissions", reader),
            firstPartyDetails = firstPartyDetails ?: throw Util.missingProperty("firstPartyDetails",
                    "firstPartyDetails", reader),
            secondPartyDetails = secondPartyDetails ?: throw Util.missingProperty("secondPartyDetails",
                    "secondPartyDetails", reader)
        )
    }

    /**
     * The adapter does not accept null itself, and callers that need to write null must use the
     * nullSafe wrapper that the message names.
     */
    override fun toJson(writer: JsonWriter, value_: POAContractDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Every property is written, including null ones, and whether a null appears in the output
        // depends on the writer's serializeNulls setting. Names are written in fixed declaration
        // order regardless of the order they were read in.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationId)
        writer.name("contractId")
        nullableLongAdapter.toJson(writer, value_.contractId)
        writer.name("contractNo")
        nullableStringAdapter.toJson(writer, value_.contractNo)
        writer.name("issueDate")
        nullableDateAdapter.toJson(writer, value_.issueDate)
        writer.name("contractStartDate")
        nullableDateAdapter.toJson(writer, value_.contractStartDate)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, value_.contractEndDate)
        writer.name("poaNumber")
        nullableStringAdapter.toJson(writer, value_.poaNumber)
        writer.name("initiatorId")
        nullableLongAdapter.toJson(writer, value_.initiatorId)
        writer.name("initiatorNameEn")
        nullableStringAdapter.toJson(writer, value_.initiatorNameEn)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value_.initiatorNameAr)
        writer.name("poaTypeNameEn")
        nullableStringAdapter.toJson(writer, value_.poaTypeNameEn)
        writer.name("poaTypeNameAr")
        nullableStringAdapter.toJson(writer, value_.poaTypeNameAr)
        writer.name("poaSource")
        nullableStringAdapter.toJson(writer, value_.poaSource)
        writer.name("poaTypeId")
        nullableLongAdapter.toJson(writer, value_.poaTypeId)
        writer.name("poaClassificationId")
        nullableLongAdapter.toJson(writer, value_.poaClassificationId)
        writer.name("poaClassificationNameEn")
        nullableStringAdapter.toJson(writer, value_.poaClassificationNameEn)
        writer.name("poaClassificationNameAr")
        nullableStringAdapter.toJson(writer, value_.poaClassificationNameAr)
        writer.name("status")
        // The non-null status goes through the same String adapter lookup as the nullable fields,
        // so the JSON it produces looks the same.
        stringAdapter.toJson(writer, value_.status)
        writer.name("applicantType")
        nullableStringAdapter.toJson(writer, value_.applicantType)
        writer.name("cityId")
        nullableLongAdapter.toJson(writer, value_.cityId)
        writer.name("countryId")
        nullableLongAdapter.toJson(writer, value_.countryId)
        writer.name("permissions")
        listOfPermissionGroupResponseItemAdapter.toJson(writer, value_.permissions)
        writer.name("firstPartyDetails")
        listOfPartyAdapter.toJson(writer, value_.firstPartyDetails)
        writer.name("secondPartyDetails")
        listOfPartyAdapter.toJson(writer, value_.secondPartyDetails)
        // endObject must match the earlier beginObject, or the writer throws on the nesting
        // mismatch.
        writer.endObject()
    }
}
