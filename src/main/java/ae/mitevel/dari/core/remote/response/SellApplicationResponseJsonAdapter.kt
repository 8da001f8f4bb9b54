/*
 * Converts between JSON objects and SellApplicationResponse by hand, in the form of a Moshi
 * generated adapter. The class builds one delegate adapter per value type from the supplied Moshi
 * instance, and it reuses the nullable Double and String adapters for two fields each. fromJson
 * matches each key against a fixed option table, keeps the values in local variables and builds
 * the response once the object closes. toJson writes the same eight keys in a fixed order. Three
 * properties use JSON names that differ from their Kotlin names: sellPrice is "transactionAmount",
 * paymentMethod is "paymentMethodType" and representativesDetails is "representativeDetails".
 */
package ae.mitevel.dari.core.remote.response

import ae.mitevel.dari.core.remote.parser.DateAndTime
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SellApplicationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SellApplicationResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches in
     * fromJson depend on this order; inserting or reordering a name shifts every branch after it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationId",
        "transactionAmount",
        "contractDate",
        "totalSellingPercentage",
        "paidBy",
        "paymentMethodType",
        "parties",
        "representativeDetails",
    )
    /**
     * This adapter is built from the primitive long type, so applicationId is the one field in
     * this response that may not be null; fromJson checks it twice, once for an explicit null and
     * once for an absent key.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType!!, emptySet(), "applicationId")
    /**
     * One nullable Double adapter serves both "transactionAmount" and "totalSellingPercentage";
     * the last argument only labels the adapter and does not select a key.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(),
        "sellPrice"
    )
    private val nullableDateAndTimeAdapter: JsonAdapter<DateAndTime?> = moshi.adapter(
        DateAndTime::class.java,
        emptySet(),
        "contractDate"
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "paidBy"
    )
    /**
     * Lists are requested as a parameterized MutableList type so Moshi supplies an element adapter
     * for SellApplicationResponseParty; the representative list below is built the same way.
     */
    private val nullableListOfSellApplicationResponsePartyAdapter:
            JsonAdapter<List<SellApplicationResponseParty>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SellApplicationResponseParty::class.java
            ),
            emptySet(),
            "parties"
        )
    private val nullableListOfSellApplicationRepresentativeResponseAdapter:
            JsonAdapter<List<SellApplicationRepresentativeResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                SellApplicationRepresentativeResponse::class.java
            ),
            emptySet(),
            "representativesDetails"
        )

    /**
     * Every optional key that is absent or null stays null. For example,
     * {"applicationId":5,"transactionAmount":null,"extra":1} gives applicationId 5 and sellPrice
     * null, and "extra" is skipped. If a key appears twice, the last value wins.
     */
    override fun fromJson(reader: JsonReader): SellApplicationResponse {
        var applicationId: Long? = null
        var sellPrice: Double? = null
        var contractDate: DateAndTime? = null
        var totalSellingPercentage: Double? = null
        var paidBy: String? = null
        var paymentMethod: String? = null
        var parties: List<SellApplicationResponseParty>? = null
        var representativesDetails: List<SellApplicationRepresentativeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown value must be skipped as well as its name, or the next loop pass
                    // would read that value as a name.
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null for applicationId fails here with unexpectedNull,
                    // which is separate from the missingProperty failure raised after the loop
                    // when the key is absent.
                    applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "applicationId",
                        "applicationId",
                        reader
                    )
                }
                1 -> sellPrice = nullableDoubleAdapter.fromJson(reader)
                2 -> contractDate = nullableDateAndTimeAdapter.fromJson(reader)
                3 -> totalSellingPercentage = nullableDoubleAdapter.fromJson(reader)
                4 -> paidBy = nullableStringAdapter.fromJson(reader)
                5 -> paymentMethod = nullableStringAdapter.fromJson(reader)
                6 -> parties = nullableListOfSellApplicationResponsePartyAdapter.fromJson(reader)
                7 -> representativesDetails =
                    nullableListOfSellApplicationRepresentativeResponseAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // This check is reached only after endObject, so an object that lacks applicationId is
        // fully consumed before the exception is thrown.
        return SellApplicationResponse(
            applicationId = applicationId ?: throw Util.missingProperty(
                "applicationId",
                "applicationId",
                reader
            ),
            sellPrice = sellPrice,
            contractDate = contractDate,
            totalSellingPercentage = totalSellingPercentage,
            paidBy = paidBy,
            paymentMethod = paymentMethod,
            parties = parties,
            representativesDetails = representativesDetails,
        )
    }

    /**
     * Rejects a null value directly; callers who need null output must wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: SellApplicationResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("transactionAmount")
        // sellPrice goes out under "transactionAmount", so it reads back into sellPrice through
        // option index 1.
        nullableDoubleAdapter.toJson(writer, value.sellPrice)
        writer.name("contractDate")
        nullableDateAndTimeAdapter.toJson(writer, value.contractDate)
        writer.name("totalSellingPercentage")
        nullableDoubleAdapter.toJson(writer, value.totalSellingPercentage)
        writer.name("paidBy")
        nullableStringAdapter.toJson(writer, value.paidBy)
        writer.name("paymentMethodType")
        nullableStringAdapter.toJson(writer, value.paymentMethod)
        writer.name("parties")
        nullableListOfSellApplicationResponsePartyAdapter.toJson(writer, value.parties)
        writer.name("representativeDetails")
        nullableListOfSellApplicationRepresentativeResponseAdapter.toJson(
            writer,
            value.representativesDetails
        )
        // Every key is written even when its value is null, and the names match the options table,
        // so a written object can be read back by fromJson.
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SellApplicationResponse)"
}
