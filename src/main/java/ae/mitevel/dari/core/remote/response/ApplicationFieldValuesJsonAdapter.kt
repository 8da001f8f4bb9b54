/*
 * Converts ApplicationFieldValues to and from a JSON object whose keys valueId and valueName must
 * both be non-null strings. fromJson reads each key into a local variable by its index in options.
 * It builds the result only after endObject, so a missing key is reported once the whole object
 * has been read. toJson writes the same two keys in a fixed order, and one String adapter, fetched
 * from the supplied Moshi at construction, handles both fields.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ApplicationFieldValuesJsonAdapter(moshi: Moshi) :
    JsonAdapter<ApplicationFieldValues>() {

    /**
     * The position of each name here is the index matched in fromJson: 0 for valueId and 1 for
     * valueName.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("valueId", "valueName")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * For {"valueId":"7","valueName":"Yes","x":1} the loop sees indexes 0, 1 and -1, skips x and
     * returns id "7" and value "Yes". A repeated key overwrites the earlier value. An explicit
     * null throws at once, while an absent key throws after the object closes.
     */
    override fun fromJson(reader: JsonReader): ApplicationFieldValues {
        var id: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "valueId",
                    reader
                )
                1 -> value = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "value__",
                    "valueName",
                    reader
                )
                -1 -> {
                    // selectName does not consume an unknown name, so the name is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationFieldValues(
            id = id ?: throw Util.missingProperty("id", "valueId", reader),
            value = value ?: throw Util.missingProperty("value__", "valueName", reader)
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: ApplicationFieldValues?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("valueId")
        stringAdapter.toJson(writer, value_.id)
        writer.name("valueName")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("ApplicationFieldValues")
        append(')')
    }
}
