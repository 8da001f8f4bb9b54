/*
 * Reads and writes PostValidationPropertiesFailureList as a JSON object with failureCode and
 * results keys. Two delegate adapters, one for the string and one for the list of
 * PostValidationPropertyDetails, are fetched from Moshi once in the constructor. Both directions
 * reuse them. fromJson collects fields into locals and constructs the object after endObject, and
 * toJson writes both keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class PostValidationPropertiesFailureListJsonAdapter(moshi: Moshi) : JsonAdapter<PostValidationPropertiesFailureList>() {
    /**
     * The JSON name results feeds the properties field, and fromJson relies on its index 1 here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("failureCode", "results")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "failureCode")

    private val nullableListOfPostValidationPropertyDetailsAdapter: JsonAdapter<List<PostValidationPropertyDetails>?> = moshi.adapter(Types.newParameterizedType(List::class.java, PostValidationPropertyDetails::class.java), emptySet(), "properties")

    override fun fromJson(reader: JsonReader): PostValidationPropertiesFailureList {
        var failureCode: String? = null
        var properties: List<PostValidationPropertyDetails>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Keys outside the table are skipped. An absent key leaves null, and an explicit JSON
            // null is accepted because both delegates are nullable.
            when (reader.selectName(options)) {
                0 -> failureCode = nullableStringAdapter.fromJson(reader)
                1 -> properties = nullableListOfPostValidationPropertyDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PostValidationPropertiesFailureList(failureCode, properties)
    }

    override fun toJson(writer: JsonWriter, value: PostValidationPropertiesFailureList?) {
        // Only non-null values can be written; a caller that needs null output must wrap this
        // adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("failureCode")
        nullableStringAdapter.toJson(writer, value.failureCode)

        writer.name("results")
        nullableListOfPostValidationPropertyDetailsAdapter.toJson(writer, value.properties)

        writer.endObject()
    }

    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("PostValidationPropertiesFailureList").append(')')
    }
}
