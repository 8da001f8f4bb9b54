/*
 * Reads and writes CompanyBusinessResponse as a JSON object whose single key, businessName, holds
 * a nested object. The BusinessNameResponse adapter obtained from Moshi decodes that nested
 * object. Unknown keys are skipped on read.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyBusinessResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CompanyBusinessResponse>() {
    private val options = JsonReader.Options.of("businessName")
    /**
     * This lookup happens once, at construction, and the adapter is reused on every read and
     * write.
     */
    private val nullableBusinessNameResponseAdapter = moshi.adapter<BusinessNameResponse?>(BusinessNameResponse::class.java, emptySet(), "name")

    /**
     * A missing businessName key leaves name null. A repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): CompanyBusinessResponse {
        var name: BusinessNameResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableBusinessNameResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CompanyBusinessResponse(name)
    }

    /**
     * A null response throws here. A null nested name is passed as is to the delegate adapter,
     * which decides how it is written.
     */
    override fun toJson(writer: JsonWriter, value: CompanyBusinessResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("businessName")
        nullableBusinessNameResponseAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CompanyBusinessResponse").append(')')
    }
}
