/*
 * Reads and writes a PremiseDetailsResponse as a JSON object whose single key
 * "premiseDetailResponse" holds the nested premise details. The nested object is handled by
 * whatever PremiseDetails adapter the given Moshi instance supplies. Decoding walks the object
 * once, stores the matching value and skips any other key. An absent key leaves premiseDetails
 * null.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PremiseDetailsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PremiseDetailsResponse>() {
    /**
     * The JSON key differs from the property name premiseDetails, so it must match the payload
     * exactly.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "premiseDetailResponse"
    )

    /**
     * The adapter is fetched once at construction and reused on every call.
     */
    private val nullablePremiseDetailsAdapter: JsonAdapter<PremiseDetails?> =
        moshi.adapter(PremiseDetails::class.java, emptySet(), "premiseDetails")

    override fun fromJson(reader: JsonReader): PremiseDetailsResponse {
        reader.beginObject()
        var premiseDetails: PremiseDetails? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> premiseDetails = nullablePremiseDetailsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PremiseDetailsResponse(
            premiseDetails = premiseDetails,
        )
    }

    override fun toJson(writer: JsonWriter, premiseResponse: PremiseDetailsResponse?) {
        if (premiseResponse == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The wrapper key is always written, with null when premiseDetails is absent.
        writer.name("premiseDetailResponse")
        nullablePremiseDetailsAdapter.toJson(writer, premiseResponse.premiseDetails)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PremiseDetailsResponse)"
}
