/*
 * Converts ApplicationHistoryTask to and from JSON objects with Moshi. Reading matches each key by
 * its index in a fixed option list, fills local variables, skips unknown keys, and builds the
 * object only once the whole JSON object has been consumed. Writing emits all eight fields, always
 * in the same key order. The Long, String and Date sub-adapters are looked up once, from the Moshi
 * instance given to the constructor.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

class ApplicationHistoryTaskJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationHistoryTask>() {

    /**
     * The order of these names fixes the index numbers that fromJson matches on, so adding or
     * reordering a name means changing both lists.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "taskId",
        "taskStatus",
        "taskActionType",
        "taskType",
        "taskStartDate",
        "taskEndDate",
        "taskAssigneeNameEn",
        "taskAssigneeNameAr",
    )

    /**
     * The last argument only labels lookup errors; one string adapter and one date adapter serve
     * every field of those types.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "taskId")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "taskStatus")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "taskStartDate")

    override fun fromJson(reader: JsonReader): ApplicationHistoryTask {
        reader.beginObject()
        // Each local starts null so a missing key can be detected; only taskId is required, and
        // the others stay null when the key is absent or holds JSON null.
        var taskId: Long? = null
        var taskStatus: String? = null
        var taskActionType: String? = null
        var taskType: String? = null
        var taskStartDate: Date? = null
        var taskEndDate: Date? = null
        var taskAssigneeNameEn: String? = null
        var taskAssigneeNameAr: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for taskId fails here as an unexpected null, while a key
                // that is absent fails after the loop as a missing property.
                0 -> taskId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                1 -> taskStatus = nullableStringAdapter.fromJson(reader)
                2 -> taskActionType = nullableStringAdapter.fromJson(reader)
                3 -> taskType = nullableStringAdapter.fromJson(reader)
                4 -> taskStartDate = nullableDateAdapter.fromJson(reader)
                5 -> taskEndDate = nullableDateAdapter.fromJson(reader)
                6 -> taskAssigneeNameEn = nullableStringAdapter.fromJson(reader)
                7 -> taskAssigneeNameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options give index -1 and are dropped along with their values,
                    // so extra fields from the server are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If a key appears twice, the last value read wins. Example: {"taskStatus":"A","taskId":5}
        // gives taskId 5, taskStatus "A" and every other field null, while {} throws for the
        // missing taskId.
        return ApplicationHistoryTask(
            taskId = taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
            taskStatus = taskStatus,
            taskActionType = taskActionType,
            taskType = taskType,
            taskStartDate = taskStartDate,
            taskEndDate = taskEndDate,
            taskAssigneeNameEn = taskAssigneeNameEn,
            taskAssigneeNameAr = taskAssigneeNameAr,
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApplicationHistoryTask?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("taskId")
        longAdapter.toJson(writer, value_.taskId)
        writer.name("taskStatus")
        nullableStringAdapter.toJson(writer, value_.taskStatus)
        writer.name("taskActionType")
        nullableStringAdapter.toJson(writer, value_.taskActionType)
        writer.name("taskType")
        nullableStringAdapter.toJson(writer, value_.taskType)
        writer.name("taskStartDate")
        nullableDateAdapter.toJson(writer, value_.taskStartDate)
        writer.name("taskEndDate")
        nullableDateAdapter.toJson(writer, value_.taskEndDate)
        writer.name("taskAssigneeNameEn")
        nullableStringAdapter.toJson(writer, value_.taskAssigneeNameEn)
        writer.name("taskAssigneeNameAr")
        nullableStringAdapter.toJson(writer, value_.taskAssigneeNameAr)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ApplicationHistoryTask)"
}
