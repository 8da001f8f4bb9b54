/*
 * Converts ApplicationHistoryStep to and from a JSON object with ten keys. fromJson reads the keys
 * in any order into nullable locals chosen by their index in options, and it skips unknown keys.
 * Only after endObject does it check that the six required fields were seen, while initiatorName,
 * initiatorNameAr, applicationStatus and stepType stay null when absent. toJson writes all ten
 * keys in options order. The dates, the Long id, the strings and the nested task list each go
 * through an adapter obtained once from the supplied Moshi.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.util.Date

class ApplicationHistoryStepJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationHistoryStep>() {

    /**
     * Indexes run from 0 for stageCreationTimestamp to 9 for applicationTaskHistoryList. The when
     * branches in fromJson depend on this order, so adding or moving a key means renumbering them.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "stageCreationTimestamp",
        "lastUpdatedDate",
        "applicationId",
        "initiatorName",
        "initiatorNameAr",
        "stage",
        "stageStatus",
        "applicationStatus",
        "stepType",
        "applicationTaskHistoryList"
    )

    /**
     * One Date adapter serves both timestamps. The Moshi passed in must provide it, and the
     * accepted date text is whatever that adapter reads.
     */
    private val dateAdapter: JsonAdapter<Date> =
        moshi.adapter(Date::class.java, emptySet(), "creationTimestamp")

    /**
     * This is used for applicationId, and a value that is not numeric or does not fit a Long fails
     * while reading.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "initiatorName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stageKey")

    /**
     * The type is built as java.util.List of ApplicationHistoryTask, so the value must be a JSON
     * array. Its elements go through Moshi's adapter for ApplicationHistoryTask, and an empty
     * array yields an empty list.
     */
    private val listOfApplicationHistoryTaskAdapter: JsonAdapter<List<ApplicationHistoryTask>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ApplicationHistoryTask::class.java
            ),
            emptySet(),
            "applicationTaskHistoryList"
        )

    /**
     * Example: an object with both dates, applicationId 42, stage "S1", stageStatus "DONE" and
     * applicationTaskHistoryList [] yields applicationId 42, an empty task list and four null
     * optional strings. Leaving out stage throws a missing-property error that names stageKey and
     * stage. Sending "stage": null throws an unexpected-null error at that key instead.
     */
    override fun fromJson(reader: JsonReader): ApplicationHistoryStep {
        var creationTimestamp: Date? = null
        var lastUpdatedDate: Date? = null
        var applicationId: Long? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null
        var stageKey: String? = null
        var stageStatus: String? = null
        var status: String? = null
        var stepType: String? = null
        var applicationTaskHistoryList: List<ApplicationHistoryTask>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creationTimestamp =
                    dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "creationTimestamp",
                        "stageCreationTimestamp",
                        reader
                    )

                1 -> lastUpdatedDate =
                    dateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "lastUpdatedDate",
                        "lastUpdatedDate",
                        reader
                    )

                2 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "applicationId",
                    "applicationId",
                    reader
                )

                // Nullable strings are stored as read, so a JSON null and a missing key both end
                // as null.
                3 -> initiatorName = nullableStringAdapter.fromJson(reader)
                4 -> initiatorNameAr = nullableStringAdapter.fromJson(reader)
                5 -> stageKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stageKey",
                    "stage",
                    reader
                )

                6 -> stageStatus = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "stageStatus",
                    "stageStatus",
                    reader
                )

                7 -> status = nullableStringAdapter.fromJson(reader)
                8 -> stepType = nullableStringAdapter.fromJson(reader)
                // This one call consumes the whole array, including every nested task, before the
                // loop moves on. A JSON null array is rejected.
                9 -> applicationTaskHistoryList =
                    listOfApplicationHistoryTaskAdapter.fromJson(
                        reader
                    ) ?: throw Util.unexpectedNull(
                        "applicationTaskHistoryList",
                        "applicationTaskHistoryList",
                        reader
                    )

                -1 -> {
                    // selectName returned -1 without consuming the name, so the name and its
                    // value, however deeply nested, are both skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // The required-field checks come after endObject because a key may appear anywhere in the
        // object. If a key repeats, the last value read wins.
        reader.endObject()
        return ApplicationHistoryStep(
            creationTimestamp = creationTimestamp ?: throw Util.missingProperty(
                "creationTimestamp",
                "stageCreationTimestamp",
                reader
            ),
            lastUpdatedDate = lastUpdatedDate ?: throw Util.missingProperty(
                "lastUpdatedDate",
                "lastUpdatedDate",
                reader
            ),
            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "applicationId",
                reader
            ),
            initiatorName = initiatorName,
            initiatorNameAr = initiatorNameAr,
            stageKey = stageKey ?: throw Util.missingProperty("stageKey", "stage", reader),
            stageStatus = stageStatus ?: throw Util.missingProperty(
                "stageStatus",
                "stageStatus",
                reader
            ),
            status = status,
            stepType = stepType,
            applicationTaskHistoryList = applicationTaskHistoryList ?: throw Util.missingProperty(
                "applicationTaskHistoryList",
                "applicationTaskHistoryList",
                reader
            )
        )
    }

    /**
     * Keys are written in the same order as options. The four nullable strings are passed on as
     * null, and whether they appear depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationHistoryStep?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stageCreationTimestamp")
        dateAdapter.toJson(writer, value_.creationTimestamp)
        writer.name("lastUpdatedDate")
        dateAdapter.toJson(writer, value_.lastUpdatedDate)
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("initiatorName")
        nullableStringAdapter.toJson(writer, value_.initiatorName)
        writer.name("initiatorNameAr")
        nullableStringAdapter.toJson(writer, value_.initiatorNameAr)
        writer.name("stage")
        stringAdapter.toJson(writer, value_.stageKey)
        writer.name("stageStatus")
        stringAdapter.toJson(writer, value_.stageStatus)
        writer.name("applicationStatus")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("stepType")
        nullableStringAdapter.toJson(writer, value_.stepType)
        writer.name("applicationTaskHistoryList")
        listOfApplicationHistoryTaskAdapter.toJson(writer, value_.applicationTaskHistoryList)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApplicationHistoryStep")
        append(')')
    }
}
