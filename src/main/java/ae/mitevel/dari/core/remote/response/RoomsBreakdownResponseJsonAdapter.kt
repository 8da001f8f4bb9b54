/*
 * Converts between a JSON object and RoomsBreakdownResponse, which holds an id, a type string and
 * sixteen nullable room counts from studio up to fifteen bedrooms. fromJson reads the object's
 * keys once and matches each one against a fixed key table. It then sends the value to one of
 * three value adapters, taken from the Moshi instance when the adapter is built. toJson writes
 * every key back in the same order as that table.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RoomsBreakdownResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RoomsBreakdownResponse>() {
    /**
     * A key's position here is the index selectName returns, and the when branches in fromJson
     * rely on it. id is 0, type is 1, studio is 2 and an n-bedroom key is n + 2, so "fourBedroom"
     * reads as 6 and "fifteenBedroom" as 17. Inserting or reordering a key here shifts every
     * branch after it.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "id",
            "type",
            "studio",
            "oneBedroom",
            "twoBedroom",
            "threeBedroom",
            "fourBedroom",
            "fiveBedroom",
            "sixBedroom",
            "sevenBedroom",
            "eightBedroom",
            "nineBedroom",
            "tenBedroom",
            "elevenBedroom",
            "twelveBedroom",
            "thirteenBedroom",
            "fourteenBedroom",
            "fifteenBedroom",
        )

    /**
     * The boxed Long type lets a JSON null come back as a Kotlin null instead of a primitive. The
     * "id" argument only names the field for the adapter lookup.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "type",
        )

    /**
     * This one boxed Int adapter serves all sixteen room-count keys, not only "studio". The name
     * passed here is used only when the adapter is looked up.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(
            Int::class.javaObjectType,
            emptySet(),
            "studio",
        )

    /**
     * Every field starts as null, so a key missing from the input stays null in the result. If a
     * key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): RoomsBreakdownResponse {
        var id: Long? = null
        var type: String? = null
        var studio: Int? = null
        var oneBedroom: Int? = null
        var twoBedroom: Int? = null
        var threeBedroom: Int? = null
        var fourBedroom: Int? = null
        var fiveBedroom: Int? = null
        var sixBedroom: Int? = null
        var sevenBedroom: Int? = null
        var eightBedroom: Int? = null
        var nineBedroom: Int? = null
        var tenBedroom: Int? = null
        var elevenBedroom: Int? = null
        var twelveBedroom: Int? = null
        var thirteenBedroom: Int? = null
        var fourteenBedroom: Int? = null
        var fifteenBedroom: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Branches 0 to 17 assign to the field whose key sits at that index in options. The
            // value -1 means the name matched none of them.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> type = nullableStringAdapter.fromJson(reader)
                2 -> studio = nullableIntAdapter.fromJson(reader)
                3 -> oneBedroom = nullableIntAdapter.fromJson(reader)
                4 -> twoBedroom = nullableIntAdapter.fromJson(reader)
                5 -> threeBedroom = nullableIntAdapter.fromJson(reader)
                6 -> fourBedroom = nullableIntAdapter.fromJson(reader)
                7 -> fiveBedroom = nullableIntAdapter.fromJson(reader)
                8 -> sixBedroom = nullableIntAdapter.fromJson(reader)
                9 -> sevenBedroom = nullableIntAdapter.fromJson(reader)
                10 -> eightBedroom = nullableIntAdapter.fromJson(reader)
                11 -> nineBedroom = nullableIntAdapter.fromJson(reader)
                12 -> tenBedroom = nullableIntAdapter.fromJson(reader)
                13 -> elevenBedroom = nullableIntAdapter.fromJson(reader)
                14 -> twelveBedroom = nullableIntAdapter.fromJson(reader)
                15 -> thirteenBedroom = nullableIntAdapter.fromJson(reader)
                16 -> fourteenBedroom = nullableIntAdapter.fromJson(reader)
                17 -> fifteenBedroom = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue must follow skipName. Without it, the reader would still sit on
                    // the unknown key's value when hasNext and selectName run next.
                    reader.skipValue()
                }
            }
        }
        // This consumes the closing brace, which leaves the reader just after this object for any
        // adapter that is reading around it.
        reader.endObject()
        return RoomsBreakdownResponse(
            id = id,
            type = type,
            studio = studio,
            oneBedroom = oneBedroom,
            twoBedroom = twoBedroom,
            threeBedroom = threeBedroom,
            fourBedroom = fourBedroom,
            fiveBedroom = fiveBedroom,
            sixBedroom = sixBedroom,
            sevenBedroom = sevenBedroom,
            eightBedroom = eightBedroom,
            nineBedroom = nineBedroom,
            tenBedroom = tenBedroom,
            elevenBedroom = elevenBedroom,
            twelveBedroom = twelveBedroom,
            thirteenBedroom = thirteenBedroom,
            fourteenBedroom = fourteenBedroom,
            fifteenBedroom = fifteenBedroom,
        )
    }

    /**
     * A null RoomsBreakdownResponse raises an exception instead of being written as JSON null.
     * Callers that need null support must use the nullSafe() wrapper the message names.
     */
    override fun toJson(writer: JsonWriter, value: RoomsBreakdownResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Names are written in the same order as options, and each name comes just before its
        // value, whatever that value is.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.type)
        writer.name("studio")
        nullableIntAdapter.toJson(writer, value.studio)
        writer.name("oneBedroom")
        nullableIntAdapter.toJson(writer, value.oneBedroom)
        writer.name("twoBedroom")
        nullableIntAdapter.toJson(writer, value.twoBedroom)
        writer.name("threeBedroom")
        nullableIntAdapter.toJson(writer, value.threeBedroom)
        writer.name("fourBedroom")
        nullableIntAdapter.toJson(writer, value.fourBedroom)
        writer.name("fiveBedroom")
        nullableIntAdapter.toJson(writer, value.fiveBedroom)
        writer.name("sixBedroom")
        nullableIntAdapter.toJson(writer, value.sixBedroom)
        writer.name("sevenBedroom")
        nullableIntAdapter.toJson(writer, value.sevenBedroom)
        writer.name("eightBedroom")
        nullableIntAdapter.toJson(writer, value.eightBedroom)
        writer.name("nineBedroom")
        nullableIntAdapter.toJson(writer, value.nineBedroom)
        writer.name("tenBedroom")
        nullableIntAdapter.toJson(writer, value.tenBedroom)
        writer.name("elevenBedroom")
        nullableIntAdapter.toJson(writer, value.elevenBedroom)
        writer.name("twelveBedroom")
        nullableIntAdapter.toJson(writer, value.twelveBedroom)
        writer.name("thirteenBedroom")
        nullableIntAdapter.toJson(writer, value.thirteenBedroom)
        writer.name("fourteenBedroom")
        nullableIntAdapter.toJson(writer, value.fourteenBedroom)
        writer.name("fifteenBedroom")
        nullableIntAdapter.toJson(writer, value.fifteenBedroom)
        writer.endObject()
    }

    /**
     * 44 is the exact length of the result: 21 characters of "GeneratedJsonAdapter(", 22 of
     * "RoomsBreakdownResponse" and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RoomsBreakdownResponse")
        append(')')
    }
}
