/*
 * Converts ProfessionEmployeeResponse to and from JSON with Moshi's streaming reader and writer.
 * fromJson matches each key against a fixed name table and passes the value to one of three shared
 * nullable adapters. It keeps the results in local variables and builds the object only after the
 * JSON object closes. Unknown keys are skipped. toJson writes all ten keys in a fixed order and
 * hands null values to the writer, whose null setting decides whether those keys appear. The three
 * adapters are taken from the supplied Moshi once, when the instance is built, and reused on every
 * call.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class ProfessionEmployeeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfessionEmployeeResponse>() {
    /**
     * Each position here is the index selectName returns, so the order must match the when
     * branches below: "id" is 0 and "isCertified" is 9.
     */
    private val options: JsonReader.Options =
        JsonReader.Options
            .of(
                "id",
                "nameEn",
                "nameAr",
                "professionTypeEn",
                "professionTypeAr",
                "imageUrl",
                "email",
                "mobile",
                "tradeLicenseNumber",
                "isCertified",
            )

    /**
     * The boxed Long type lets a JSON null become a Kotlin null; the last argument is only the
     * property name used in error messages.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(
            Long::class.javaObjectType,
            emptySet(),
            "id",
        )

    /**
     * One string adapter serves all eight string fields; "nameEn" only labels it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nameEn",
        )

    /**
     * The boxed Boolean type lets a JSON null or a missing flag stay null instead of defaulting to
     * false.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "isCertified",
        )

    override fun fromJson(reader: JsonReader): ProfessionEmployeeResponse {
        reader.beginObject()
        // Each starts null, so a key missing from the JSON leaves its property null; if a key
        // repeats, the last value read wins.
        var id: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var professionTypeEn: String? = null
        var professionTypeAr: String? = null
        var imageUrl: String? = null
        var email: String? = null
        var mobile: String? = null
        var tradeLicenseNumber: String? = null
        var isCertified: Boolean? = null
        while (reader.hasNext()) {
            // selectName consumes the name when it matches; on -1 it leaves the name unread, which
            // is why that branch calls skipName first.
            when (reader.selectName(options)) {
                0 -> {
                    id = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    nameAr = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    professionTypeEn = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    professionTypeAr = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    imageUrl = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    email = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    mobile = nullableStringAdapter.fromJson(reader)
                }

                8 -> {
                    tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                }

                9 -> {
                    isCertified = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // An unknown key such as "rating" is dropped together with its whole value,
                    // nested objects included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Fails if the reader is not at the end of the object, so the result is built only after
        // the object is fully read.
        reader.endObject()
        return ProfessionEmployeeResponse(
            id = id,
            nameEn = nameEn,
            nameAr = nameAr,
            professionTypeEn = professionTypeEn,
            professionTypeAr = professionTypeAr,
            imageUrl = imageUrl,
            email = email,
            mobile = mobile,
            tradeLicenseNumber = tradeLicenseNumber,
            isCertified = isCertified,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfessionEmployeeResponse?,
    ) {
        // A null value is rejected outright; a caller that needs null output must wrap this
        // adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("professionTypeEn")
        nullableStringAdapter.toJson(writer, value.professionTypeEn)
        writer.name("professionTypeAr")
        nullableStringAdapter.toJson(writer, value.professionTypeAr)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("isCertified")
        nullableBooleanAdapter.toJson(writer, value.isCertified)
        writer.endObject()
    }

    /**
     * A fixed label for debugging output; the capacity 48 only presizes the builder.
     */
    override fun toString(): String =
        buildString(48) {
            append("GeneratedJsonAdapter(")
            append("ProfessionEmployeeResponse")
            append(')')
        }
}
