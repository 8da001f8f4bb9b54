/*
 * Reads and writes LongLeaseMusatahaContractDetailsRequest, treating applicationId and
 * contractDetails as required and key as optional with a Kotlin default. fromJson records in a bit
 * mask whether key appeared. It then calls either the normal constructor or, when key was absent,
 * a reflective defaults-aware constructor that lets the data class supply its default. That
 * constructor is looked up once and cached. toJson always writes all three keys.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

class LongLeaseMusatahaContractDetailsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LongLeaseMusatahaContractDetailsRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "contractDetails", "key")

    /**
     * A primitive long adapter, because applicationId cannot be null.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "applicationId")
    private val contractDetailsAdapter: JsonAdapter<ContractDetails> = moshi.adapter(ContractDetails::class.java, emptySet(), "contractDetails")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    @Volatile
    private var constructorRef: Constructor<LongLeaseMusatahaContractDetailsRequest>? = null

    override fun fromJson(reader: JsonReader): LongLeaseMusatahaContractDetailsRequest {
        var applicationId: Long? = null
        var contractDetails: ContractDetails? = null
        var key: String? = null
        // All bits set means every defaulted parameter still needs its default; the bit with value
        // 4 belongs to key, the third constructor parameter.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    // An explicit JSON null for a required field fails immediately, separately
                    // from the missing-key check after the loop.
                    if (applicationId == null) {
                        throw unexpectedNull("applicationId", "applicationId", reader)
                    }
                }

                1 -> {
                    contractDetails = contractDetailsAdapter.fromJson(reader)
                    if (contractDetails == null) {
                        throw unexpectedNull("contractDetails", "contractDetails", reader)
                    }
                }

                2 -> {
                    key = stringAdapter.fromJson(reader)
                    if (key == null) {
                        throw unexpectedNull("key", "key", reader)
                    }
                    // Clearing bit 4 records that key was supplied: -1 with bit 4 cleared gives
                    // -5.
                    mask = mask and 4.inv()
                }
            }
        }
        reader.endObject()
        // When the input carries all three keys, the mask is -5 and the plain constructor runs
        // with the decoded key.
        if (mask == -5) {
            if (applicationId == null) {
                throw missingProperty("applicationId", "applicationId", reader)
            }
            if (contractDetails == null) {
                throw missingProperty("contractDetails", "contractDetails", reader)
            }
            return LongLeaseMusatahaContractDetailsRequest(applicationId, contractDetails, key as String)
        } else {
            // Without key the mask stays -1. The synthetic constructor takes the mask and a marker
            // and substitutes the declared default for the null key. The reflective lookup is
            // stored in the volatile field so later calls reuse it.
            val localConstructor: Constructor<LongLeaseMusatahaContractDetailsRequest> = constructorRef
                    ?: LongLeaseMusatahaContractDetailsRequest::class.java.getDeclaredConstructor(
                            Long::class.javaPrimitiveType,
                            ContractDetails::class.java,
                            String::class.java,
                            Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER
                    )
                            .also { constructorRef = it }

            // Required fields are checked before the constructor is invoked, so a missing
            // applicationId or contractDetails throws Moshi's missing-property error instead of
            // building an object.
            return localConstructor.newInstance(applicationId ?: throw missingProperty("applicationId", "applicationId", reader), contractDetails
                    ?: throw missingProperty("contractDetails", "contractDetails", reader), key as? String, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LongLeaseMusatahaContractDetailsRequest?) {
        if (value == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)

        writer.name("contractDetails")
        contractDetailsAdapter.toJson(writer, value.contractDetails)

        // key is written even when it still holds its default value.
        writer.name("key")
        stringAdapter.toJson(writer, value.key)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"LongLeaseMusatahaContractDetailsRequest"})"
}
