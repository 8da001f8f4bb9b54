/*
 * Converts MortgageHistory to and from a JSON object for Moshi. The constructor asks the given
 * Moshi for one adapter per value type, and both directions send every property through those
 * shared adapters. fromJson matches keys against the options table by index, gathers values in
 * locals and builds the object after the closing brace. toJson writes all eighteen keys in one
 * fixed order. Neither method keeps state between calls.
 */
package ae.mitevel.dari.core.local.entity.offplan

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

import java.util.Date

class MortgageHistoryJsonAdapter(moshi: Moshi) : JsonAdapter<MortgageHistory>() {
    /**
     * The order of keys here fixes the indexes that selectName returns, so branch 0 is
     * contractNumber and branch 17 is allShares. Inserting a key shifts every later index, and the
     * when branches must then be renumbered to match.
     */
    private val options = JsonReader.Options.of(
        "contractNumber",
        "amount",
        "bankId",
        "bankEn",
        "bankAr",
        "mortgageTypeEn",
        "mortgageTypeAr",
        "issueDate",
        "expiryDate",
        "createdDate",
        "mortgageDegree",
        "isActive",
        "accumulatedShares",
        "mortgageShares",
        "startDate",
        "endDate",
        "valuatorOwnerId",
        "allShares",
    )

    /**
     * One adapter per value type is shared by every property of that type, so bankId and
     * valuatorOwnerId use this one too. The trailing name labels the lookup and does not limit
     * which fields use it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "contractNumber",
    )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "amount",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "bankEn",
    )

    /**
     * Moshi has no built-in adapter for java.util.Date. The Moshi passed in must have one
     * registered, or this lookup fails when the adapter is built. All five date fields share it
     * and its date format.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(
        Date::class.java,
        emptySet(),
        "issueDate",
    )

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(
        Int::class.javaObjectType,
        emptySet(),
        "mortgageDegree",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "isActive",
    )

    /**
     * Types.newParameterizedType keeps the element type. List items are therefore decoded as
     * CurrentPropertyMortgageShare rather than as untyped maps.
     */
    private val nullableListOfCurrentPropertyMortgageShareAdapter = moshi.adapter<List<CurrentPropertyMortgageShare>?>(
        Types.newParameterizedType(
            List::class.java,
            CurrentPropertyMortgageShare::class.java,
        ),
        emptySet(),
        "mortgageShares",
    )

    override fun fromJson(reader: JsonReader): MortgageHistory {
        // Every local starts as null, so a key missing from the JSON leaves that property null in
        // the result.
        var contractNumber: Long? = null
        var amount: Double? = null
        var bankId: Long? = null
        var bankEn: String? = null
        var bankAr: String? = null
        var mortgageTypeEn: String? = null
        var mortgageTypeAr: String? = null
        var issueDate: Date? = null
        var expiryDate: Date? = null
        var createdDate: Date? = null
        var mortgageDegree: Int? = null
        var isActive: Boolean? = null
        var accumulatedShares: Double? = null
        var mortgageShares: List<CurrentPropertyMortgageShare>? = null
        var startDate: Date? = null
        var endDate: Date? = null
        var valuatorOwnerId: Long? = null
        var allShares: Boolean? = null

        // beginObject fails unless the next token opens an object. A top-level JSON null or array
        // is rejected here instead of producing an empty record.
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice is just assigned again, so the last value wins:
            // {"bankId":5,"bankId":7} gives bankId 7. Keys may arrive in any order.
            when (reader.selectName(options)) {
                0 -> {
                    contractNumber = nullableLongAdapter.fromJson(reader)
                }

                1 -> {
                    amount = nullableDoubleAdapter.fromJson(reader)
                }

                2 -> {
                    bankId = nullableLongAdapter.fromJson(reader)
                }

                3 -> {
                    bankEn = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    bankAr = nullableStringAdapter.fromJson(reader)
                }

                5 -> {
                    mortgageTypeEn = nullableStringAdapter.fromJson(reader)
                }

                6 -> {
                    mortgageTypeAr = nullableStringAdapter.fromJson(reader)
                }

                7 -> {
                    issueDate = nullableDateAdapter.fromJson(reader)
                }

                8 -> {
                    expiryDate = nullableDateAdapter.fromJson(reader)
                }

                9 -> {
                    createdDate = nullableDateAdapter.fromJson(reader)
                }

                10 -> {
                    mortgageDegree = nullableIntAdapter.fromJson(reader)
                }

                11 -> {
                    isActive = nullableBooleanAdapter.fromJson(reader)
                }

                12 -> {
                    accumulatedShares = nullableDoubleAdapter.fromJson(reader)
                }

                13 -> {
                    mortgageShares = nullableListOfCurrentPropertyMortgageShareAdapter.fromJson(reader)
                }

                14 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                }

                15 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                }

