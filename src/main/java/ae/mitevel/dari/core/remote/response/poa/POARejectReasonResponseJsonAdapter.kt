/*
 * Converts POARejectReasonResponse to and from JSON while enforcing its non-null properties.
 * fromJson fills nullable locals key by key and throws as soon as a required key carries null.
 * After the object closes it throws again for any required key that never appeared; only notes may
 * be null or absent. toJson writes the four keys back in the options order.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class POARejectReasonResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<POARejectReasonResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "notes",
        "noteType",
        "actionedUserId"
    )

    /**
     * Non-null adapter shared by id and actionedUserId; the Elvis checks in fromJson turn a null
     * result into an error that names the property.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "id"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "reason"
    )

    /**
     * Same String type as nullableStringAdapter but typed non-null, and used only for noteType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "rejectType"
    )

    override fun fromJson(reader: JsonReader): POARejectReasonResponse {
        reader.beginObject()

        var id: Long? = null
        var reason: String? = null
        var rejectType: String? = null
        var actionedUserId: Long? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Util.unexpectedNull builds a JsonDataException naming both the Kotlin property
                // and the JSON key, for example rejectType and noteType.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> reason = nullableStringAdapter.fromJson(reader)
                2 -> rejectType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rejectType", "noteType", reader)
                3 -> actionedUserId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("actionedUserId", "actionedUserId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after the whole object is read, so missingProperty reports keys that never
        // appeared. Example: {"id":1,"noteType":"X"} fails here on actionedUserId, while a missing
        // notes key simply yields a null reason.
        return POARejectReasonResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            reason = reason,
            rejectType = rejectType ?: throw Util.missingProperty("rejectType", "noteType", reader),
            actionedUserId = actionedUserId ?: throw Util.missingProperty("actionedUserId", "actionedUserId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: POARejectReasonResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()

        writer.name("id")
        longAdapter.toJson(writer, response.id)

        writer.name("notes")
        nullableStringAdapter.toJson(writer, response.reason)

        writer.name("noteType")
        stringAdapter.toJson(writer, response.rejectType)

        writer.name("actionedUserId")
        longAdapter.toJson(writer, response.actionedUserId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(POARejectReasonResponse)"
}
