/*
 * Reads and writes ChargeListItem JSON objects through Moshi, passing key to a string adapter and
 * fee to the adapter Moshi supplies for Fee. Both fields are nullable and have no defaults, so
 * decoding needs no required-field checks and no reflective constructor.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ChargeListItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeListItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("key", "fee")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )

    private val nullableFeeAdapter: JsonAdapter<Fee?> = moshi.adapter(
        Fee::class.java,
        emptySet(),
        "fee",
    )

    /**
     * Nothing is required, so an empty object {} decodes to ChargeListItem(key = null, fee = null)
     * and no key is ever reported missing.
     */
    override fun fromJson(reader: JsonReader): ChargeListItem? {
        var key: String? = null
        var fee: ae.mitevel.dari.core.remote.response.mortgage.Fee? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> key = nullableStringAdapter.fromJson(reader)
                1 -> fee =
                    nullableFeeAdapter.fromJson(reader)

                -1 -> {
                    // Unknown keys are skipped along with their whole values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ChargeListItem(
            key = key,
            fee = fee,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ChargeListItem?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Both keys are passed to the writer in this order, even when their values are null.
        writer.beginObject()
        writer.name("key")
        nullableStringAdapter.toJson(writer, value.key)
        writer.name("fee")
        nullableFeeAdapter.toJson(writer, value.fee)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ChargeListItem)"
    }
}
