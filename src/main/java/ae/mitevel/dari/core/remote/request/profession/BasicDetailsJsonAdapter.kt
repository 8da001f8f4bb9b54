/*
 * Converts BasicDetails to and from a JSON object with the keys companyName, professionTypeId,
 * municipalityId and professionClassificationId. Reading matches each key against a fixed option
 * list, keeps the last value seen for each key and ignores unknown keys. Writing names the same
 * keys in the same order.
 */
package ae.mitevel.dari.core.remote.request.profession

internal class BasicDetailsJsonAdapter(moshi: com.squareup.moshi.Moshi) : com.squareup.moshi.JsonAdapter<BasicDetails>() {
    /**
     * The order here fixes the index that selectName returns, so the when branches in fromJson
     * must stay in step with it.
     */
    private val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "companyName",
        "professionTypeId",
        "municipalityId",
        "professionClassificationId",
    )

    private val nullableStringAdapter: com.squareup.moshi.JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        kotlin.collections.emptySet(),
        "companyName",
    )

    /**
     * One boxed Long adapter serves all three id fields, so a JSON null becomes a Kotlin null
     * instead of failing.
     */
    private val nullableLongAdapter: com.squareup.moshi.JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        kotlin.collections.emptySet(),
        "professionTypeId",
    )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): BasicDetails {
        reader.beginObject()
        var companyName: String? = null
        var professionTypeId: Long? = null
        var municipalityId: Long? = null
        var professionClassificationId: Long? = null
        while (reader.hasNext()) {
            // If a key appears twice, its later value wins; if a key is absent, that field stays
            // null.
            when (reader.selectName(options)) {
                0 -> companyName = nullableStringAdapter.fromJson(reader)
                1 -> professionTypeId = nullableLongAdapter.fromJson(reader)
                2 -> municipalityId = nullableLongAdapter.fromJson(reader)
                3 -> professionClassificationId = nullableLongAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped here, even when the value is a nested object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BasicDetails(
            companyName = companyName,
            professionTypeId = professionTypeId,
            municipalityId = municipalityId,
            professionClassificationId = professionClassificationId,
        )
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, `value_`: BasicDetails?): Unit {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("companyName")
        nullableStringAdapter.toJson(writer, `value_`.companyName)
        writer.name("professionTypeId")
        nullableLongAdapter.toJson(writer, `value_`.professionTypeId)
        writer.name("municipalityId")
        nullableLongAdapter.toJson(writer, `value_`.municipalityId)
        writer.name("professionClassificationId")
        nullableLongAdapter.toJson(writer, `value_`.professionClassificationId)
        writer.endObject()
    }

    /**
     * Capacity 34 is the exact length of the text built: a 21-character prefix, the 12-character
     * type name and one parenthesis.
     */
    override fun toString(): String = buildString(capacity = 34) {
        append("GeneratedJsonAdapter(").append("BasicDetails").append(')')
    }
}
