/*
 * Converts OffPlanContract to and from a JSON object with Moshi. fromJson reads the object's keys
 * once, matches each one by its position in options, and decodes the value with one of five
 * per-type adapters that the constructor looks up. It gathers the values in locals and calls the
 * constructor once at the end. toJson writes all eleven keys in a fixed order through the same
 * adapters. Every field may be null on both paths, so a key that is absent simply leaves its
 * constructor argument null.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class OffPlanContractJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OffPlanContract>() {
    /**
     * Key table for selectName. A name's position here is the number it matches in fromJson's
     * when, so a new key must be appended here and given the same number there. Reordering this
     * list would send values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contractID",
        "contractNumber",
        "contractDate",
        "contractEndDate",
        "contractAmount",
        "totalPayments",
        "isWithMortgage",
        "partyNameEn",
        "partyNameAr",
        "contractType",
        "status"
    )

    /**
     * Each adapter is resolved once, when the adapter is constructed. The boxed javaObjectType
     * lets a JSON null map to a Kotlin null, and the last argument only labels error messages.
     * Moshi.adapter throws when it has no adapter for a type, so the Moshi passed in must be able
     * to supply one for Date as well.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "contractID")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "contractNumber")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(), "contractDate")
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType, emptySet(), "contractAmount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isWithMortgage")

    override fun toString(): String = "GeneratedJsonAdapter(OffPlanContract)"

    /**
     * Every local starts as null and is set only when its key appears, so a missing key stays
     * null. A key that is repeated keeps its last value: {"contractID":5,"contractID":7} yields
     * contractID 7.
     */
    override fun fromJson(reader: JsonReader): OffPlanContract {
        reader.beginObject()
        var contractID: Long? = null
        var contractNumber: String? = null
        var contractDate: Date? = null
        var contractEndDate: Date? = null
        var contractAmount: Double? = null
        var totalPayments: Double? = null
        var isWithMortgage: Boolean? = null
        var partyNameEn: String? = null
        var partyNameAr: String? = null
        var contractType: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> contractID = nullableLongAdapter.fromJson(reader)
                1 -> contractNumber = nullableStringAdapter.fromJson(reader)
                2 -> contractDate = nullableDateAdapter.fromJson(reader)
                3 -> contractEndDate = nullableDateAdapter.fromJson(reader)
                4 -> contractAmount = nullableDoubleAdapter.fromJson(reader)
                5 -> totalPayments = nullableDoubleAdapter.fromJson(reader)
                6 -> isWithMortgage = nullableBooleanAdapter.fromJson(reader)
                7 -> partyNameEn = nullableStringAdapter.fromJson(reader)
                8 -> partyNameAr = nullableStringAdapter.fromJson(reader)
                9 -> contractType = nullableStringAdapter.fromJson(reader)
                10 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // This is valid only because hasNext returned false, which means the reader now sits on
        // the closing brace.
        reader.endObject()
        return OffPlanContract(
            contractID = contractID,
            contractNumber = contractNumber,
            contractDate = contractDate,
            contractEndDate = contractEndDate,
            contractAmount = contractAmount,
            totalPayments = totalPayments,
            isWithMortgage = isWithMortgage,
            partyNameEn = partyNameEn,
            partyNameAr = partyNameAr,
            contractType = contractType,
            status = status
        )
    }

    /**
     * The adapter is not null-safe itself, so a null contract throws, and callers must wrap it in
     * nullSafe(). Each name is written even when its value is null. With the writer's default
     * serializeNulls off, Moshi drops those pairs, so a contract that has only contractID set
     * comes out as {"contractID":...}.
     */
    override fun toJson(writer: JsonWriter, value_: OffPlanContract?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("contractID")
        nullableLongAdapter.toJson(writer, value_.contractID)
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value_.contractNumber)
        writer.name("contractDate")
        nullableDateAdapter.toJson(writer, value_.contractDate)
        writer.name("contractEndDate")
        nullableDateAdapter.toJson(writer, value_.contractEndDate)
        writer.name("contractAmount")
        nullableDoubleAdapter.toJson(writer, value_.contractAmount)
        writer.name("totalPayments")
        nullableDoubleAdapter.toJson(writer, value_.totalPayments)
        writer.name("isWithMortgage")
        nullableBooleanAdapter.toJson(writer, value_.isWithMortgage)
        writer.name("partyNameEn")
        nullableStringAdapter.toJson(writer, value_.partyNameEn)
        writer.name("partyNameAr")
        nullableStringAdapter.toJson(writer, value_.partyNameAr)
        writer.name("contractType")
        nullableStringAdapter.toJson(writer, value_.contractType)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
