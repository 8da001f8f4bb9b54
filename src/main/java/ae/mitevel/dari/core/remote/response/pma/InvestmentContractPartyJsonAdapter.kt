/*
 * Converts InvestmentContractParty to and from a JSON object with Moshi. All eight properties are
 * read and written as nullable strings through one shared String adapter. fromJson walks the
 * object's keys, matching each one by index against the options table, and any key that is absent
 * stays null. toJson writes the same eight keys in the same order. The options list, the when
 * branches and the toJson names must be kept in step, because reordering an option changes which
 * variable each index fills.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InvestmentContractPartyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvestmentContractParty>() {
    /**
     * Order matters: selectName returns a key's position in this list, so 0 is ownerNameEn and 7
     * is mobileNo, matching the when branches below.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "ownerNameEn",
            "ownerNameAr",
            "nationalityEn",
            "nationalityAr",
            "emiratesID",
            "unifiedNo",
            "licenseNumber",
            "mobileNo"
        )

    /**
     * Resolved once at construction and reused for every field, since all eight properties are
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "ownerNameEn"
    )

    @Suppress("Detekt.LongMethod")
    override fun fromJson(reader: JsonReader): InvestmentContractParty? {
        reader.beginObject()
        // Each value starts as null, so a key missing from the JSON leaves that property null. If
        // a key appears twice, the later value overwrites the earlier one.
        var ownerNameEn: String? = null
        var ownerNameAr: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var emiratesID: String? = null
        var unifiedNo: String? = null
        var licenseNumber: String? = null
        var mobileNo: String? = null

        while (reader.hasNext()) {
            // selectName compares the next key against options and returns its index, or -1 for
            // any key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    ownerNameEn = nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    ownerNameAr = nullableStringAdapter.fromJson(reader)
                }

                2 -> {
                    nationalityEn = nullableStringAdapter.fromJson(reader)
                }

                3 -> {
                    nationalityAr = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    emiratesID = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    unifiedNo = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    licenseNumber = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    mobileNo = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // On -1 the name is still unread, so skipName drops it and skipValue discards
                    // its value, including any nested object or array. Unknown keys are ignored
                    // rather than causing a failure.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Runs only after hasNext reports no more keys, and consumes the closing brace of the
        // object.
        reader.endObject()
        return InvestmentContractParty(
            ownerNameEn = ownerNameEn,
            ownerNameAr = ownerNameAr,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            emiratesID = emiratesID,
            unifiedNo = unifiedNo,
            licenseNumber = licenseNumber,
            mobileNo = mobileNo
        )
    }

    override fun toJson(writer: JsonWriter, value_: InvestmentContractParty?) {
        // A null value cannot be written here. Callers that need null output wrap this adapter
        // with nullSafe(), which handles null before this method is reached.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Whether a null property is emitted as a key depends on the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("ownerNameEn")
        nullableStringAdapter.toJson(writer, value_.ownerNameEn)
        writer.name("ownerNameAr")
        nullableStringAdapter.toJson(writer, value_.ownerNameAr)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value_.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value_.nationalityAr)
        writer.name("emiratesID")
        nullableStringAdapter.toJson(writer, value_.emiratesID)
        writer.name("unifiedNo")
        nullableStringAdapter.toJson(writer, value_.unifiedNo)
        writer.name("licenseNumber")
        nullableStringAdapter.toJson(writer, value_.licenseNumber)
        writer.name("mobileNo")
        nullableStringAdapter.toJson(writer, value_.mobileNo)
        writer.endObject()
    }

    override fun toString(): String =
        "GeneratedJsonAdapter(${"InvestmentContractParty"})"
}