                16 -> {
                    valuatorOwnerId = nullableLongAdapter.fromJson(reader)
                }

                17 -> {
                    allShares = nullableBooleanAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 without consuming an unmatched name. The name is
                    // skipped first, then its whole value, nested objects included, so the reader
                    // lands on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject consumes the closing brace. The object is built only after this, so truncated
        // input throws before any MortgageHistory exists.
        reader.endObject()
        // Named arguments tie each local to its constructor parameter. Their order here does not
        // have to follow the options table.
        return MortgageHistory(
            contractNumber = contractNumber,
            amount = amount,
            bankId = bankId,
            bankEn = bankEn,
            bankAr = bankAr,
            mortgageTypeEn = mortgageTypeEn,
            mortgageTypeAr = mortgageTypeAr,
            issueDate = issueDate,
            expiryDate = expiryDate,
            createdDate = createdDate,
            mortgageDegree = mortgageDegree,
            isActive = isActive,
            accumulatedShares = accumulatedShares,
            mortgageShares = mortgageShares,
            startDate = startDate,
            endDate = endDate,
            valuatorOwnerId = valuatorOwnerId,
            allShares = allShares,
        )
    }

    /**
     * The adapter itself refuses a null MortgageHistory. Callers that need null must use
     * nullSafe(), which handles null before this method runs.
     */
    override fun toJson(writer: JsonWriter, value_: MortgageHistory?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null. Whether those null pairs reach the
        // output depends on the writer's serializeNulls setting, since a JsonWriter without it
        // drops a name whose value is null. Keys come out in options order.
        writer.beginObject()
        writer.name("contractNumber")
        nullableLongAdapter.toJson(writer, value_.contractNumber)

        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)

        writer.name("bankId")
        nullableLongAdapter.toJson(writer, value_.bankId)

        writer.name("bankEn")
        nullableStringAdapter.toJson(writer, value_.bankEn)

        writer.name("bankAr")
        nullableStringAdapter.toJson(writer, value_.bankAr)

        writer.name("mortgageTypeEn")
        nullableStringAdapter.toJson(writer, value_.mortgageTypeEn)

        writer.name("mortgageTypeAr")
        nullableStringAdapter.toJson(writer, value_.mortgageTypeAr)

        writer.name("issueDate")
        nullableDateAdapter.toJson(writer, value_.issueDate)

        writer.name("expiryDate")
        nullableDateAdapter.toJson(writer, value_.expiryDate)

        writer.name("createdDate")
        nullableDateAdapter.toJson(writer, value_.createdDate)

        writer.name("mortgageDegree")
        nullableIntAdapter.toJson(writer, value_.mortgageDegree)

        writer.name("isActive")
        nullableBooleanAdapter.toJson(writer, value_.isActive)

        writer.name("accumulatedShares")
        nullableDoubleAdapter.toJson(writer, value_.accumulatedShares)

        writer.name("mortgageShares")
        nullableListOfCurrentPropertyMortgageShareAdapter.toJson(writer, value_.mortgageShares)

        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value_.startDate)

        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)

        writer.name("valuatorOwnerId")
        nullableLongAdapter.toJson(writer, value_.valuatorOwnerId)

        writer.name("allShares")
        nullableBooleanAdapter.toJson(writer, value_.allShares)
        writer.endObject()
    }

    /**
     * 37 is the exact length of GeneratedJsonAdapter(MortgageHistory): 21 + 15 + 1 characters, so
     * the builder never has to grow.
     */
    override fun toString(): String = buildString(37) {
        append("GeneratedJsonAdapter(").append("MortgageHistory").append(')')
    }
}
