/*
 * Converts Permission to and from a JSON object with the keys contractTermE and contractTermA,
 * both read and written through one shared nullable String adapter.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PermissionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Permission>() {

    /**
     * Index 0 is contractTermE and index 1 is contractTermA, matching the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("contractTermE", "contractTermA")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contractTermE")

    override fun fromJson(reader: JsonReader): Permission {
        var contractTermE: String? = null
        var contractTermA: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Missing keys and JSON nulls both leave a field null, unknown keys are skipped, and a
            // repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> contractTermE = nullableStringAdapter.fromJson(reader)
                1 -> contractTermA = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The positional arguments follow the constructor order, E then A.
        return Permission(
            contractTermE,
            contractTermA
        )
    }

    override fun toJson(writer: JsonWriter, value_: Permission?) {
        // Null input throws; nullable call sites must wrap this adapter with nullSafe().
        value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("contractTermE")
        nullableStringAdapter.toJson(writer, value_.contractTermE)
        writer.name("contractTermA")
        nullableStringAdapter.toJson(writer, value_.contractTermA)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Permission").append(')')
    }
}
