/*
 * Converts exhibition JSON objects with keys id, exhibitionNameEn and exhibitionNameAr to
 * ExhibtionLookup and back, using the same three keys both ways. Unknown keys are skipped and
 * absent ones leave the matching property null.
 */
package ae.mitevel.dari.core.remote.response.lookups

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExhibtionLookupJsonAdapter(moshi: Moshi) : JsonAdapter<ExhibtionLookup>() {
    /**
     * Indices 0 to 2 from this list drive the when branches in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("id", "exhibitionNameEn", "exhibitionNameAr")

    /**
     * Boxed Long, so a JSON null id becomes null rather than an error.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "exhibitionNameEn")

    override fun toString(): String = "GeneratedJsonAdapter(ExhibtionLookup)"

    override fun fromJson(reader: JsonReader): ExhibtionLookup {
        var id: Long? = null
        var exhibitionNameEn: String? = null
        var exhibitionNameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A key seen twice keeps its last value, since each branch simply reassigns.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> exhibitionNameEn = nullableStringAdapter.fromJson(reader)
                2 -> exhibitionNameAr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields ExhibtionLookup(null, null, null).
        return ExhibtionLookup(
            id = id,
            exhibitionNameEn = exhibitionNameEn,
            exhibitionNameAr = exhibitionNameAr
        )
    }

    /**
     * A null object throws here; calling nullSafe() on this adapter turns it into JSON null
     * instead, and null properties follow the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value: ExhibtionLookup?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("exhibitionNameEn")
        nullableStringAdapter.toJson(writer, value.exhibitionNameEn)
        writer.name("exhibitionNameAr")
        nullableStringAdapter.toJson(writer, value.exhibitionNameAr)
        writer.endObject()
    }
}
