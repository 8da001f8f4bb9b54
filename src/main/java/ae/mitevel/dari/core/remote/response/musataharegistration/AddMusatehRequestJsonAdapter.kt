/*
 * Converts AddMusatehRequest to and from a JSON object with Moshi, matching keys by their position
 * in options. Only applicationId is required, and the other four values are nullable. fromJson
 * collects values into locals and builds the result after the object closes, so a missing
 * applicationId is detected only once every key has been read.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddMusatehRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddMusatehRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId", "userId", "companyId", "email", "mobile"
    )
    /**
     * Long::class.java is the primitive type, so this adapter never accepts null. fromJson still
     * guards its result with an explicit null check.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "applicationId")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "userId")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * Unknown keys are skipped. A repeated key keeps its last value. Keys that are absent leave
     * the nullable properties null.
     */
    override fun fromJson(reader: JsonReader): AddMusatehRequest {
        reader.beginObject()
        var applicationId: Long? = null
        var userId: Long? = null
        var companyId: Long? = null
        var email: String? = null
        var mobile: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null, as in {"applicationId": null}, fails right here with a
                // JsonDataException that names the property and the reader path.
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("applicationId", "applicationId", reader)
                1 -> userId = nullableLongAdapter.fromJson(reader)
                2 -> companyId = nullableLongAdapter.fromJson(reader)
                3 -> email = nullableStringAdapter.fromJson(reader)
                4 -> mobile = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An applicationId key that never appeared fails here instead, as a missing property. For
        // example, {"userId": 5} throws at this point, after the whole object has been consumed.
        val result = AddMusatehRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            userId = userId,
            companyId = companyId,
            email = email,
            mobile = mobile
        )
        return result
    }

    /**
     * A null value throws, and a non-null value writes all five keys in options order.
     */
    override fun toJson(writer: JsonWriter, value_: AddMusatehRequest?) {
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
        writer.name("email")
        nullableStringAdapter.toJson(writer, value_.email)
        writer.name("mobile")
        nullableStringAdapter.toJson(writer, value_.mobile)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(AddMusatehRequest)"
    }
}
