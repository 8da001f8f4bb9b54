/*
 * Converts MortgageSubmitDetailsRequest to and from a JSON object with five keys. Key names are
 * matched by position against options, and each value goes to a per-type adapter that is built
 * once from the supplied Moshi. fromJson requires applicationId and key. It records which of the
 * three nullable sections appeared in a bit mask. When all three appeared it calls the constructor
 * directly; otherwise it calls a reflective constructor that takes the mask, which is looked up
 * once and cached in constructorRef.
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class MortgageSubmitDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageSubmitDetailsRequest>() {
    /**
     * Set by the first fromJson call that misses an optional key. Volatile makes a stored
     * reference visible across threads, and concurrent first calls may each do the lookup, with
     * one of their results kept.
     */
    @Volatile
    private var constructorRef: Constructor<MortgageSubmitDetailsRequest>? = null

    /**
     * selectName returns a matched key's position in this list, so this order must match branches
     * 0 to 4 in fromJson; any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "key",
        "propertyDetails",
        "bankDetails",
        "details",
    )

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType,
        emptySet(),
        "applicationId",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "key",
    )

    private val nullablePropertyDetailsAdapter: JsonAdapter<PropertyDetails?> =
        moshi.adapter(
            PropertyDetails::class.java,
            emptySet(),
            "propertyDetails",
        )

    private val nullableBankDetailsAdapter: JsonAdapter<BankDetails?> =
        moshi.adapter(
            BankDetails::class.java,
            emptySet(),
            "bankDetails",
        )

    private val nullableMortgageDetailsRequestAdapter: JsonAdapter<MortgageDetailsRequest?> =
        moshi.adapter(
            MortgageDetailsRequest::class.java,
            emptySet(),
            "details",
        )

    override fun fromJson(reader: JsonReader): MortgageSubmitDetailsRequest {
        // Each present optional property clears its bit; set bits make the constructor use its default.
        var mask0 = -1
        var applicationId: Long? = null
        var key: String? = null
        var propertyDetails: PropertyDetails? = null
        var bankDetails: BankDetails? = null
        var details: MortgageDetailsRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for a required key fails here with unexpectedNull, while a key
                    // left out fails after endObject with missingProperty; a repeated key keeps
                    // the last value read.
                    applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader,
                    )
                }

                1 -> {
                    key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                }

                2 -> {
                    // An explicit JSON null still clears the bit, so the constructor receives null
                    // rather than its default.
                    propertyDetails = nullablePropertyDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x4).inv()
                }

                3 -> {
                    bankDetails = nullableBankDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and (0x8).inv()
                }

                4 -> {
                    details = nullableMortgageDetailsRequestAdapter.fromJson(reader)
                    mask0 = mask0 and (0x10).inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0x1c is 0x4 | 0x8 | 0x10, the three optional bits, so equality means all three keys
        // appeared. Example: with only propertyDetails present, mask0 is ~0x4, which differs from
        // ~0x1c, so the reflective branch runs with 0x8 and 0x10 still set.
        if (mask0 == (0x1c).inv()) {
            return MortgageSubmitDetailsRequest(
                applicationId = applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader,
                ),
                key = key ?: throw Util.missingProperty("key", "key", reader),
                propertyDetails = propertyDetails,
                bankDetails = bankDetails,
                details = details,
            )
        } else {
            // The parameters are the five property types, then an Int mask and Moshi's marker
            // type; they must line up with the arguments passed to newInstance below.
            val localConstructor: Constructor<MortgageSubmitDetailsRequest> = this.constructorRef
                ?: MortgageSubmitDetailsRequest::class.java.getDeclaredConstructor(
                    Long::class.javaPrimitiveType,
                    String::class.java,
                    PropertyDetails::class.java,
                    BankDetails::class.java,
                    MortgageDetailsRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // The trailing null fills the marker parameter; required values are checked first, so
            // a missing applicationId or key throws before any construction.
            return localConstructor.newInstance(
                applicationId ?: throw Util.missingProperty(
                    "applicationId",
                    "applicationId",
                    reader,
                ),
                key ?: throw Util.missingProperty("key", "key", reader),
                propertyDetails,
                bankDetails,
                details,
                mask0,
                null,
            )
        }
    }

    /**
     * Writes the five keys in the same order as options; unless the writer serializes nulls, a
     * null section is left out along with its name.
     */
    override fun toJson(writer: JsonWriter, value: MortgageSubmitDetailsRequest?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("key")
        stringAdapter.toJson(writer, value.key)
        writer.name("propertyDetails")
        nullablePropertyDetailsAdapter.toJson(writer, value.propertyDetails)
        writer.name("bankDetails")
        nullableBankDetailsAdapter.toJson(writer, value.bankDetails)
        writer.name("details")
        nullableMortgageDetailsRequestAdapter.toJson(writer, value.details)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MortgageSubmitDetailsRequest)"
}
