/*
 * Converts MusatahaContractTerm to and from JSON. It reads five known keys by index into nullable
 * locals and skips any others. It requires id, contractTermIndex and both term texts, and lets
 * isPrimary be null or absent. toJson writes the five keys back in the options order.
 */
package ae.mitevel.dari.core.remote.response.musataharegistration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MusatahaContractTermJsonAdapter(moshi: Moshi) : JsonAdapter<MusatahaContractTerm>() {

    /**
     * The list order defines the indexes used by the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "contractTermIndex",
        "contractTermA",
        "contractTermE",
        "isPrimary"
    )

    /**
     * One int adapter serves both id and contractTermIndex.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter<Int>(Int::class.javaPrimitiveType!!, emptySet(), "id")

    /**
     * This non-null string adapter is shared by contractTermA and contractTermE.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "contractTermA")

    /**
     * The boxed Boolean type lets this adapter read and write null for isPrimary.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "isPrimary")

    override fun fromJson(reader: JsonReader): MusatahaContractTerm {
        // The null starting values mark keys not yet seen.
        var id: Int? = null
        var contractTermIndex: Int? = null
        var contractTermA: String? = null
        var contractTermE: String? = null
        var isPrimary: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here with unexpectedNull.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> contractTermIndex = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contractTermIndex", "contractTermIndex", reader)

                2 -> contractTermA = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contractTermA", "contractTermA", reader)

                3 -> contractTermE = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("contractTermE", "contractTermE", reader)

                // isPrimary takes null as it is and stays null when the key is absent.
                4 -> isPrimary = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys and their values are skipped rather than rejected.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"id":1,"contractTermIndex":0,"contractTermA":"x"} throws missingProperty for
        // contractTermE.
        return MusatahaContractTerm(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            contractTermIndex = contractTermIndex ?: throw Util.missingProperty("contractTermIndex", "contractTermIndex", reader),
            contractTermA = contractTermA ?: throw Util.missingProperty("contractTermA", "contractTermA", reader),
            contractTermE = contractTermE ?: throw Util.missingProperty("contractTermE", "contractTermE", reader),
            isPrimary = isPrimary
        )
    }

    override fun toJson(writer: JsonWriter, value: MusatahaContractTerm?) {
        if (value == null) {
            // A null value is rejected, so nullable terms need nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("contractTermIndex")
        intAdapter.toJson(writer, value.contractTermIndex)
        writer.name("contractTermA")
        stringAdapter.toJson(writer, value.contractTermA)
        writer.name("contractTermE")
        stringAdapter.toJson(writer, value.contractTermE)
        writer.name("isPrimary")
        nullableBooleanAdapter.toJson(writer, value.isPrimary)
        writer.endObject()
    }

    /**
     * "GeneratedJsonAdapter(" (21) plus "MusatahaContractTerm" (20) plus ")" (1) gives the
     * 42-character capacity.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("MusatahaContractTerm").append(')')
    }
}
