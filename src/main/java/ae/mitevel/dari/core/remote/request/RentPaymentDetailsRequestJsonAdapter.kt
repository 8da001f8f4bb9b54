/*
 * Converts RentPaymentDetailsRequest to and from a JSON object with the keys applicationId,
 * payInAdvanceYears and isFullPayment. fromJson collects each field into a local variable and
 * records in a bit mask which optional keys appeared. It then builds the object through the plain
 * constructor, or through the reflective defaults constructor cached in constructorRef when some
 * optional key was absent. toJson writes all three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class RentPaymentDetailsRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RentPaymentDetailsRequest>() {
    /**
     * Key order here fixes the indices selectName returns: 0 for applicationId, 1 for
     * payInAdvanceYears, 2 for isFullPayment, and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "payInAdvanceYears", "isFullPayment")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
        "applicationId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
        "payInAdvanceYears")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
        emptySet(), "isFullPayment")

    /**
     * The constructor is looked up on first use and then reused; concurrent first calls may each
     * do the lookup and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<RentPaymentDetailsRequest>? = null

    override fun fromJson(reader: JsonReader): RentPaymentDetailsRequest {
        var applicationId: Long? = null
        var payInAdvanceYears: Int? = null
        var isFullPayment: Boolean? = null
        reader.beginObject()
        // All bits start set. Clearing bit 1 or bit 2 records that payInAdvanceYears or
        // isFullPayment was present, even as an explicit JSON null, which then overrides the
        // default.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationId = longAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("applicationId", "applicationId", reader)

                1 -> {
                    payInAdvanceYears = nullableIntAdapter.fromJson(reader)
                    mask = mask and 0xfffffffd.toInt()
                }

                2 -> {
                    isFullPayment = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0xfffffffb.toInt()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffff9 means both optional bits were cleared, so every argument is known. Otherwise,
        // for example with only applicationId in the JSON, the mask stays -1 and its set bits tell
        // the defaults constructor to use the declared defaults for both optional parameters.
        if (mask == 0xfffffff9.toInt()) {
            return RentPaymentDetailsRequest(
                applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                payInAdvanceYears = payInAdvanceYears,
                isFullPayment = isFullPayment
            )
        } else {
            val localConstructor = this.constructorRef ?: RentPaymentDetailsRequest::class.java.getDeclaredConstructor(
                java.lang.Long.TYPE, Int::class.javaObjectType, Boolean::class.javaObjectType, java.lang.Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
                payInAdvanceYears, isFullPayment,
                mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: RentPaymentDetailsRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("applicationId")
            this.longAdapter.toJson(writer, value_.applicationId)
            writer.name("payInAdvanceYears")
            this.nullableIntAdapter.toJson(writer, value_.payInAdvanceYears)
            writer.name("isFullPayment")
            this.nullableBooleanAdapter.toJson(writer, value_.isFullPayment)
            writer.endObject()
        }
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RentPaymentDetailsRequest)"
    }
}
