/*
 * Converts InvestmentContractDetails to and from JSON with Moshi, mapping the wire keys
 * contractStartDate, contractEndDate and contractAmount onto the startDate, endDate and amount
 * properties. Four delegate adapters are fetched once in the constructor and shared by fields of
 * the same type. Every field is nullable, so fromJson accepts partial objects and toJson writes
 * the fields in a fixed key order.
 */
package ae.mitevel.dari.core.remote.response.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class InvestmentContractDetailsJsonAdapter(moshi: Moshi) :
    JsonAdapter<InvestmentContractDetails>() {

    /**
     * selectName returns 0 to 5 in this order, and the when branches below depend on it, so
     * inserting a key means renumbering them.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "contractNumber",
            "contractStartDate",
            "contractEndDate",
            "contractAmount",
            "firstParties",
            "secondParties"
        )

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "contractNumber")

    /**
     * Serves both contract dates. The name passed here only labels lookup errors, which is also
     * why the party-list adapter below carries firstParties yet reads secondParties too.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "startDate")

    /**
     * A boxed Double lets an explicit null amount parse to null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
        moshi.adapter(Double::class.javaObjectType, emptySet(), "amount")

    private val nullableListOfInvestmentContractPartyAdapter:
            JsonAdapter<List<InvestmentContractParty>?> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            InvestmentContractParty::class.java
        ),
        emptySet(),
        "firstParties"
    )

    override fun fromJson(reader: JsonReader): InvestmentContractDetails {
        var contractNumber: String? = null
        var contractStartDate: Date? = null
        var contractEndDate: Date? = null
        var contractAmount: Double? = null
        var firstParties: List<InvestmentContractParty>? = null
        var secondParties: List<InvestmentContractParty>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For an object with contractStartDate and an unknown key extra, the first key selects
            // index 1 and sets contractStartDate, while extra gets -1 and is skipped.
            when (reader.selectName(this.options)) {
                0 -> {
                    contractNumber = this.nullableStringAdapter.fromJson(reader)
                }

                1 -> {
                    contractStartDate = this.nullableDateAdapter.fromJson(reader)
                }

                2 -> {
                    contractEndDate = this.nullableDateAdapter.fromJson(reader)
                }

                3 -> {
                    contractAmount = this.nullableDoubleAdapter.fromJson(reader)
                }

                4 -> {
                    firstParties = this.nullableListOfInvestmentContractPartyAdapter.fromJson(reader)
                }

                5 -> {
                    secondParties = this.nullableListOfInvestmentContractPartyAdapter.fromJson(reader)
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Absent keys stay null here. The ten-year end-date fallback lives in endDate(currentDate)
        // and is not applied while parsing.
        return InvestmentContractDetails(
            contractNumber = contractNumber,
            startDate = contractStartDate,
            endDate = contractEndDate,
            amount = contractAmount,
            firstParties = firstParties,
            secondParties = secondParties
        )
    }

    override fun toJson(writer: JsonWriter, value: InvestmentContractDetails?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("contractNumber")
        this.nullableStringAdapter.toJson(writer, value.contractNumber)
        writer.name("contractStartDate")
        this.nullableDateAdapter.toJson(writer, value.startDate)
        writer.name("contractEndDate")
        // This reads the stored endDate property, not the fallback method, so a null end date is
        // written as null. Whether null keys appear at all depends on the writer's serializeNulls
        // setting.
        this.nullableDateAdapter.toJson(writer, value.endDate)
        writer.name("contractAmount")
        this.nullableDoubleAdapter.toJson(writer, value.amount)
        writer.name("firstParties")
        this.nullableListOfInvestmentContractPartyAdapter.toJson(writer, value.firstParties)
        writer.name("secondParties")
        this.nullableListOfInvestmentContractPartyAdapter.toJson(writer, value.secondParties)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(InvestmentContractDetails)".toString()
    }
}
