/*
 * Reads and writes CurrentPropertyMortgage JSON, mapping eleven keys to constructor arguments,
 * four of them under other names. The constructor looks up five Moshi adapters once, and both
 * directions share them: String, Double, Date, Boolean, and a List of shares whose elements go
 * through the share class's own adapter. fromJson fills local slots in a single pass and builds
 * the object at the end, so a missing key gives null and a repeated key keeps its last value.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class CurrentPropertyMortgageJsonAdapter(moshi: Moshi) : JsonAdapter<CurrentPropertyMortgage>() {
    /**
     * fromJson's when branches rely on this order, from 0 for contractNumber to 10 for isActive,
     * so inserting a key shifts every later index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "contractNumber",
        "amount",
        "bankEn",
        "bankAr",
        "mortgageTypeEn",
        "mortgageTypeAr",
        "issueDate",
        "expiryDate",
        "mortgageShares",
        "allShares",
        "isActive"
    )
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contractNumber")
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")
    /**
     * Moshi has no built-in adapter for java.util.Date, so the Moshi passed in must supply one or
     * this lookup throws while the adapter is constructed. Both issueDate and expiryDate use
     * whatever format that adapter reads and writes.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "issueDate")
    /**
     * Builds the type List<CurrentPropertyMortgageShare>. The resulting list adapter reads JSON
     * null as null and decodes each element with the share adapter, so a single element without
     * ownerId fails the whole mortgage.
     */
    private val nullableListOfCurrentPropertyMortgageShareAdapter: JsonAdapter<List<CurrentPropertyMortgageShare>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CurrentPropertyMortgageShare::class.java
            ), emptySet(), "shares"
        )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isAllShares")

    override fun fromJson(reader: JsonReader): CurrentPropertyMortgage {
        var contractNumber: String? = null
        var amount: Double? = null
        var bankEn: String? = null
        var bankAr: String? = null
        var typeEn: String? = null
        var typeAr: String? = null
        var issueDate: Date? = null
        var expiryDate: Date? = null
        var shares: List<CurrentPropertyMortgageShare>? = null
        var isAll: Boolean? = null
        var isActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the index of a known name, or -1 without consuming the name. For
            // example, "bankAr" gives 3 and lands in bankAr.
            when (reader.selectName(options)) {
                0 -> contractNumber = nullableStringAdapter.fromJson(reader)

                1 -> amount = nullableDoubleAdapter.fromJson(reader)

                2 -> bankEn = nullableStringAdapter.fromJson(reader)

                3 -> bankAr = nullableStringAdapter.fromJson(reader)

                4 -> typeEn = nullableStringAdapter.fromJson(reader)

                5 -> typeAr = nullableStringAdapter.fromJson(reader)

                6 -> issueDate = nullableDateAdapter.fromJson(reader)

                7 -> expiryDate = nullableDateAdapter.fromJson(reader)

                8 -> shares = nullableListOfCurrentPropertyMortgageShareAdapter.fromJson(reader)

                9 -> isAll = nullableBooleanAdapter.fromJson(reader)

                10 -> isActive = nullableBooleanAdapter.fromJson(reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentPropertyMortgage(
            contractNumber = contractNumber,
            amount = amount,
            bankEn = bankEn,
            bankAr = bankAr,
            typeEn = typeEn,
            typeAr = typeAr,
            issueDate = issueDate,
            expiryDate = expiryDate,
            shares = shares,
            isAllShares = isAll,
            isActive = isActive
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentPropertyMortgage?) {
        // The adapter is not null-safe by itself; wrapping it with nullSafe() writes JSON null
        // instead of throwing this exception.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null, but while the writer's serializeNulls is
        // off, JsonWriter drops such names, so only non-null fields appear.
        writer.beginObject()
        writer.name("contractNumber")
        nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("bankEn")
        nullableStringAdapter.toJson(writer, value.bankEn)
        writer.name("bankAr")
        nullableStringAdapter.toJson(writer, value.bankAr)
        writer.name("mortgageTypeEn")
        nullableStringAdapter.toJson(writer, value.typeEn)
        writer.name("mortgageTypeAr")
        nullableStringAdapter.toJson(writer, value.typeAr)
        writer.name("issueDate")
        nullableDateAdapter.toJson(writer, value.issueDate)
        writer.name("expiryDate")
        nullableDateAdapter.toJson(writer, value.expiryDate)
        writer.name("mortgageShares")
        nullableListOfCurrentPropertyMortgageShareAdapter.toJson(writer, value.shares)
        writer.name("allShares")
        nullableBooleanAdapter.toJson(writer, value.isAllShares)
        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }

    /**
     * The capacity of 45 is 21 characters for "GeneratedJsonAdapter(", 23 for the class name and 1
     * for ")".
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("CurrentPropertyMortgage").append(')')
    }
}
