/*
 * Converts MarkUploadDocumentsStepCompleteRequest to and from a JSON object with five required
 * keys. Two are renamed: stepToComplete holds stepKey and workflowKey holds workFlowKey. fromJson
 * accepts the keys in any order and skips unknown ones. A key present with null fails at once, and
 * any key that never appeared fails after endObject. toJson writes the five keys in the options
 * order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Written by hand in the style of the generated adapters (no annotation processor runs here).
 */
class MarkUploadDocumentsStepCompleteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MarkUploadDocumentsStepCompleteRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "docTypes", "stepToComplete", "workflowKey", "applicationType")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "applicationId")

    /**
     * Elements have no fixed type and go through Moshi's adapter for Object, so a list read from
     * JSON holds Doubles, Strings, Booleans, Maps or Lists. For example, [3, 5] comes back as 3.0
     * and 5.0. Writing uses each element's runtime class.
     */
    private val listOfAnyAdapter: JsonAdapter<List<*>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, Any::class.java), emptySet(), "docTypes")

    /**
     * One String adapter serves stepToComplete, workflowKey and applicationType.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "stepKey")

    override fun toString(): String = buildString(62) {
        append("GeneratedJsonAdapter(").append("MarkUploadDocumentsStepCompleteRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): MarkUploadDocumentsStepCompleteRequest {
        var applicationId: Long? = null
        var docTypes: List<*>? = null
        var stepKey: String? = null
        var workFlowKey: String? = null
        var applicationType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> docTypes = listOfAnyAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("docTypes", "docTypes", reader)
                // The local is stepKey but the JSON key is stepToComplete, so both names go into
                // the error to show which property failed and where.
                2 -> stepKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("stepKey", "stepToComplete", reader)
                3 -> workFlowKey = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workFlowKey", "workflowKey", reader)
                4 -> applicationType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationType", "applicationType", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All five checks run after endObject, in this order. An object missing several keys
        // reports only the first one, so a missing applicationId is reported before a missing
        // docTypes.
        return MarkUploadDocumentsStepCompleteRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            docTypes = docTypes ?: throw Util.missingProperty("docTypes", "docTypes", reader),
            stepKey = stepKey ?: throw Util.missingProperty("stepKey", "stepToComplete", reader),
            workFlowKey = workFlowKey ?: throw Util.missingProperty("workFlowKey", "workflowKey", reader),
            applicationType = applicationType ?: throw Util.missingProperty("applicationType", "applicationType", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MarkUploadDocumentsStepCompleteRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("docTypes")
        // Element values pass through unchanged. A Long in the list is written as a JSON number
        // with no fractional part, and when read back it returns as a Double.
        listOfAnyAdapter.toJson(writer, value_.docTypes)
        writer.name("stepToComplete")
        stringAdapter.toJson(writer, value_.stepKey)
        writer.name("workflowKey")
        stringAdapter.toJson(writer, value_.workFlowKey)
        writer.name("applicationType")
        stringAdapter.toJson(writer, value_.applicationType)
        writer.endObject()
    }
}
