/*
 * Converts ProfessionEntity to and from JSON objects with Moshi. fromJson reads fields in any
 * order into local holders and skips unknown names. It builds the entity only after the object
 * closes, so absent required fields are reported at that point. toJson writes every property in a
 * fixed order. Each property type gets one delegate adapter, fetched once from the Moshi instance
 * in the constructor and shared by both directions.
 */
package ae.mitevel.dari.core.local.entity.profession

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ProfessionEntityJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ProfessionEntity>() {
    /**
     * selectName returns a name's index in this list, so the order here must match the branch
     * numbers in fromJson; for example "rate" is index 12.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "nameAr",
        "ownerType", "professionTypeEn", "professionTypeAr", "licenseNumber",
        "tradeLicenseNumber", "email", "mobile", "imageUrl", "isTPCertified", "rate")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java,
        emptySet(), "id")

    /**
     * One nullable delegate serves all seven optional string properties; "name" is only the label
     * Moshi uses if looking up the adapter fails.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    private val nullableOwnerTypeAdapter: JsonAdapter<OwnerType?> =
        moshi.adapter(OwnerType::class.java, emptySet(), "ownerType")

    /**
     * This is the same String type as above but typed non-null, used only for the two license
     * fields, where a null result raises an error.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "licenseNumber")

    /**
     * javaObjectType requests the boxed Boolean so a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isTPCertified")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java,
        emptySet(), "rate")

    /**
     * Every holder starts as null, even for required properties, so after the loop a null means
     * the name never appeared.
     */
    override fun fromJson(reader: JsonReader): ProfessionEntity {
        var id: Long? = null
        var name: String? = null
        var nameAr: String? = null
        var ownerType: OwnerType? = null
        var professionTypeEn: String? = null
        var professionTypeAr: String? = null
        var licenseNumber: String? = null
        var tradeLicenseNumber: String? = null
        var email: String? = null
        var mobile: String? = null
        var imageUrl: String? = null
        var isTPCertified: Boolean? = null
        var rate: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for a required field fails at once with
                    // unexpectedNull, while an absent field is caught later by missingProperty.
                    id = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                }

                // If a name appears twice, each assignment overwrites the previous one, so the
                // last value wins.
                1 -> name = nullableStringAdapter.fromJson(reader)

                2 -> nameAr = nullableStringAdapter.fromJson(reader)

                3 -> ownerType = nullableOwnerTypeAdapter.fromJson(reader)

                4 -> professionTypeEn = nullableStringAdapter.fromJson(reader)

                5 -> professionTypeAr = nullableStringAdapter.fromJson(reader)

                6 -> {
                    licenseNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("licenseNumber", "licenseNumber", reader)
                }

                7 -> {
                    tradeLicenseNumber = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("tradeLicenseNumber", "tradeLicenseNumber",
                            reader)
                }

                8 -> email = nullableStringAdapter.fromJson(reader)

                9 -> mobile = nullableStringAdapter.fromJson(reader)

                10 -> imageUrl = nullableStringAdapter.fromJson(reader)

                11 -> isTPCertified = nullableBooleanAdapter.fromJson(reader)

                12 -> {
                    rate = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("rate",
                        "rate", reader)
                }

                -1 -> {
                    // Names not in options give -1; both the name and its value are skipped, so
                    // {"extra":1} is ignored rather than failing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":5,"licenseNumber":"A","tradeLicenseNumber":"B","rate":4.5} builds an
        // entity with every nullable field null; dropping "rate" makes missingProperty throw here.
        return ProfessionEntity(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            nameAr = nameAr,
            ownerType = ownerType,
            professionTypeEn = professionTypeEn,
            professionTypeAr = professionTypeAr,
            licenseNumber = licenseNumber ?: throw Util.missingProperty("licenseNumber",
                "licenseNumber", reader),
            tradeLicenseNumber = tradeLicenseNumber ?: throw Util.missingProperty(
                "tradeLicenseNumber", "tradeLicenseNumber", reader),
            email = email,
            mobile = mobile,
            imageUrl = imageUrl,
            isTPCertified = isTPCertified,
            rate = rate ?: throw Util.missingProperty("rate", "rate", reader)
        )
    }

    /**
     * Writes all thirteen names in declaration order; nullable properties are passed to their
     * adapters even when null instead of being left out.
     */
    override fun toJson(writer: JsonWriter, value: ProfessionEntity?) {
        // A null entity is rejected, so callers that must write null have to wrap this adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("ownerType")
        nullableOwnerTypeAdapter.toJson(writer, value.ownerType)
        writer.name("professionTypeEn")
        nullableStringAdapter.toJson(writer, value.professionTypeEn)
        writer.name("professionTypeAr")
        nullableStringAdapter.toJson(writer, value.professionTypeAr)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value.licenseNumber)
        writer.name("tradeLicenseNumber")
        stringAdapter.toJson(writer, value.tradeLicenseNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value.mobile)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value.imageUrl)
        writer.name("isTPCertified")
        nullableBooleanAdapter.toJson(writer, value.isTPCertified)
        writer.name("rate")
        doubleAdapter.toJson(writer, value.rate)
        writer.endObject()
    }

    /**
     * 38 is the initial builder capacity: 21 characters of "GeneratedJsonAdapter(", 16 of
     * "ProfessionEntity" and one ')' fill it exactly.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ProfessionEntity")
        append(')')
    }
}
