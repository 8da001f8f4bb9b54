/*
 * Converts DisputeSectorResponse to and from a JSON object with the keys id, nameAr, nameEn and
 * disputeTypeId. fromJson walks the object and matches each key against options by position. It
 * sends each value to one of three adapters created once from the given Moshi, and skips unknown
 * keys. Optional keys that are absent stay null. id is required: an explicit null fails while
 * reading, and a missing id fails only after the whole object is consumed. toJson writes all four
 * keys in a fixed order and throws on a null value.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DisputeSectorResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeSectorResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "nameAr",
        "nameEn", "disputeTypeId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * This one adapter reads and writes both nameAr and nameEn.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "nameAr")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
        emptySet(), "disputeTypeId")

    override fun toString(): String = "GeneratedJsonAdapter(DisputeSectorResponse)"

    override fun fromJson(reader: JsonReader): DisputeSectorResponse {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var disputeTypeId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null for id fails at this point and is never stored.
                0 -> id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                3 -> disputeTypeId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // A missing id throws here, after endObject has consumed the object. A duplicate id keeps
        // the last value read.
        return DisputeSectorResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn,
            disputeTypeId = disputeTypeId
        )
    }

    override fun toJson(writer: JsonWriter, value: DisputeSectorResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("disputeTypeId")
        nullableLongAdapter.toJson(writer, value.disputeTypeId)
        writer.endObject()
    }
}
