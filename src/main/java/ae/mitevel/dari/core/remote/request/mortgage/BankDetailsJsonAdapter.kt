/*
 * Reads and writes BankDetails as a JSON object whose one required key, bankCompanyId, holds a
 * long. fromJson skips unknown keys, fails on an explicit null or a missing key, and builds the
 * object after the closing brace. toJson rejects a null value unless the adapter is wrapped with
 * nullSafe().
 */
package ae.mitevel.dari.core.remote.request.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress(
    "DEPRECATION",
    "ArrayInDataClass",
    "EnumEntryName",
    "RemoveRedundantQualifierName",
    "UnusedImport"
)
public class BankDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<BankDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
            "bankCompanyId")

    private val longAdapter: JsonAdapter<Long> =
            moshi.adapter(Long::class.javaPrimitiveType, emptySet(), "bankCompanyId")

    public override fun fromJson(reader: JsonReader): BankDetails {
        var bankCompanyId: Long? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throws unexpectedNull when the long adapter yields null, which is a
                // different error from the missingProperty raised later when the key is absent.
                0 -> bankCompanyId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bankCompanyId",
                "bankCompanyId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BankDetails(
            bankCompanyId = bankCompanyId ?: throw Util.missingProperty("bankCompanyId",
            "bankCompanyId", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: BankDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankCompanyId")
        longAdapter.toJson(writer, value_.bankCompanyId)
        writer.endObject()
    }

    /**
     * Capacity 33 is the exact length of the result: 21 for the prefix, 11 for BankDetails and 1
     * for the closing parenthesis.
     */
    public override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("BankDetails").append(')')
    }
}
