/*
 * Converts between JSON objects and ModifyMortgageDetailsRequest values for Moshi, and every one
 * of the nine properties is required and non-null. fromJson matches each key against a fixed name
 * table and decodes its value with one of four type adapters taken from the Moshi instance at
 * construction. It builds the request only after the whole object has been read. toJson writes the
 * same nine names through those same adapters. Unknown keys are ignored on read, but a null or
 * missing value for any known key stops the read with an exception.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ModifyMortgageDetailsRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ModifyMortgageDetailsRequest>() {
    /**
     * The position in this list is the index that selectName returns, so the numbered branches in
     * fromJson depend on this exact order, and inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "mortgageAmount",
        "endDate",
        "mortgageTypeId",
        "bankSignatoryId",
        "valuatorProfessionId",
        "changeTerms",
        "consentTypeSwap",
        "startDate"
    )

    /**
     * Each adapter serves every property of its type: this one handles applicationId,
     * mortgageTypeId, bankSignatoryId and valuatorProfessionId, stringAdapter handles both dates,
     * and booleanAdapter handles both flags.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!, setOf(),
        "applicationId"
    )

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!, setOf(),
        "mortgageAmount"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, setOf(),
        "endDate"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!, setOf(),
        "changeTerms"
    )

    /**
     * Fills one nullable local per property while walking the object, then builds the request once
     * endObject has succeeded; if a key repeats, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): ModifyMortgageDetailsRequest {
        var applicationId: Long? = null
        var mortgageAmount: Double? = null
        var endDate: String? = null
        var mortgageTypeId: Long? = null
        var bankSignatoryId: Long? = null
        var valuatorProfessionId: Long? = null
        var changeTerms: Boolean? = null
        var consentTypeSwap: Boolean? = null
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Gives the key's index in options, or -1 for a key not in it.
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key and its whole value, nested content included, are skipped so
                    // the reader stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }

                // A key that is present with a null value fails here at once through
                // unexpectedNull, which names the property; a key that is absent is caught only
                // after the loop.
                0 -> applicationId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "applicationId", "applicationId",
                        reader
                    )

                1 -> mortgageAmount = doubleAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "mortgageAmount", "mortgageAmount",
                        reader
                    )

                2 -> endDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "endDate", "endDate",
                    reader
                )

                3 -> mortgageTypeId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "mortgageTypeId", "mortgageTypeId",
                        reader
                    )

                4 -> bankSignatoryId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "bankSignatoryId", "bankSignatoryId",
                        reader
                    )

                5 -> valuatorProfessionId = longAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "valuatorProfessionId", "valuatorProfessionId",
                        reader
                    )

                6 -> changeTerms = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "changeTerms", "changeTerms",
                    reader
                )

                7 -> consentTypeSwap = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "consentTypeSwap", "consentTypeSwap",
                    reader
                )

                8 -> startDate = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "startDate", "startDate",
                    reader
                )
            }
        }
        reader.endObject()
        // Any property never seen leaves its local null, and the first such property in this
        // argument order raises missingProperty; for example, an object lacking both endDate and
        // startDate reports endDate.
        return ModifyMortgageDetailsRequest(
            applicationId = applicationId ?: throw missingProperty(
                "applicationId",
                "applicationId", reader
            ),
            mortgageAmount = mortgageAmount
                ?: throw missingProperty("mortgageAmount", "mortgageAmount", reader),
            endDate = endDate ?: throw missingProperty("endDate", "endDate", reader),
            mortgageTypeId = mortgageTypeId ?: throw missingProperty(
                "mortgageTypeId",
                "mortgageTypeId", reader
            ),
            bankSignatoryId = bankSignatoryId ?: throw missingProperty(
                "bankSignatoryId", "bankSignatoryId",
                reader
            ),
            valuatorProfessionId = valuatorProfessionId
                ?: throw missingProperty(
                    "valuatorProfessionId",
                    "valuatorProfessionId", reader
                ),
            changeTerms = changeTerms
                ?: throw missingProperty("changeTerms", "changeTerms", reader),
            consentTypeSwap = consentTypeSwap
                ?: throw missingProperty(
                    "consentTypeSwap", "consentTypeSwap",
                    reader
                ),
            startDate = startDate ?: throw missingProperty("startDate", "startDate", reader)
        )
    }

    /**
     * Writes all nine properties without condition, in this fixed order, whatever key order the
     * JSON had when it was read.
     */
    override fun toJson(writer: JsonWriter, value_: ModifyMortgageDetailsRequest?) {
        // A null request is rejected here, so callers that need null output must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        writer.name("mortgageAmount")
        doubleAdapter.toJson(writer, value_.mortgageAmount)
        writer.name("endDate")
        stringAdapter.toJson(writer, value_.endDate)
        writer.name("mortgageTypeId")
        longAdapter.toJson(writer, value_.mortgageTypeId)
        writer.name("bankSignatoryId")
        longAdapter.toJson(writer, value_.bankSignatoryId)
        writer.name("valuatorProfessionId")
        longAdapter.toJson(writer, value_.valuatorProfessionId)
        writer.name("changeTerms")
        booleanAdapter.toJson(writer, value_.changeTerms)
        writer.name("consentTypeSwap")
        booleanAdapter.toJson(writer, value_.consentTypeSwap)
        writer.name("startDate")
        stringAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ModifyMortgageDetailsRequest)"
    }
}
