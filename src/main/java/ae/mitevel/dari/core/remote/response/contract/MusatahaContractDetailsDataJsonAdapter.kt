/*
 * Reads and writes MusatahaContractDetailsData as an object with a single key, "musatahaContract".
 * The value under that key is passed to the MusatahaContractDetailsResponse adapter taken from the
 * given Moshi instance.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MusatahaContractDetailsDataJsonAdapter(moshi: Moshi) :
    JsonAdapter<MusatahaContractDetailsData>() {
    /**
     * The only key, so a match always returns index 0.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("musatahaContract")

    private val nullableMusatahaContractDetailsResponseAdapter:
            JsonAdapter<MusatahaContractDetailsResponse?> = moshi.adapter(
        MusatahaContractDetailsResponse::class.java,
        emptySet(),
        "musatahaContractDetails"
    )

    /**
     * If "musatahaContract" is absent, the wrapper comes back with null details instead of
     * failing. Any other key is skipped.
     */
    override fun fromJson(reader: JsonReader): MusatahaContractDetailsData? {
        var musatahaContractDetails: MusatahaContractDetailsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    musatahaContractDetails =
                        nullableMusatahaContractDetailsResponseAdapter.fromJson(reader)
                }

                -1 -> {
                    // Discards the unlisted name and its whole value before the next loop pass.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MusatahaContractDetailsData(
            musatahaContractDetails = musatahaContractDetails
        )
    }

    /**
     * Writes the key even when the details are null, leaving the writer's null handling to decide
     * whether it appears.
     */
    override fun toJson(writer: JsonWriter, value: MusatahaContractDetailsData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("musatahaContract")
        nullableMusatahaContractDetailsResponseAdapter.toJson(writer, value.musatahaContractDetails)
        writer.endObject()
    }

    /**
     * 21 + 27 + 1 gives the exact length of 49.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("MusatahaContractDetailsData").append(')')
    }
}
