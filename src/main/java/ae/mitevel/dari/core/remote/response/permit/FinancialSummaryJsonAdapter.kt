/*
 * Reads and writes FinancialSummary values as flat JSON objects of nine string members: escrow,
 * retention and total groups, each with a balance, a credited amount and a debited amount. A
 * single nullable String adapter from Moshi handles every member in both directions. fromJson
 * matches each name to an index in the option table, collects values into locals, and builds the
 * object only after the closing brace is read. toJson emits the members in the same order as the
 * table.
 */
package ae.mitevel.dari.core.remote.response.permit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FinancialSummaryJsonAdapter(moshi: Moshi) : JsonAdapter<FinancialSummary>() {
    /**
     * Positions 0 to 8 here are the numbers matched in fromJson's when, for example
     * retentionAccountBalance at 3; inserting a name shifts every later index and the branches
     * with it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "escrowAccountBalance", "escrowCreditedAmount",
        "escrowDebitedAmount", "retentionAccountBalance", "retentionCreditedAmount",
        "retentionDebitedAmount", "totalAccountBalance", "totalCreditedAmount",
        "totalDebitedAmount"
    )

    /**
     * One String adapter is shared by all nine members. The field name passed is only that of the
     * first member, and amounts stay as strings, with no numeric parsing done here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet<Annotation?>(), "escrowAccountBalance")

    override fun fromJson(reader: JsonReader): FinancialSummary {
        // Locals default to null, so any member absent from the input ends up null, and a member
        // repeated in the input keeps the last value read.
        var escrowAccountBalance: String? = null
        var escrowCreditedAmount: String? = null
        var escrowDebitedAmount: String? = null
        var retentionAccountBalance: String? = null
        var retentionCreditedAmount: String? = null
        var retentionDebitedAmount: String? = null
        var totalAccountBalance: String? = null
        var totalCreditedAmount: String? = null
        var totalDebitedAmount: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> escrowAccountBalance = nullableStringAdapter.fromJson(reader)
                1 -> escrowCreditedAmount = nullableStringAdapter.fromJson(reader)
                2 -> escrowDebitedAmount = nullableStringAdapter.fromJson(reader)
                3 -> retentionAccountBalance = nullableStringAdapter.fromJson(reader)
                4 -> retentionCreditedAmount = nullableStringAdapter.fromJson(reader)
                5 -> retentionDebitedAmount = nullableStringAdapter.fromJson(reader)
                6 -> totalAccountBalance = nullableStringAdapter.fromJson(reader)
                7 -> totalCreditedAmount = nullableStringAdapter.fromJson(reader)
                8 -> totalDebitedAmount = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unrecognized member has its name and entire value skipped, so extra
                    // fields in the input do not stop the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Reading the closing brace before constructing the object leaves the reader positioned
        // after this object for any enclosing adapter.
        reader.endObject()
        return FinancialSummary(
            escrowAccountBalance = escrowAccountBalance,
            escrowCreditedAmount = escrowCreditedAmount,
            escrowDebitedAmount = escrowDebitedAmount,
            retentionAccountBalance = retentionAccountBalance,
            retentionCreditedAmount = retentionCreditedAmount,
            retentionDebitedAmount = retentionDebitedAmount,
            totalAccountBalance = totalAccountBalance,
            totalCreditedAmount = totalCreditedAmount,
            totalDebitedAmount = totalDebitedAmount
        )
    }

    override fun toJson(writer: JsonWriter, value_: FinancialSummary?) {
        // Writing a null summary throws instead of emitting JSON null; wrapping this adapter with
        // nullSafe() is needed for nullable output.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null; the writer's serializeNulls setting
        // decides whether such pairs reach the output.
        writer.name("escrowAccountBalance")
        nullableStringAdapter.toJson(writer, value_.escrowAccountBalance)
        writer.name("escrowCreditedAmount")
        nullableStringAdapter.toJson(writer, value_.escrowCreditedAmount)
        writer.name("escrowDebitedAmount")
        nullableStringAdapter.toJson(writer, value_.escrowDebitedAmount)
        writer.name("retentionAccountBalance")
        nullableStringAdapter.toJson(writer, value_.retentionAccountBalance)
        writer.name("retentionCreditedAmount")
        nullableStringAdapter.toJson(writer, value_.retentionCreditedAmount)
        writer.name("retentionDebitedAmount")
        nullableStringAdapter.toJson(writer, value_.retentionDebitedAmount)
        writer.name("totalAccountBalance")
        nullableStringAdapter.toJson(writer, value_.totalAccountBalance)
        writer.name("totalCreditedAmount")
        nullableStringAdapter.toJson(writer, value_.totalCreditedAmount)
        writer.name("totalDebitedAmount")
        nullableStringAdapter.toJson(writer, value_.totalDebitedAmount)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact result length: 21 for the prefix, 16 for the class name and 1 for the
        // parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(").append("FinancialSummary").append(')')
        }
    }
}
