/*
 * Converts between JSON objects and MortgageApplicationDetails using Moshi. fromJson walks the
 * object's keys once and matches each against the options table. It hands each value to the
 * adapter for that field's type and keeps the results in local variables until the object closes,
 * then builds the data class. toJson writes all nine keys in a fixed order through the same
 * adapters, so a written object reads back to equal fields. Two keys differ from the property
 * names: propertyDetails carries mortgageShares and details carries mortgageDetails.
 * transactionFeePercent is the only field that must be present and non-null.
 */
package ae.mitevel.dari.core.remote.response.mortgage

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MortgageApplicationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MortgageApplicationDetails>() {
    /**
     * The index in this table is the value selectName returns, so the order here must match the
     * branches of the when in fromJson; for example "bankDetails" is index 2 and lands in
     * bankDetails.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationDetails",
        "propertyDetails",
        "bankDetails",
        "details",
        "owners",
        "mortgages",
        "transactionFeePercent",
        "paymentBreakDown",
        "cancelApplication",
    )

    private val nullableApplicationDetailsAdapter: JsonAdapter<ApplicationDetails?> =
        moshi.adapter(
            ApplicationDetails::class.java,
            emptySet(),
            "applicationDetails",
        )
    /**
     * The last argument is only a name for Moshi's error messages; the JSON key this adapter reads
     * and writes is propertyDetails, as set by options and toJson.
     */
    private val nullableMortgageSharesAdapter: JsonAdapter<MortgageShares?> =
        moshi.adapter(
            MortgageShares::class.java,
            emptySet(),
            "mortgageShares",
        )
    private val nullableMortgageBankDetailsAdapter: JsonAdapter<MortgageBankDetails?> =
        moshi.adapter(
            MortgageBankDetails::class.java,
            emptySet(),
            "bankDetails",
        )
    private val nullableMortgageDetailsAdapter: JsonAdapter<MortgageDetails?> =
        moshi.adapter(
            MortgageDetails::class.java,
            emptySet(),
            "mortgageDetails",
        )
    private val nullableListOfMortgageOwnersAdapter: JsonAdapter<List<MortgageOwners>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, MortgageOwners::class.java),
            emptySet(),
            "owners",
        )
    private val nullableListOfCurrentPropertyMortgageAdapter: JsonAdapter<List<CurrentPropertyMortgage>?> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                CurrentPropertyMortgage::class.java,
            ),
            emptySet(),
            "mortgages",
        )
    /**
     * Non-null Double adapter for the one required field; unlike the other adapters, its result is
     * checked for null in fromJson.
     */
    private val doubleAdapter: JsonAdapter<Double> =
        moshi.adapter(
            Double::class.java,
            emptySet(),
            "transactionFeePercent",
        )
    private val nullableMortgageApplicationPaymentBreakDownAdapter:
        JsonAdapter<MortgageApplicationPaymentBreakDown?> =
        moshi.adapter(
            MortgageApplicationPaymentBreakDown::class.java,
            emptySet(),
            "paymentBreakDown",
        )
    /**
     * javaObjectType asks for the boxed Boolean so a JSON null can come back as null instead of
     * needing a primitive value.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(
            Boolean::class.javaObjectType,
            emptySet(),
            "cancelApplication",
        )

    override fun fromJson(reader: JsonReader): MortgageApplicationDetails {
        reader.beginObject()

        // Every local starts null, so a key absent from the input leaves its property null, and a
        // repeated key overwrites the earlier value.
        var transactionFeePercent: Double? = null
        var applicationDetails: ApplicationDetails? = null
        var mortgageShares: MortgageShares? = null
        var bankDetails: MortgageBankDetails? = null
        var mortgageDetails: MortgageDetails? = null
        var mortgageOwners: List<MortgageOwners>? = null
        var mortgages: List<CurrentPropertyMortgage>? = null
        var mortgageApplicationPaymentBreakDown: MortgageApplicationPaymentBreakDown? = null
        var cancelApplication: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> applicationDetails = nullableApplicationDetailsAdapter.fromJson(reader)
                1 -> mortgageShares = nullableMortgageSharesAdapter.fromJson(reader)
                2 -> bankDetails = nullableMortgageBankDetailsAdapter.fromJson(reader)
                3 -> mortgageDetails = nullableMortgageDetailsAdapter.fromJson(reader)
                4 -> mortgageOwners = nullableListOfMortgageOwnersAdapter.fromJson(reader)
                5 -> mortgages = nullableListOfCurrentPropertyMortgageAdapter.fromJson(reader)
                // A transactionFeePercent that is present but null fails here with unexpectedNull,
                // which names the property, the JSON key and the reader's path.
                6 -> transactionFeePercent =
                    doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "transactionFeePercent",
                        "transactionFeePercent",
                        reader,
                    )
                7 -> mortgageApplicationPaymentBreakDown =
                    nullableMortgageApplicationPaymentBreakDownAdapter.fromJson(reader)
                8 -> cancelApplication = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Keys not in options, such as an extra "status" field, are dropped: skipName
                    // consumes the name and skipValue the whole value, nested or not, so the loop
                    // stays aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Optional fields pass through as read; a transactionFeePercent that is still null here
        // means the key never appeared, which raises missingProperty instead of building an
        // object.
        return MortgageApplicationDetails(
            applicationDetails = applicationDetails,
            mortgageShares = mortgageShares,
            bankDetails = bankDetails,
            mortgageDetails = mortgageDetails,
            owners = mortgageOwners,
            mortgages = mortgages,
            transactionFeePercent = transactionFeePercent
                ?: throw Util.missingProperty(
                    "transactionFeePercent",
                    "transactionFeePercent",
                    reader,
                ),
            paymentBreakDown = mortgageApplicationPaymentBreakDown,
            cancelApplication = cancelApplication,
        )
    }

    override fun toJson(writer: JsonWriter, value: MortgageApplicationDetails?) {
        // A null at the top level is refused, while nested nulls for nullable fields are handled
        // by the field adapters below.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is named even when its value is null; whether such a null entry appears in the
        // output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("applicationDetails")
        nullableApplicationDetailsAdapter.toJson(writer, value.applicationDetails)
        writer.name("propertyDetails")
        nullableMortgageSharesAdapter.toJson(writer, value.mortgageShares)
        writer.name("bankDetails")
        nullableMortgageBankDetailsAdapter.toJson(writer, value.bankDetails)
        writer.name("details")
        nullableMortgageDetailsAdapter.toJson(writer, value.mortgageDetails)
        writer.name("owners")
        nullableListOfMortgageOwnersAdapter.toJson(writer, value.owners)
        writer.name("mortgages")
        nullableListOfCurrentPropertyMortgageAdapter.toJson(writer, value.mortgages)
        writer.name("transactionFeePercent")
        doubleAdapter.toJson(writer, value.transactionFeePercent)
        writer.name("paymentBreakDown")
        nullableMortgageApplicationPaymentBreakDownAdapter.toJson(writer, value.paymentBreakDown)
        writer.name("cancelApplication")
        nullableBooleanAdapter.toJson(writer, value.cancelApplication)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MortgageApplicationDetails)"
    }
}
