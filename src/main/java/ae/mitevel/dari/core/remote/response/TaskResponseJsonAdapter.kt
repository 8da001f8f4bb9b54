/*
 * Converts TaskResponse to and from JSON. fromJson collects each field into a nullable local while
 * walking the object, then builds the instance after the object ends, so key order in the input
 * does not matter. id, applicationId, applicationType, type and status are required. A JSON null
 * for one of them throws during the read, and an absent key throws when the object is built. The
 * English initiator name uses the key initiatorName in both directions.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

class TaskResponseJsonAdapter(moshi: Moshi) : JsonAdapter<TaskResponse>() {
    /**
     * Positions in this list are the indices matched in fromJson. Position 6 is initiatorName,
     * which fills initiatorNameEn.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id", "applicationId", "applicationType", "applicationNumber", "type",
        "status", "initiatorName", "initiatorNameAr", "startDate")

    /**
     * Shared by id and applicationId. Likewise, the non-null string adapter below serves
     * applicationType, type and status.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "applicationType")

    /**
     * Shared by applicationNumber and both initiator names.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "applicationNumber")

    /**
     * Moshi has no built-in Date adapter, so the Moshi passed in must have one registered, or this
     * lookup fails when the adapter is built.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    override fun fromJson(reader: JsonReader): TaskResponse {
        // Locals start null so that a missing required key can be detected after the loop. A
        // duplicate key overwrites the earlier value with the last one.
        var id: Long? = null
        var applicationId: Long? = null
        var applicationType: String? = null
        var applicationNumber: String? = null
        var type: String? = null
        var status: String? = null
        var initiatorNameEn: String? = null
        var initiatorNameAr: String? = null
        var startDate: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field throws at once. For example, {"id":null} fails
                // here, not at construction.
                0 -> id = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("id", "id", reader)
                1 -> applicationId = longAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("applicationId", "applicationId", reader)
                2 -> applicationType = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("applicationType", "applicationType", reader)
                3 -> applicationNumber = nullableStringAdapter.fromJson(reader)
                4 -> type = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("type", "type", reader)
                5 -> status = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("status", "status", reader)
                6 -> initiatorNameEn = nullableStringAdapter.fromJson(reader)
                7 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                8 -> startDate = nullableDateAdapter.fromJson(reader)

                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned past
                    // unknown keys of any shape, including nested objects and arrays.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // A required field missing from the input throws here. Fields are checked in argument
        // order, so an object lacking both id and status reports id.
        return TaskResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            applicationId = applicationId ?:
                    throw Util.missingProperty("applicationId", "applicationId", reader),
            applicationType = applicationType ?:
                    throw Util.missingProperty("applicationType", "applicationType", reader),
            applicationNumber = applicationNumber,
            type = type ?: throw Util.missingProperty("type", "type", reader),
            status = status ?: throw Util.missingProperty("status", "status", reader),
            initiatorNameEn = initiatorNameEn,
            initiatorNameAr = initiatorNameAr,
            startDate = startDate,
        )
    }


    override fun toJson(writer: JsonWriter, value: TaskResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value.applicationType)
        writer.name("applicationNumber")
        nullableStringAdapter.toJson(writer, value.applicationNumber)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        // The value is written back under initiatorName so the output matches what fromJson reads.
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value.initiatorNameEn)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value.startDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TaskResponse)"
    }
}
