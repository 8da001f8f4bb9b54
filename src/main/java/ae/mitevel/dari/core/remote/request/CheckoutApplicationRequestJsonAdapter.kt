/*
 * Reads and writes CheckoutApplicationRequest as a JSON object through Moshi. fromJson matches
 * each key against a fixed name list, decodes its value with a nullable Long or String adapter,
 * skips keys it does not know, and builds the request once the object closes. toJson writes the
 * same two keys back in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CheckoutApplicationRequestJsonAdapter(moshi: Moshi)
    : JsonAdapter<CheckoutApplicationRequest>() {
    /**
     * The position of each name here is the index selectName returns, so it must match the
     * numbered branches in fromJson; reordering names without renumbering would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId",
            "applicationType")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "applicationId")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "applicationType")

    public override fun fromJson(reader: JsonReader): CheckoutApplicationRequest {
        var applicationId: Long? = null
        var applicationType: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A missing key leaves its local at null, and a repeated key overwrites the earlier
            // value, so the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> applicationType = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return CheckoutApplicationRequest(
                applicationId = applicationId,
                applicationType = applicationType
        )
    }

    /**
     * A null request is rejected outright; callers that may hold null must wrap this adapter with
     * nullSafe().
     */
    public override fun toJson(writer: JsonWriter, value: CheckoutApplicationRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value.applicationId)
        writer.name("applicationType")
        nullableStringAdapter.toJson(writer, value.applicationType)
        writer.endObject()
    }

    public override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CheckoutApplicationRequest").append(')')
        }
}
