/*
 * Converts ProfessionResponse objects to and from JSON objects with Moshi. The constructor looks
 * up one delegate adapter per value type from the given Moshi instance. fromJson reads keys in any
 * order into local variables and builds the object only after the closing brace. toJson writes
 * every property back under the same names. Only id and licenseNumber are required.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("SpellCheckingInspection")
class ProfessionResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ProfessionResponse>() {
    /**
     * Each position in this list is the index that selectName returns, so the when branches in
     * fromJson depend on this exact order. Inserting a name shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "name", "nameAr",
        "ownerType",
        "professionTypeEn", "professionTypeAr",
        "licenseNumber",
        "tradeLicenseNumber",
        "email",
        "mobile",
        "imageUrl",
        "isCertified",
        "rate"
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java, emptySet(), "id"
    )

    /**
     * Its result is stored as-is for every optional string property, so a JSON null leaves that
     * property null.
     */
    private val nullableStringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "name"
    )

    /**
     * Uses the same lookup as nullableStringAdapter but serves only licenseNumber, where fromJson
     * rejects a null result.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(), "licenseNumber"
    )

    /**
     * javaObjectType requests the boxed Boolean, so isCertified can hold null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(), "isCertified"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaObjectType, emptySet(), "rate"
    )

    /**
     * Each recognized key overwrites its local, so when a key repeats the last value wins.
     * Example: {"licenseNumber":"L-1","id":7,"extra":[1]} gives id 7 and licenseNumber "L-1",
     * skips extra, and leaves the other eleven properties null.
     */
    override fun fromJson(reader: JsonReader): ProfessionResponse {
        var id: Long? = null
        var name: String? = null
        var nameAr: String? = null
        var ownerType: String? = null
        var professionTypeEn: String? = null
        var professionTypeAr: String? = null
        var licenseNumber: String? = null
        var tradeLicenseNumber: String? = null
        var email: String? = null
        var mobile: String? = null
        var imageUrl: String? = null
        var isCertified: Boolean? = null
        var rate: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit "id": null fails here with unexpectedNull. A missing id is caught
                // only after the loop.
                0 -> id = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> ownerType = nullableStringAdapter.fromJson(reader)
                4 -> professionTypeEn = nullableStringAdapter.fromJson(reader)
                5 -> professionTypeAr = nullableStringAdapter.fromJson(reader)
                6 -> licenseNumber = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("licenseNumber", "licenseNumber", reader)

                7 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                8 -> email = nullableStringAdapter.fromJson(reader)
                9 -> mobile = nullableStringAdapter.fromJson(reader)
                10 -> imageUrl = nullableStringAdapter.fromJson(reader)
                11 -> isCertified = nullableBooleanAdapter.fromJson(reader)
                12 -> rate = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched key unread, so skipName consumes it first.
                    // This call then discards the value, including any nested array or object.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only id and licenseNumber are checked, with missingProperty. The other eleven properties
        // stay null when absent.
        return ProfessionResponse(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            name = name,
            nameAr = nameAr,
            ownerType = ownerType,
            professionTypeEn = professionTypeEn,
            professionTypeAr = professionTypeAr,
            licenseNumber = licenseNumber
                ?: throw Util.missingProperty("licenseNumber", "licenseNumber", reader),
            tradeLicenseNumber = tradeLicenseNumber,
            email = email,
            mobile = mobile,
            imageUrl = imageUrl,
            isCertified = isCertified,
            rate = rate
        )
    }

    /**
     * Writes all thirteen names in the fixed order of options. Null properties go to the
     * delegates, so whether they appear depends on the writer's null handling. A null value_
     * throws, so callers that need null wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ProfessionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        longAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("ownerType")
        nullableStringAdapter.toJson(writer, value_.ownerType)
        writer.name("professionTypeEn")
        nullableStringAdapter.toJson(writer, value_.professionTypeEn)
        writer.name("professionTypeAr")
        nullableStringAdapter.toJson(writer, value_.professionTypeAr)
        writer.name("licenseNumber")
        stringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.name("imageUrl")
        nullableStringAdapter.toJson(writer, value_.imageUrl)
        writer.name("isCertified")
        nullableBooleanAdapter.toJson(writer, value_.isCertified)
        writer.name("rate")
        nullableDoubleAdapter.toJson(writer, value_.rate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionResponse)"
    }
}
