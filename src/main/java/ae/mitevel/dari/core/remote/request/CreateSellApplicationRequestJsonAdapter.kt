/*
 * Converts CreateSellApplicationRequest to and from a JSON object with the eight keys listed in
 * options. fromJson reads the keys in any order and sends each known key, by its options index, to
 * one of five typed adapters that are fetched once from the Moshi instance. It holds the results
 * in local nullable slots and skips unknown keys. Once the object closes, every slot must be
 * filled, or a missing-property error is thrown. toJson writes the same keys in a fixed order,
 * renaming sellPrice and valuationPrice to transactionAmount and evaluationAmount.
 */
package ae.mitevel.dari.core.remote.request

public class CreateSellApplicationRequestJsonAdapter(moshi: com.squareup.moshi.Moshi) :
    com.squareup.moshi.JsonAdapter<CreateSellApplicationRequest>() {
    /**
     * The position of each name here is the index selectName returns in fromJson, so inserting or
     * reordering a name means renumbering the when branches to match.
     */
    public val options: com.squareup.moshi.JsonReader.Options = com.squareup.moshi.JsonReader.Options.of(
        "applicationId",
        "transactionAmount",
        "evaluationAmount",
        "contractDate",
        "totalSellingPercentage",
        "paidBy",
        "paymentMethod",
        "parties",
    )

    /**
     * This one adapter serves applicationId, sellPrice and valuationPrice; the trailing name only
     * labels the lookup.
     */
    public val longAdapter: com.squareup.moshi.JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType!!,
        emptySet(),
        "applicationId",
    )

    public val dateAndTimeAdapter: com.squareup.moshi.JsonAdapter<ae.mitevel.dari.core.remote.parser.DateAndTime> =
        moshi.adapter(ae.mitevel.dari.core.remote.parser.DateAndTime::class.java, emptySet(), "contractDate")

    public val doubleAdapter: com.squareup.moshi.JsonAdapter<Double> = moshi.adapter(
        Double::class.javaPrimitiveType!!,
        emptySet(),
        "totalSellingPercentage",
    )

    /**
     * This one String adapter serves both paidBy and paymentMethod.
     */
    public val stringAdapter: com.squareup.moshi.JsonAdapter<String> = moshi.adapter(
        kotlin.String::class.java,
        emptySet(),
        "paidBy",
    )

    /**
     * Built from a parameterized List type so that Moshi resolves an element adapter for
     * CreateSellApplicationRequestParty, instead of treating the value as a raw list.
     */
    public val listOfCreateSellApplicationRequestPartyAdapter: com.squareup.moshi.JsonAdapter<List<ae.mitevel.dari.core.remote.request.CreateSellApplicationRequestParty>> =
        moshi.adapter(
            com.squareup.moshi.Types.newParameterizedType(
                List::class.java,
                ae.mitevel.dari.core.remote.request.CreateSellApplicationRequestParty::class.java,
            ),
            emptySet(),
            "parties",
        )

    override fun fromJson(reader: com.squareup.moshi.JsonReader): CreateSellApplicationRequest {
        reader.beginObject()
        // All slots start null, so after the loop a null means the key never appeared; a JSON null
        // for a key that is present is rejected earlier, inside the loop.
        var applicationId: Long? = null
        var sellPrice: Long? = null
        var valuationPrice: Long? = null
        var contractDate: ae.mitevel.dari.core.remote.parser.DateAndTime? = null
        var totalSellingPercentage: Double? = null
        var paidBy: String? = null
        var paymentMethod: String? = null
        var parties: List<ae.mitevel.dari.core.remote.request.CreateSellApplicationRequestParty>? = null
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("applicationId", "applicationId", reader)
                    }
                }
                1 -> {
                    sellPrice = longAdapter.fromJson(reader)
                    if (sellPrice == null) {
                        // The property here is sellPrice but the JSON key is transactionAmount, so
                        // the error names both, property first.
                        throw com.squareup.moshi.internal.Util.unexpectedNull("sellPrice", "transactionAmount", reader)
                    }
                }
                2 -> {
                    valuationPrice = longAdapter.fromJson(reader)
                    if (valuationPrice == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("valuationPrice", "evaluationAmount", reader)
                    }
                }
                3 -> {
                    contractDate = dateAndTimeAdapter.fromJson(reader)
                    if (contractDate == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("contractDate", "contractDate", reader)
                    }
                }
                4 -> {
                    totalSellingPercentage = doubleAdapter.fromJson(reader)
                    if (totalSellingPercentage == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("totalSellingPercentage", "totalSellingPercentage", reader)
                    }
                }
                5 -> {
                    paidBy = stringAdapter.fromJson(reader)
                    if (paidBy == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("paidBy", "paidBy", reader)
                    }
                }
                6 -> {
                    paymentMethod = stringAdapter.fromJson(reader)
                    if (paymentMethod == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("paymentMethod", "paymentMethod", reader)
                    }
                }
                7 -> {
                    parties = listOfCreateSellApplicationRequestPartyAdapter.fromJson(reader)
                    if (parties == null) {
                        throw com.squareup.moshi.internal.Util.unexpectedNull("parties", "parties", reader)
                    }
                }
                -1 -> {
                    // selectName returned -1 for a key not in options, so the name and its whole
                    // value, nested objects or arrays included, are discarded and reading resumes
                    // at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (applicationId == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("applicationId", "applicationId", reader)
        }
        // The checks run in this fixed order and the first absent field is reported; for example,
        // {"applicationId": 5} passes the first check and fails here on
        // sellPrice/transactionAmount.
        if (sellPrice == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("sellPrice", "transactionAmount", reader)
        }
        if (valuationPrice == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("valuationPrice", "evaluationAmount", reader)
        }
        if (contractDate == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("contractDate", "contractDate", reader)
        }
        if (totalSellingPercentage == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("totalSellingPercentage", "totalSellingPercentage", reader)
        }
        if (paidBy == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("paidBy", "paidBy", reader)
        }
        if (paymentMethod == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("paymentMethod", "paymentMethod", reader)
        }
        if (parties == null) {
            throw com.squareup.moshi.internal.Util.missingProperty("parties", "parties", reader)
        }
        // Arguments are positional, so their order must match the CreateSellApplicationRequest
        // constructor; the null checks above make each local non-null here through smart casts.
        return CreateSellApplicationRequest(applicationId, sellPrice, valuationPrice, contractDate, totalSellingPercentage, paidBy, paymentMethod, parties)
    }

    override fun toJson(writer: com.squareup.moshi.JsonWriter, value_: CreateSellApplicationRequest?) {
        // A null value is rejected rather than written as JSON null; callers that need null must
        // wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value_.applicationId)
        // sellPrice is written under transactionAmount, mirroring index 1 in fromJson.
        writer.name("transactionAmount")
        longAdapter.toJson(writer, value_.sellPrice)
        writer.name("evaluationAmount")
        longAdapter.toJson(writer, value_.valuationPrice)
        writer.name("contractDate")
        dateAndTimeAdapter.toJson(writer, value_.contractDate)
        writer.name("totalSellingPercentage")
        doubleAdapter.toJson(writer, value_.totalSellingPercentage)
        writer.name("paidBy")
        stringAdapter.toJson(writer, value_.paidBy)
        writer.name("paymentMethod")
        stringAdapter.toJson(writer, value_.paymentMethod)
        writer.name("parties")
        listOfCreateSellApplicationRequestPartyAdapter.toJson(writer, value_.parties)
        writer.endObject()
    }

    /**
     * Always returns GeneratedJsonAdapter(CreateSellApplicationRequest); the 50 only sets the
     * builder's starting capacity.
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("CreateSellApplicationRequest")
        append(')')
    }
}
