/*
 * Converts between JSON objects and FinancialSummaryContainer values with Moshi. The constructor
 * gets one delegate adapter per value type from the given Moshi instance. fromJson matches each
 * member name against a fixed option table and hands its value to the matching delegate. toJson
 * writes the six fields back in that same order through the same delegates.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FinancialSummaryContainerJsonAdapter(moshi: Moshi) : JsonAdapter<FinancialSummaryContainer>() {
    /**
     * The order of names here sets the indices selectName returns in fromJson, from
     * escrowAccountDetails at 0 to reportUlr at 5, so reordering this list means renumbering the
     * when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("escrowAccountDetails", "escrowAccountExist", "escrowAgreementExist", "financialDocumentExists", "financialSummary", "reportUlr")
    private val nullableEscrowAccountDetailsAdapter: JsonAdapter<EscrowAccountDetails?> = moshi.adapter<EscrowAccountDetails?>(EscrowAccountDetails::class.java, emptySet<Annotation?>(), "escrowAccountDetails")
    /**
     * One Boolean adapter serves all three flags, and the name passed is just that of its first
     * user. javaObjectType requests boxed Boolean so that a JSON null can come back as null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet<Annotation?>(), "escrowAccountExist")
    private val nullableFinancialSummaryAdapter: JsonAdapter<FinancialSummary?> = moshi.adapter<FinancialSummary?>(FinancialSummary::class.java, emptySet<Annotation?>(), "financialSummary")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "reportUlr")
    override fun fromJson(reader: JsonReader): FinancialSummaryContainer {
        // Every local starts null, so a key missing from the input leaves that property null, and
        // a repeated key keeps the last value read.
        var escrowAccountDetails: EscrowAccountDetails? = null
        var escrowAccountExist: Boolean? = null
        var escrowAgreementExist: Boolean? = null
        var financialDocumentExists: Boolean? = null
        var financialSummary: FinancialSummary? = null
        var reportUlr: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> escrowAccountDetails = nullableEscrowAccountDetailsAdapter.fromJson(reader)
                1 -> escrowAccountExist = nullableBooleanAdapter.fromJson(reader)
                2 -> escrowAgreementExist = nullableBooleanAdapter.fromJson(reader)
                3 -> financialDocumentExists = nullableBooleanAdapter.fromJson(reader)
                4 -> financialSummary = nullableFinancialSummaryAdapter.fromJson(reader)
                5 -> reportUlr = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 for a name not in options, so both the name and its
                    // whole value, nested objects included, are skipped and reading resumes at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace so that an enclosing reader continues after this object.
        reader.endObject()
        return FinancialSummaryContainer(
            escrowAccountDetails = escrowAccountDetails,
            escrowAccountExist = escrowAccountExist,
            escrowAgreementExist = escrowAgreementExist,
            financialDocumentExists = financialDocumentExists,
            financialSummary = financialSummary,
            reportUlr = reportUlr
        )
    }

    override fun toJson(writer: JsonWriter, value_: FinancialSummaryContainer?) {
        // A null container is refused rather than written as JSON null; callers that need null
        // output must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Names are written even when the value is null; whether such a pair survives depends on
        // the writer's serializeNulls setting.
        writer.name("escrowAccountDetails")
        nullableEscrowAccountDetailsAdapter.toJson(writer, value_.escrowAccountDetails)
        writer.name("escrowAccountExist")
        nullableBooleanAdapter.toJson(writer, value_.escrowAccountExist)
        writer.name("escrowAgreementExist")
        nullableBooleanAdapter.toJson(writer, value_.escrowAgreementExist)
        writer.name("financialDocumentExists")
        nullableBooleanAdapter.toJson(writer, value_.financialDocumentExists)
        writer.name("financialSummary")
        nullableFinancialSummaryAdapter.toJson(writer, value_.financialSummary)
        writer.name("reportUlr")
        nullableStringAdapter.toJson(writer, value_.reportUlr)
        writer.endObject()
    }

    /**
     * 47 is the exact result length: 21 for the prefix, 25 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("FinancialSummaryContainer").append(')')
    }
}
