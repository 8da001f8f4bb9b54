/*
 * Reads and writes an OffPlanRejectionReason as a JSON object whose single key, notes, maps to the
 * reason property. Reading skips every other key and accepts a missing or null notes value.
 * Writing always emits notes and refuses a null object.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffPlanRejectionReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanRejectionReason>() {
    /**
     * notes sits at index 0, which is the only branch besides -1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "reason")

    override fun fromJson(reader: JsonReader): OffPlanRejectionReason {
        var reason: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> reason = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There are no required keys, so {} yields a reason of null.
        return OffPlanRejectionReason(
            reason = reason
        )
    }

    override fun toJson(writer: JsonWriter, offPlanRejectionReason: OffPlanRejectionReason?) {
        // A null object throws here instead of being written as JSON null; wrap the adapter with
        // nullSafe() where null may occur.
        if (offPlanRejectionReason == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notes")
        nullableStringAdapter.toJson(writer, offPlanRejectionReason.reason)
        writer.endObject()
    }

    @OptIn(ExperimentalStdlibApi::class)
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("OffPlanRejectionReason").append(')')
    }
}
