/*
 * Reads and writes RegistrationFeeDetails as a JSON object of five keys. It uses one string
 * adapter and one boolean adapter from the given Moshi instance, each shared by every field of its
 * type. fromJson fills five locals that start null and matches keys by their position in options,
 * so a missing key leaves its field null, a repeated key keeps its last value and unknown keys are
 * skipped. toJson rejects a null value and writes the keys in the same order as options.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RegistrationFeeDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<RegistrationFeeDetails>() {
    /**
     * Positions 0 to 4 are the numbers the when in fromJson switches on, so reordering this list
     * without the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "paidBy",
        "enrollPropertyInTawteeq",
        "mortgagePaidBy",
        "payLiability",
        "liabilityPaidBy",
    )
    /**
     * Reused for mortgagePaidBy and liabilityPaidBy, since all three are nullable strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "paidBy")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "enrollPropertyInTawteeq",
    )

    override fun fromJson(reader: JsonReader): RegistrationFeeDetails {
        var paidBy: String? = null
        var enrollPropertyInTawteeq: Boolean? = null
        var mortgagePaidBy: String? = null
        var payLiability: Boolean? = null
        var liabilityPaidBy: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> paidBy = nullableStringAdapter.fromJson(reader)
                1 -> enrollPropertyInTawteeq = nullableBooleanAdapter.fromJson(reader)
                2 -> mortgagePaidBy = nullableStringAdapter.fromJson(reader)
                3 -> payLiability = nullableBooleanAdapter.fromJson(reader)
                4 -> liabilityPaidBy = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RegistrationFeeDetails(
            paidBy = paidBy,
            enrollPropertyInTawteeq = enrollPropertyInTawteeq,
            mortgagePaidBy = mortgagePaidBy,
            payLiability = payLiability,
            liabilityPaidBy = liabilityPaidBy,
        )
    }

    override fun toJson(writer: JsonWriter, value_: RegistrationFeeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paidBy")
        nullableStringAdapter.toJson(writer, value_.paidBy)
        writer.name("enrollPropertyInTawteeq")
        nullableBooleanAdapter.toJson(writer, value_.enrollPropertyInTawteeq)
        writer.name("mortgagePaidBy")
        nullableStringAdapter.toJson(writer, value_.mortgagePaidBy)
        writer.name("payLiability")
        nullableBooleanAdapter.toJson(writer, value_.payLiability)
        writer.name("liabilityPaidBy")
        nullableStringAdapter.toJson(writer, value_.liabilityPaidBy)
        writer.endObject()
    }

    /**
     * Capacity 44 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 22 for
     * "RegistrationFeeDetails" and 1 for ')'.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("RegistrationFeeDetails")
        append(')')
    }
}
