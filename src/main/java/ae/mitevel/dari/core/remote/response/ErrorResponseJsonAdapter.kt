/*
 * Maps ErrorResponse to and from JSON whose keys differ from the property names: statusCode fills
 * code and data fills the MoreInfo property, while description and message match directly. No
 * field is required, so an empty object or one with unknown keys still produces an ErrorResponse,
 * with absent fields left null.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ErrorResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ErrorResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "statusCode",
        "description",
        "message",
        "data",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "code")

    /**
     * The data value is parsed by whatever adapter Moshi holds for MoreInfo.
     */
    private val nullableMoreInfoAdapter: JsonAdapter<MoreInfo?> =
        moshi.adapter(MoreInfo::class.java, emptySet(), "MoreInfo")

    /**
     * Index 3 matches "data", so {"statusCode": "E1", "data": null} yields code E1 and MoreInfo
     * null.
     */
    override fun fromJson(reader: JsonReader): ErrorResponse {
        var code: String? = null
        var description: String? = null
        var message: String? = null
        var moreInfo: MoreInfo? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> code = nullableStringAdapter.fromJson(reader)
                1 -> description = nullableStringAdapter.fromJson(reader)
                2 -> message = nullableStringAdapter.fromJson(reader)
                3 -> moreInfo = nullableMoreInfoAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return ErrorResponse(
            code = code,
            description = description,
            message = message,
            MoreInfo = moreInfo,
        )
    }

    /**
     * Writes the keys back under the JSON names statusCode and data, so the output matches what
     * fromJson reads; a null value throws unless the adapter is wrapped in nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ErrorResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("statusCode")
        nullableStringAdapter.toJson(writer, value.code)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value.message)
        writer.name("data")
        nullableMoreInfoAdapter.toJson(writer, value.MoreInfo)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 characters: 21 for the prefix, 13 for ErrorResponse, 1 for the parenthesis.
        return buildString(35) {
            append("GeneratedJsonAdapter(")
            append("ErrorResponse")
            append(')')
        }
    }
}
