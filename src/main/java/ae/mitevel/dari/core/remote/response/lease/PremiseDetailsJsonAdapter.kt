/*
 * Converts PremiseDetails to and from a JSON object with the keys "premiseNumber" and
 * "premiseAddress". The JSON key premiseNumber fills the premiseID property. Both values go
 * through one nullable String adapter taken from Moshi when the adapter is built. Reading leaves a
 * field null when its key is absent.
 */
package ae.mitevel.dari.core.remote.response.lease

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PremiseDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PremiseDetails>() {
    /**
     * The position of each key here is the index that selectName returns, so the when branches in
     * fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "premiseNumber",
        "premiseAddress",
    )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "premiseID")

    override fun fromJson(reader: JsonReader): PremiseDetails {
        reader.beginObject()
        var premiseID: String? = null
        var premiseAddress: String? = null
        while (reader.hasNext()) {
            // A key that is not in options returns -1, and its name and value are both skipped, so
            // extra fields in the payload do not break decoding.
            when (reader.selectName(options)) {
                0 -> premiseID = nullableStringAdapter.fromJson(reader)
                1 -> premiseAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PremiseDetails(
            premiseID = premiseID,
            premiseAddress = premiseAddress,
        )
    }

    override fun toJson(writer: JsonWriter, premiseDetails: PremiseDetails?) {
        if (premiseDetails == null) {
            // Only the top-level object must be non-null; its null properties are still written as
            // JSON nulls.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, even when their values are null.
        writer.name("premiseNumber")
        nullableStringAdapter.toJson(writer, premiseDetails.premiseID)
        writer.name("premiseAddress")
        nullableStringAdapter.toJson(writer, premiseDetails.premiseAddress)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PremiseDetails)"
}
