/*
 * Reads and writes MusatahaRegistrationContractDetailsData as a JSON object with a single key,
 * "details". The value under that key is handed to a delegate adapter that the given Moshi
 * supplies for MusatahaRegistrationContractDetailsResponse. Any other key is skipped, and a
 * missing or null "details" yields a wrapper holding null.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MusatahaRegistrationContractDetailsDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MusatahaRegistrationContractDetailsData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("details")

    /**
     * Fetched once in the constructor and reused for every call; all parsing of the nested object,
     * nulls included, is left to this delegate.
     */
    private val nullableMusatahaRegistrationContractDetailsResponseAdapter: JsonAdapter<MusatahaRegistrationContractDetailsResponse?> =
        moshi.adapter<MusatahaRegistrationContractDetailsResponse?>(
            MusatahaRegistrationContractDetailsResponse::class.java,
            emptySet(),
            "musatahaContractDetails",
        )

    override fun toString(): String =
        buildString(61) {
            append("GeneratedJsonAdapter(")
            append("MusatahaRegistrationContractDetailsData")
            append(')')
        }

    override fun fromJson(reader: JsonReader): MusatahaRegistrationContractDetailsData {
        var musatahaContractDetails: MusatahaRegistrationContractDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If "details" appears twice, the later value replaces the earlier one.
                0 -> {
                    musatahaContractDetails = nullableMusatahaRegistrationContractDetailsResponseAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are discarded together with their whole value, nested or not,
                    // so the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MusatahaRegistrationContractDetailsData(musatahaContractDetails = musatahaContractDetails)
    }

    override fun toJson(
        writer: JsonWriter,
        value: MusatahaRegistrationContractDetailsData?,
    ) {
        // A null wrapper is refused; wrap this adapter with nullSafe() to write null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("details")
        nullableMusatahaRegistrationContractDetailsResponseAdapter.toJson(writer, value.musatahaContractDetails)
        writer.endObject()
    }
}
