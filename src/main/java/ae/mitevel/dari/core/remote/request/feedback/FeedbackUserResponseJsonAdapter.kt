/*
 * Maps FeedbackUserResponse to a JSON object whose keys differ from the property names: hashMap is
 * written as "QID1" and comment as "QID8". The map adapter is built from a parameterized
 * Map<String, FeedbackSelected> type, so Moshi decodes each map value with the FeedbackSelected
 * adapter. Neither property has a default, so no bitmask or reflected constructor is needed. Both
 * keys must be present and non-null.
 */
package ae.mitevel.dari.core.remote.request.feedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class FeedbackUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FeedbackUserResponse>() {

    /**
     * Index 0 is "QID1" and index 1 is "QID8"; renaming a JSON key means changing it here and in
     * toJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("QID1", "QID8")

    /**
     * Types.newParameterizedType keeps the generic value type, so map entries decode as
     * FeedbackSelected instead of plain maps.
     */
    private val mapOfStringFeedbackSelectedAdapter:
            JsonAdapter<Map<String, FeedbackSelected>> = moshi.adapter(
                Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    FeedbackSelected::class.java
                ),
                emptySet(), "hashMap"
            )

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "comment")

    override fun fromJson(reader: JsonReader): FeedbackUserResponse {
        var hashMap: Map<String, FeedbackSelected>? = null
        var comment: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    hashMap = mapOfStringFeedbackSelectedAdapter.fromJson(reader)
                    if (hashMap == null) {
                        // The error names both the property and its JSON key, for example
                        // "hashMap" and "QID1", so failures point at the payload field.
                        throw Util.unexpectedNull("hashMap", "QID1", reader)
                    }
                }
                1 -> {
                    comment = stringAdapter.fromJson(reader)
                    if (comment == null) {
                        throw Util.unexpectedNull("comment", "QID8", reader)
                    }
                }
            }
        }
        reader.endObject()
        // A key seen with a null value has already thrown in the loop, so a null here means the
        // key was absent.
        return FeedbackUserResponse(
            hashMap = hashMap ?: throw Util.missingProperty("hashMap", "QID1", reader),
            comment = comment ?: throw Util.missingProperty("comment", "QID8", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: FeedbackUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("QID1")
        // An empty map is written as {} under "QID1", and it reads back as an empty map, not as a
        // missing key.
        mapOfStringFeedbackSelectedAdapter.toJson(writer, value.hashMap)
        writer.name("QID8")
        stringAdapter.toJson(writer, value.comment)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(FeedbackUserResponse)"
    }
}
