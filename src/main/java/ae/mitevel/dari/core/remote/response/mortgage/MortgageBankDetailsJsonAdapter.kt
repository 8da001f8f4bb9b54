/*
 * Converts MortgageBankDetails to and from JSON with Moshi. fromJson reads the five known keys
 * into locals and skips others. It renames bankCompanyId to bankId, callCenter to phoneNumber and
 * customerSupportEmail to email, and toJson writes them back under those wire names. bankCompanyId
 * must be present and non-null, while the rest may be missing.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MortgageBankDetailsJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MortgageBankDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankCompanyId",
        "nameEn",
        "nameAr",
        "callCenter",
        "customerSupportEmail",
    )

    /**
     * Non-null Long adapter for the required bank id; its result is null-checked in fromJson.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.java,
            emptySet(),
            "bankId",
        )
    /**
     * Shared by all four string fields; "nameEn" is only a name for error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "nameEn",
        )

    override fun fromJson(reader: JsonReader): MortgageBankDetails {
        reader.beginObject()

        var bankId: Long? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var callCenter: String? = null
        var email: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for bankCompanyId fails at once with unexpectedNull, which
                // names both the property and the JSON key.
                0 -> bankId = longAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bankId", "bankCompanyId", reader)
                1 -> nameEn = nullableStringAdapter.fromJson(reader)
                2 -> nameAr = nullableStringAdapter.fromJson(reader)
                3 -> callCenter = nullableStringAdapter.fromJson(reader)
                4 -> email = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A bankId that is still null after the loop means the key never appeared, so
        // missingProperty is thrown; for example {"nameEn":"X"} fails here, while
        // {"bankCompanyId":7} yields an object with four null strings.
        return MortgageBankDetails(
            bankId = bankId ?: throw Util.missingProperty("bankId", "bankCompanyId", reader),
            nameEn = nameEn,
            nameAr = nameAr,
            phoneNumber = callCenter,
            email = email,
        )
    }

    override fun toJson(writer: JsonWriter, value: MortgageBankDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The written key order matches options, so the output reads back through fromJson to the
        // same values.
        writer.beginObject()
        writer.name("bankCompanyId")
        longAdapter.toJson(writer, value.bankId)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value.nameAr)
        writer.name("callCenter")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("customerSupportEmail")
        nullableStringAdapter.toJson(writer, value.email)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MortgageBankDetails)"
    }
}
