/*
 * Converts MusatehDetails to and from a JSON object with eight keys. fromJson reads the keys in
 * any order and matches them against the options table by position. It hands each value to a
 * string or double adapter taken from the Moshi instance at construction. Unmatched keys are
 * skipped and missing ones stay null, while toJson writes the same eight keys back in table order.
 */
package ae.mitevel.dari.core.remote.response.contract

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class MusatehDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<MusatehDetails>() {
    /**
     * Positions 0 to 6 are the string fields and 7 is contractPercentage; the when branches in
     * fromJson depend on exactly this order.
     */
    private val options = JsonReader.Options.of(
        "musatehNameEn",
        "musatehNameAr",
        "emiratesId",
        "nationalityEn",
        "nationalityAr",
        "email",
        "phoneNumber",
        "contractPercentage"
    )
    /**
     * Seven fields share this one string adapter; the label argument does not tie it to
     * musatehNameEn.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "musatehNameEn")
    /**
     * Asking for the boxed Double lets a JSON null for contractPercentage become null.
     */
    private val nullableDoubleAdapter = moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "contractPercentage")

    override fun toString(): String = "GeneratedJsonAdapter(MusatehDetails)"

    /**
     * Example: {"nationalityEn":"N","contractPercentage":25.5,"x":[1]} sets nationalityEn through
     * case 3 and contractPercentage to 25.5 through case 7, skips x along with its array, and
     * leaves the other six fields null.
     */
    override fun fromJson(reader: JsonReader): MusatehDetails {
        reader.beginObject()
        var musatehNameEn: String? = null
        var musatehNameAr: String? = null
        var emiratesId: String? = null
        var nationalityEn: String? = null
        var nationalityAr: String? = null
        var email: String? = null
        var phoneNumber: String? = null
        var contractPercentage: Double? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> musatehNameEn = nullableStringAdapter.fromJson(reader)
                1 -> musatehNameAr = nullableStringAdapter.fromJson(reader)
                2 -> emiratesId = nullableStringAdapter.fromJson(reader)
                3 -> nationalityEn = nullableStringAdapter.fromJson(reader)
                4 -> nationalityAr = nullableStringAdapter.fromJson(reader)
                5 -> email = nullableStringAdapter.fromJson(reader)
                6 -> phoneNumber = nullableStringAdapter.fromJson(reader)
                7 -> contractPercentage = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has consumed the unmatched key, and skipValue drops its whole
                    // value, nested arrays and objects included, so the loop resumes on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MusatehDetails(
            musatehNameEn = musatehNameEn,
            musatehNameAr = musatehNameAr,
            emiratesId = emiratesId,
            nationalityEn = nationalityEn,
            nationalityAr = nationalityAr,
            email = email,
            phoneNumber = phoneNumber,
            contractPercentage = contractPercentage
        )
    }

    /**
     * Every key is written, but with the default serializeNulls setting the writer omits any pair
     * whose value is null.
     */
    override fun toJson(writer: JsonWriter, value: MusatehDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("musatehNameEn")
        nullableStringAdapter.toJson(writer, value.musatehNameEn)
        writer.name("musatehNameAr")
        nullableStringAdapter.toJson(writer, value.musatehNameAr)
        writer.name("emiratesId")
        nullableStringAdapter.toJson(writer, value.emiratesId)
        writer.name("nationalityEn")
        nullableStringAdapter.toJson(writer, value.nationalityEn)
        writer.name("nationalityAr")
        nullableStringAdapter.toJson(writer, value.nationalityAr)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phoneNumber")
        nullableStringAdapter.toJson(writer, value.phoneNumber)
        writer.name("contractPercentage")
        nullableDoubleAdapter.toJson(writer, value.contractPercentage)
        writer.endObject()
    }
}
