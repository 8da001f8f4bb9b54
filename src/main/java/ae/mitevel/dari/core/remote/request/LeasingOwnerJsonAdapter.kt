/*
 * Maps LeasingOwner to and from JSON, translating the property names name, nameAr and mobileNumber
 * to the wire keys ownerNameEn, ownerNameAr and phoneNumber. fromJson matches each incoming key
 * against a prebuilt options table, decodes its value into a local, and builds the owner after the
 * object closes. toJson writes all ten keys in table order, including those whose value is null.
 * Nine fields share one string adapter, and ownerId uses a boxed long adapter.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LeasingOwnerJsonAdapter(moshi: Moshi) : JsonAdapter<LeasingOwner>() {

    /**
     * A key's position in this list is the index selectName returns, which ties it to a branch
     * below, so keep the two in step when adding or reordering keys.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ownerNameEn", "ownerNameAr", "phoneNumber", "eidOrUnified", "tradeLicenseNumber",
        "email", "ownerId", "unifiedNumber", "nationalityEn", "nationalityAr",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * javaObjectType gives the boxed Long, so a JSON null decodes to a null ownerId instead of
     * failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ownerId")

    override fun fromJson(reader: JsonReader): LeasingOwner {
        var name: String? = null
        var nameAr: String? = null
        var mobileNumber: String? = null
        var eidOrUnified: String? = null
        var tradeLicenseNumber: String? = null
        var email: String? = null
        var ownerId: Long? = null
        var unifiedNumber: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Keys outside the table are skipped together with their value, so extra
                    // fields from the server do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> nameAr = nullableStringAdapter.fromJson(reader)
                2 -> mobileNumber = nullableStringAdapter.fromJson(reader)
                3 -> eidOrUnified = nullableStringAdapter.fromJson(reader)
                4 -> tradeLicenseNumber = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> ownerId = nullableLongAdapter.fromJson(reader)
                7 -> unifiedNumber = nullableStringAdapter.fromJson(reader)
                8 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                9 -> nationalityAr = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Keys missing from the input leave their locals null, and a repeated key keeps its last
        // value.
        return LeasingOwner(
                name = name,
                nameAr = nameAr,
                mobileNumber = mobileNumber,
                email = email,
                eidOrUnified = eidOrUnified,
                tradeLicenseNumber = tradeLicenseNumber,
                ownerId = ownerId,
                unifiedNumber = unifiedNumber,
                nationalityEn = nationalityEn,
                nationalityAr = nationalityAr
        )
    }

    override fun toJson(writer: JsonWriter, value_: LeasingOwner?) {
        // A null owner is refused rather than written; callers that need JSON null must use
        // nullSafe().
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value_.name)

        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)

        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.mobileNumber)

        writer.name("eidOrUnified")
        nullableStringAdapter.toJson(writer, value_.eidOrUnified)

        writer.name("tradeLicenseNumber")
        nullableStringAdapter.toJson(writer, value_.tradeLicenseNumber)

        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)

        // ownerId goes through the long adapter, so it is written as a JSON number or as null.
        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value_.ownerId)

        writer.name("unifiedNumber")
        nullableStringAdapter.toJson(writer, value_.unifiedNumber)

        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)

        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LeasingOwner"})"
}
