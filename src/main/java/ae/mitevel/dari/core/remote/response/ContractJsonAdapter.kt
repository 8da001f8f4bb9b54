/*
 * Converts Contract to and from a JSON object of seven optional fields whose key names match the
 * property names one to one. Four Moshi adapters are fetched once in the constructor and shared by
 * fields of the same type: one for the string, one for the two amounts, one for the three dates
 * and one for the Boolean. fromJson accepts keys in any order and any subset, and never throws for
 * an absent or null field. toJson writes all seven keys in the order of options.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

import java.util.Date

class ContractJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Contract>() {
    /**
     * The index of each name is the value selectName returns and the when branch in fromJson that
     * handles it; e.g. "lastPaymentEndDate" is 5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contractNumber",
        "annualRentAmount",
        "contractAmount",
        "contractStartDate",
        "contractEndDate",
        "lastPaymentEndDate",
        "isMusataha"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(),
        "contractNumber"
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, emptySet(),
        "annualRentAmount"
    )

    /**
     * Moshi ships no java.util.Date adapter, so the given Moshi needs one registered for this
     * lookup to succeed; that adapter decides the text format of all three dates.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java, emptySet(),
        "contractStartDate"
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType, emptySet(),
        "isMusataha"
    )

    /**
     * Each local stays null unless its key appears, so {} produces a Contract with all seven
     * properties null; a key that appears twice keeps the later value.
     */
    override fun fromJson(reader: JsonReader): Contract? {
        var _reader: JsonReader = reader
        reader.beginObject()
        var contractNumber: String? = null
        var annualRentAmount: Double? = null
        var contractAmount: Double? = null
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var lastPaymentEndDate: Date? = null
        var isMusataha: Boolean? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                0 -> {
                    contractNumber = nullableStringAdapter.fromJson(_reader)
                }

                1 -> {
                    annualRentAmount = nullableDoubleAdapter.fromJson(_reader)
                }

                2 -> {
                    contractAmount = nullableDoubleAdapter.fromJson(_reader)
                }

                3 -> {
                    contractStartDate = nullableDateAdapter.fromJson(_reader)
                }

                4 -> {
                    contractEndDate = nullableDateAdapter.fromJson(_reader)
                }

                5 -> {
                    lastPaymentEndDate = nullableDateAdapter.fromJson(_reader)
                }

                6 -> {
                    isMusataha = nullableBooleanAdapter.fromJson(_reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    // Skipping the value as well as the name keeps the reader aligned on the next
                    // key.
                    _reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so the reader is left after this object for whatever reads
        // next.
        _reader.endObject()
        return Contract(
            contractNumber = contractNumber,
            annualRentAmount = annualRentAmount,
            contractAmount = contractAmount,
            contractStartDate = contractStartDate,
            contractEndDate = contractEndDate,
            lastPaymentEndDate = lastPaymentEndDate,
            isMusataha = isMusataha
        )
    }

    /**
     * Throws for a null Contract; null properties are passed to their adapters, and whether they
     * appear as JSON null depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Contract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value_.contractNumber)
        writer.name("annualRentAmount")
        nullableDoubleAdapter.toJson(writer, value_.annualRentAmount)
        writer.name("contractAmount")
        nullableDoubleAdapter.toJson(writer, value_.contractAmount)
        writer.name("contractStartDate")
        nullableDateAdapter.toJson(writer, value_.contractStartDate)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, value_.contractEndDate)
        writer.name("lastPaymentEndDate")
        nullableDateAdapter.toJson(writer, value_.lastPaymentEndDate)
        writer.name("isMusataha")
        nullableBooleanAdapter.toJson(writer, value_.isMusataha)
        writer.endObject()
    }

    /**
     * 30 is the exact length: 21 for "GeneratedJsonAdapter(", 8 for "Contract" and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Contract").append(')')
    }
}
