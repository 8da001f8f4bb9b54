/*
 * Converts AddBuyerMusatahaRequest to and from a JSON object with five keys. fromJson stores each
 * value in a local as its key appears, in any order. It builds the request only after endObject,
 * so the required key is checked once the whole object has been read. Only applicationId is
 * required; the other four may be missing or null. toJson writes all five keys in a fixed order,
 * using the same three field adapters the reader uses.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Written by hand in the style of the generated adapters (no annotation processor runs here).
 */
class AddBuyerMusatahaRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddBuyerMusatahaRequest>() {
    /**
     * The when branches in fromJson match on this order: selectName returns 0 for applicationId
     * through 4 for email, and -1 for any other name. Reordering this list means renumbering those
     * branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "userId", "companyId", "phoneNumber", "email")

    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(Long::class.java, emptySet(), "applicationId")

    /**
     * userId and companyId share this adapter. It takes the boxed Long type, so a JSON null comes
     * back as null instead of failing.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "phoneNumber")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddBuyerMusatahaRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): AddBuyerMusatahaRequest {
        var applicationId: Long? = null
        var userId: Long? = null
        var companyId: Long? = null
        var phoneNumber: String? = null
        var email: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null or a non-number here fails with a JsonDataException. A repeated key
                // just overwrites the earlier value.
                0 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> companyId = nullableLongAdapter.fromJson(reader)
                3 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddBuyerMusatahaRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            userId = userId,
            companyId = companyId,
            phoneNumber = phoneNumber,
            email = email
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddBuyerMusatahaRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("userId")
        nullableLongAdapter.toJson(writer, value_.userId)
        writer.name("companyId")
        nullableLongAdapter.toJson(writer, value_.companyId)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value_.phoneNumber)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.endObject()
    }
}
