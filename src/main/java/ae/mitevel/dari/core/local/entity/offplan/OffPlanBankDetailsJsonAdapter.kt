/*
 * Reads and writes OffPlanBankDetails as a flat JSON object through Moshi's streaming API. Two
 * child adapters are resolved once from the Moshi instance and reused on every call: one for a
 * nullable Int, and one for String shared by the four text fields. No field is required. Absent
 * keys and JSON nulls both become null, and unknown keys are skipped.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class OffPlanBankDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanBankDetails>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "bankCompanyId",
        "nameEn",
        "nameAr",
        "callCenter",
        "customerSupportEmail",
    )

    /**
     * Uses the boxed Integer type so a JSON null for bankCompanyId decodes to null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "bankCompanyId"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "nameEn"
    )

    /**
     * Example: {"nameEn":"X","bankCompanyId":null,"other":[1]} matches indices 1 and 0, setting
     * nameEn to X and bankCompanyId to null, skips other, and leaves the rest null. A repeated key
     * keeps its last value.
     */
    override fun fromJson(reader: JsonReader): OffPlanBankDetails {
        var bankCompanyId: Int? = null
        var nameEn: String? = null
        var nameAr: String? = null
        var callCenter: String? = null
        var customerSupportEmail: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    bankCompanyId = nullableIntAdapter.fromJson(reader)
                }
                1 -> {
                    nameEn = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    nameAr = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    callCenter = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    customerSupportEmail = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // For an unmatched key, selectName leaves the name unread, so the name is
                    // consumed before its value is skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return OffPlanBankDetails(
            bankCompanyId = bankCompanyId,
            nameEn = nameEn,
            nameAr = nameAr,
            callCenter = callCenter,
            customerSupportEmail = customerSupportEmail
        )
    }

    /**
     * Throws for a null root object, so wrap the adapter with nullSafe() to accept null. All five
     * keys are written in a fixed order, and null fields appear in the output only when the writer
     * serializes nulls.
     */
    override fun toJson(writer: JsonWriter, value_: OffPlanBankDetails?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("bankCompanyId")
        nullableIntAdapter.toJson(writer, value_.bankCompanyId)
        writer.name("nameEn")
        nullableStringAdapter.toJson(writer, value_.nameEn)
        writer.name("nameAr")
        nullableStringAdapter.toJson(writer, value_.nameAr)
        writer.name("callCenter")
        nullableStringAdapter.toJson(writer, value_.callCenter)
        writer.name("customerSupportEmail")
        nullableStringAdapter.toJson(writer, value_.customerSupportEmail)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"OffPlanBankDetails"})"
}
