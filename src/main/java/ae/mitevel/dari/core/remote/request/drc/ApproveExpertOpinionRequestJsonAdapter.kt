/*
 * Converts ApproveExpertOpinionRequest to and from a JSON object with the keys applicationId,
 * comments and approvalActionType, using one Moshi delegate adapter per field type. fromJson
 * collects each recognised key into a local, skips any other key, and only then builds the
 * request, so key order in the input does not matter. toJson writes the three keys in a fixed
 * order.
 */
package ae.mitevel.dari.core.remote.request.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApproveExpertOpinionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApproveExpertOpinionRequest>() {

    /**
     * The order of this list fixes the indexes selectName returns: 0 for applicationId, 1 for
     * comments, 2 for approvalActionType, and -1 for any other key.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("applicationId", "comments", "approvalActionType")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "applicationId")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "comments")
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "approvalActionType")

    override fun toString(): String = "GeneratedJsonAdapter(ApproveExpertOpinionRequest)"

    override fun fromJson(reader: JsonReader): ApproveExpertOpinionRequest {
        var applicationId: Long? = null
        var comments: String? = null
        var approvalActionType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a required field ends in an exception rather than a null value.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader
                )

                1 -> comments = nullableStringAdapter.fromJson(reader)
                2 -> approvalActionType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "approvalActionType",
                        "approvalActionType",
                        reader
                )

                -1 -> {
                    // Both the name and the value of an unknown key are skipped, so extra fields
                    // in the input do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null. For applicationId or
        // approvalActionType that throws through Util.missingProperty, while comments simply stays
        // null.
        return ApproveExpertOpinionRequest(
                applicationId = applicationId ?: throw Util.missingProperty(
                        "applicationId",
                        "applicationId",
                        reader
                ),
                comments = comments,
                approvalActionType = approvalActionType ?: throw Util.missingProperty(
                        "approvalActionType",
                        "approvalActionType",
                        reader
                )
        )
    }

    override fun toJson(writer: JsonWriter, value_: ApproveExpertOpinionRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("comments")
        // comments is passed even when null; whether the key then appears in the output depends on
        // the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.comments)
        writer.name("approvalActionType")
        stringAdapter.toJson(writer, value_.approvalActionType)
        writer.endObject()
    }
}
