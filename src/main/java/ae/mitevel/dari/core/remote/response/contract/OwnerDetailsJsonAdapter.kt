/*
 * Converts OwnerDetails to and from JSON, mapping ownerNameEn and ownerNameAr to nameEn and nameAr
 * in both directions through one shared nullable String adapter.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OwnerDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OwnerDetails>() {

    /**
     * Index 0 feeds nameEn and index 1 feeds nameAr in fromJson, so this order must match those
     * branches.
     */
    private val options = JsonReader.Options.of("ownerNameEn", "ownerNameAr")

    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "nameEn"
    )

    override fun fromJson(reader: JsonReader): OwnerDetails {
        var nameEn: String? = null
        var nameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nameEn = nullableStringAdapter.fromJson(reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are discarded along with their values. Missing keys leave the
                    // name null, and a repeated key keeps its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return OwnerDetails(
            nameEn = nameEn,
            nameAr = nameAr
        )
    }

    /**
     * A null OwnerDetails throws here; both keys are always passed to the writer, even when their
     * values are null.
     */
    override fun toJson(writer: JsonWriter, value_: OwnerDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(34) { append("GeneratedJsonAdapter(OwnerDetails)") }
    }
}
