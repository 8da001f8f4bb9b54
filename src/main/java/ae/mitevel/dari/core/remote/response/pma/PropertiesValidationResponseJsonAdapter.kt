/*
 * Reads and writes PropertiesValidationResponse as a JSON object with a single validation key. The
 * value of that key is handed to the ValidationResponse adapter obtained from Moshi. Unknown keys
 * are skipped, and a missing key leaves validation null.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PropertiesValidationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PropertiesValidationResponse>() {

    private val options = JsonReader.Options.of("validation")

    private val nullableValidationResponseAdapter = moshi.adapter<ValidationResponse?>(ValidationResponse::class.java, emptySet(), "validation")

    override fun fromJson(reader: JsonReader): PropertiesValidationResponse {
        var validation: ValidationResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated validation key overwrites the earlier value, and a JSON null here
                // also yields null.
                0 -> validation = nullableValidationResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PropertiesValidationResponse(validation = validation)
    }

    override fun toJson(writer: JsonWriter, value_: PropertiesValidationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // The validation name is always emitted, even when its value is null and the writer may
        // then drop the pair.
        writer.beginObject()
        writer.name("validation")
        nullableValidationResponseAdapter.toJson(writer, value_.validation)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PropertiesValidationResponse)"
}
