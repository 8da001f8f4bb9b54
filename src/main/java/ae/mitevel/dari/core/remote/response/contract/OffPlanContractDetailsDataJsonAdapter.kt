/*
 * Converts between a JSON object and OffPlanContractDetailsData. Its only field is stored under
 * the "offplanContract" key, and that field's value is handed to a Moshi adapter for
 * OffPlanContractDetailsResponse. fromJson matches each name against the prebuilt options and
 * skips any name it does not know. toJson writes the same single key back.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffPlanContractDetailsDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanContractDetailsData>() {

    /**
     * selectName in fromJson matches names against this list by index, so index 0 means
     * "offplanContract". That JSON key is spelled differently from the property it fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "offplanContract"
    )

    private val nullableOffPlanContractDetailsResponseAdapter:
            JsonAdapter<OffPlanContractDetailsResponse?> =
        moshi.adapter(
            OffPlanContractDetailsResponse::class.java,
            emptySet(),
            "offPlanContractDetails"
        )

    override fun fromJson(reader: JsonReader): OffPlanContractDetailsData {
        reader.beginObject()
        // Stays null if the key is absent or holds null. If the key appears twice, the later value
        // replaces the earlier one.
        var offPlanContractDetails: OffPlanContractDetailsResponse? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "offplanContract" and -1 for any other name.
            when (reader.selectName(options)) {
                0 ->
                    offPlanContractDetails =
                        nullableOffPlanContractDetailsResponseAdapter.fromJson(reader)

                -1 -> {
                    // Unknown names and their values are consumed here, so extra keys in the
                    // payload do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffPlanContractDetailsData(
            offPlanContractDetails
        )
    }

    override fun toJson(writer: JsonWriter, value: OffPlanContractDetailsData?) {
        if (value == null) {
            // The adapter itself rejects a null top-level value. Callers must wrap it in
            // nullSafe() to write null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offplanContract")
        nullableOffPlanContractDetailsResponseAdapter.toJson(
            writer,
            value.offPlanContractDetails
        )
        writer.endObject()
    }

    override fun toString(): String =
        buildString(capacity = 48) {
            append("GeneratedJsonAdapter(")
            append("OffPlanContractDetailsData")
            append(')')
        }
}
