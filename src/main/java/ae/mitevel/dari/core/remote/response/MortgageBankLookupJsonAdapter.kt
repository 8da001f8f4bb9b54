/*
 * Converts MortgageBankLookup to and from a JSON object, with id as the one required field and
 * four optional strings. fromJson collects values into nullable locals while scanning keys, then
 * builds the result only after the whole object is consumed. A missing id is therefore detected at
 * the end rather than where the key would have appeared. toJson writes every field in a fixed
 * order, using the long adapter for id and one shared string adapter for the rest.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MortgageBankLookupJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageBankLookup>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "nameEn",
            "nameAr",
            "callCenter",
            "customerSupportEmail",
        )

    /**
     * Built for the primitive long type because id is non-null; the local in fromJson is still
     * Long? so that an absent id can be told apart.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter<Long>(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java,
            emptySet(),
            "nameEn",
        )

    override fun fromJson(reader: JsonReader): MortgageBankLookup {
        var id: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var callCenter: String? = null
        var customerSupportEmail: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null result for id is rejected right here with unexpectedNull, which is
                // distinct from the missingProperty error raised when the key never appears.
                0 ->
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "id",
                        "id",
                        reader,
                    )

                1 -> nameEn = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> callCenter = nullableStringAdapter.fromJson(reader)
                4 -> customerSupportEmail = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // If no id key was seen, id is still null and missingProperty is thrown, while extra
        // unknown keys never cause an error.
        return MortgageBankLookup(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameEn = nameEn,
            nameAr = nameAr,
            callCenter = callCenter,
            customerSupportEmail = customerSupportEmail,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: MortgageBankLookup?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("callCenter")
        nullableStringAdapter.toJson(writer, value_.callCenter)
        writer.name("customerSupportEmail")
        nullableStringAdapter.toJson(writer, value_.customerSupportEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"MortgageBankLookup"})"
}
