/*
 * Converts EtisalatRequest to and from a JSON object with the keys product and applicationId,
 * handing each value to a Moshi adapter for String or primitive long. Reading collects both
 * fields, skips unknown keys, and fails if either value is null or absent. Writing emits both keys
 * in a fixed order.
 */
package ae.mitevel.dari.core.remote.request.etisalat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EtisalatRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EtisalatRequest>() {

    /**
     * The order of the names sets the indexes matched in fromJson: 0 is product and 1 is
     * applicationId.
     */
    val options: JsonReader.Options = JsonReader.Options.of("product", "applicationId")

    val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "product")

    val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "applicationId")

    override fun fromJson(reader: JsonReader): EtisalatRequest {
        // These stay null until their key is read; a repeated key overwrites the earlier value.
        var product: String? = null
        var applicationId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> product = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("product", "product", reader)
                1 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // its value are both skipped, letting extra fields pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen in the object is still null here and raises a missing-property error.
        return EtisalatRequest(
            product = product ?: throw Util.missingProperty("product", "product", reader),
            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "applicationId",
                reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: EtisalatRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("product")
        stringAdapter.toJson(writer, value.product)

        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)

        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(EtisalatRequest)"
}
