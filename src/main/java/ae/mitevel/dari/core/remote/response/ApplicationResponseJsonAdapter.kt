/*
 * Reads and writes ApplicationResponse as a flat JSON object of sixteen keys. id is the only
 * required key and maps to taskId, and initiatorName maps to initiatorNameEn. The constructor
 * resolves five shared adapters, one per value type. fromJson sends each key through selectName
 * into a local variable and builds the object only after endObject. toJson writes every key in the
 * same order as the options list, and null values are handed to the nullable adapters.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class ApplicationResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationResponse>() {

    /**
     * Positions in this list are the numbers matched in fromJson, for example initiatorName is 6
     * and submittedDate is 7. Inserting a key anywhere but the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "updateTimestamp",
        "elmsApplicationNumber",
        "applicationType",
        "applicationStatus",
        "initiatorNameAr",
        "initiatorName",
        "submittedDate",
        "cancelledBy",
        "progressStatus",
        "propertyId",
        "elmsPropertyId",
        "applicationNumber",
        "multipleUnit",
        "flowType",
        "currentAssigneeCompanyId",
    )

    /**
     * Non-null String adapter, used only for the required id key.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "taskId",
    )

    /**
     * Shared by updateTimestamp and submittedDate. How dates are parsed depends on the Date
     * adapter registered with the Moshi instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(), "updateTimestamp",
    )

    /**
     * One nullable String adapter serves all nine optional text keys.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "elmsApplicationNumber")

    /**
     * javaObjectType gives java.lang.Long, so the value can be null. Shared by propertyId,
     * elmsPropertyId and currentAssigneeCompanyId.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "propertyId")

    /**
     * Boxed Boolean for the same reason, used only for multipleUnit.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "multipleUnit")

    override fun fromJson(reader: JsonReader): ApplicationResponse {
        // Every local starts null, so a key that never appears stays null. Only taskId is checked
        // after the loop.
        var taskId: String? = null
        var updateTimestamp: Date? = null
        var elmsApplicationNumber: String? = null
        var applicationType: String? = null
        var applicationStatus: String? = null
        var initiatorNameAr: String? = null
        var initiatorName: String? = null
        var submittedDate: Date? = null
        var cancelledBy: String? = null
        var progressStatus: String? = null
        var propertyId: Long? = null
        var elmsPropertyId: Long? = null
        var applicationNumber: String? = null
        var multipleUnit: Boolean? = null
        var flowType: String? = null
        var currentAssigneeCompanyId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    taskId = stringAdapter.fromJson(reader)
                    // An explicit null for id is rejected at once, with an error naming taskId and
                    // the JSON name id.
                    if (taskId == null) {
                        throw Util.unexpectedNull("taskId", "id", reader)
                    }
                }

                // Optional keys accept JSON null and simply overwrite the local, so a later
                // duplicate key wins.
                1 -> updateTimestamp = nullableDateAdapter.fromJson(reader)

                2 -> elmsApplicationNumber = nullableStringAdapter.fromJson(reader)

                3 -> applicationType = nullableStringAdapter.fromJson(reader)

                4 -> applicationStatus = nullableStringAdapter.fromJson(reader)

                5 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)

                6 -> initiatorName = nullableStringAdapter.fromJson(reader)

                7 -> submittedDate = nullableDateAdapter.fromJson(reader)

                8 -> cancelledBy = nullableStringAdapter.fromJson(reader)

                9 -> progressStatus = nullableStringAdapter.fromJson(reader)

                10 -> propertyId = nullableLongAdapter.fromJson(reader)

                11 -> elmsPropertyId = nullableLongAdapter.fromJson(reader)

                12 -> applicationNumber = nullableStringAdapter.fromJson(reader)

                13 -> multipleUnit = nullableBooleanAdapter.fromJson(reader)

                14 -> flowType = nullableStringAdapter.fromJson(reader)

                15 -> currentAssigneeCompanyId = nullableLongAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction, so the reader is left past this object's closing
        // brace for the caller.
        reader.endObject()

        // A missing id throws here, and the value read from initiatorName lands in
        // initiatorNameEn.
        return ApplicationResponse(
            taskId = taskId ?: throw Util.missingProperty("taskId", "id", reader),
            updateTimestamp = updateTimestamp,
            elmsApplicationNumber = elmsApplicationNumber,
            applicationType = applicationType,
            applicationStatus = applicationStatus,
            initiatorNameAr = initiatorNameAr,
            initiatorNameEn = initiatorName,
            submittedDate = submittedDate,
            cancelledBy = cancelledBy,
            progressStatus = progressStatus,
            propertyId = propertyId,
            elmsPropertyId = elmsPropertyId,
            applicationNumber = applicationNumber,
            multipleUnit = multipleUnit,
            flowType = flowType,
            currentAssigneeCompanyId = currentAssigneeCompanyId
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written unconditionally: a null property is passed to its nullable adapter
        // rather than omitted here.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.taskId)

        writer.name("updateTimestamp")
        nullableDateAdapter.toJson(writer, value_.updateTimestamp)

        writer.name("elmsApplicationNumber")
        nullableStringAdapter.toJson(writer, value_.elmsApplicationNumber)

        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value_.applicationType)

        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value_.applicationStatus)

        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value_.initiatorNameAr)

        writer.name("initiatorName")
        // initiatorNameEn goes back out under initiatorName, matching fromJson.
        nullableStringAdapter.toJson(writer, value_.initiatorNameEn)

        writer.name("submittedDate")
        nullableDateAdapter.toJson(writer, value_.submittedDate)

        writer.name("cancelledBy")
        nullableStringAdapter.toJson(writer, value_.cancelledBy)

        writer.name("progressStatus")
        nullableStringAdapter.toJson(writer, value_.progressStatus)

        writer.name("propertyId")
        nullableLongAdapter.toJson(writer, value_.propertyId)

        writer.name("elmsPropertyId")
        nullableLongAdapter.toJson(writer, value_.elmsPropertyId)

        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value_.applicationNumber)

        writer.name("multipleUnit")
        nullableBooleanAdapter.toJson(writer, value_.multipleUnit)

        writer.name("flowType")
        nullableStringAdapter.toJson(writer, value_.flowType)

        writer.name("currentAssigneeCompanyId")
        nullableLongAdapter.toJson(writer, value_.currentAssigneeCompanyId)

        writer.endObject()
    }

    /**
     * 41 is the exact length of GeneratedJsonAdapter(ApplicationResponse): 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ApplicationResponse").append(')')
    }
}
