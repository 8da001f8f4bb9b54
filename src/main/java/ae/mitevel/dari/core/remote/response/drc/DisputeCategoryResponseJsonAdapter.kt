/*
 * Converts dispute-category JSON to and from DisputeCategoryResponse. It reads categoryAr and
 * categoryEn into nameAr and nameEn and keeps id and sectorId under their own names. Only id is
 * required; the other three stay null when their keys are absent or null, and unknown keys are
 * skipped.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DisputeCategoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeCategoryResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "categoryAr",
        "categoryEn",
        "sectorId",
    )

    /**
     * A non-null primitive adapter is used for id, while sectorId uses the boxed nullable adapter
     * below.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "id")

    /**
     * Shared by nameAr and nameEn.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "nameAr")

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "sectorId")

    override fun fromJson(reader: JsonReader): DisputeCategoryResponse {
        var id: Long? = null
        var nameAr: String? = null
        var nameEn: String? = null
        var sectorId: Long? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null id fails here, while a missing id fails only after endObject, when the
                // constructor call is built.
                0 -> {
                    id = longAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("id", "id", reader)
                }
                // If a key is repeated, the last value read is kept.
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> nameEn = nullableStringAdapter.fromJson(reader)
                3 -> sectorId = nullableLongAdapter.fromJson(reader)
            }
        }
        reader.endObject()

        return DisputeCategoryResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            nameAr = nameAr,
            nameEn = nameEn,
            sectorId = sectorId,
        )
    }

    /**
     * Emits the same JSON keys that fromJson accepts, so a written object reads back into an equal
     * value.
     */
    override fun toJson(writer: JsonWriter, value: DisputeCategoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)

        writer.name("categoryAr")
        nullableStringAdapter.toJson(writer, value.nameAr)

        writer.name("categoryEn")
        nullableStringAdapter.toJson(writer, value.nameEn)

        writer.name("sectorId")
        nullableLongAdapter.toJson(writer, value.sectorId)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisputeCategoryResponse)"
}
