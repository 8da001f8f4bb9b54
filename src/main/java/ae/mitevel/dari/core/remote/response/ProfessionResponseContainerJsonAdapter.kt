/*
 * Reads and writes ProfessionResponseContainer JSON, where all three fields are mandatory.
 * fromJson keeps each field in a nullable local. It rejects an explicit JSON null as soon as it is
 * read, and a missing key only after the object ends. Each failure is an exception from Moshi's
 * Util helpers that names the field and the reader path. Profession items go through a list
 * adapter that Moshi resolves for ProfessionResponse, so the rules for each item come from that
 * element adapter. toJson writes the fields in the same order and refuses a null container.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class ProfessionResponseContainerJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ProfessionResponseContainer>() {
    /**
     * Positions give selectName's return values: "totalPages" is 0, "recordsTotal" 1 and
     * "profession" 2, matching the when branches.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "totalPages",
            "recordsTotal",
            "profession",
        )

    /**
     * Backed by the primitive int type and shared by totalPages and recordsTotal; "totalPages"
     * only labels it in errors.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.javaPrimitiveType,
            emptySet(),
            "totalPages",
        )

    /**
     * MutableList maps to Java's List here, so this adapter turns a JSON array into a list of
     * ProfessionResponse, decoding each element in turn.
     */
    private val listOfProfessionResponseAdapter: JsonAdapter<List<ProfessionResponse>> =
        moshi.adapter(
            Types.newParameterizedType(
                MutableList::class.java,
                ProfessionResponse::class.java,
            ),
            emptySet(),
            "profession",
        )

    override fun fromJson(reader: JsonReader): ProfessionResponseContainer {
        reader.beginObject()
        // Null means the key has not been seen yet, which is how a missing key is detected after
        // the loop.
        var totalPages: Int? = null
        var recordsTotal: Int? = null
        var profession: List<ProfessionResponse>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here at once with an unexpected-null error, rather than
                    // waiting for the missing-key check.
                    totalPages =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "totalPages",
                            "totalPages",
                            reader,
                        )
                }

                1 -> {
                    recordsTotal =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "recordsTotal",
                            "recordsTotal",
                            reader,
                        )
                }

                2 -> {
                    // An explicit null list is rejected, but an empty array is accepted and yields
                    // an empty list.
                    profession =
                        listOfProfessionResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "profession",
                            "profession",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown keys are skipped along with their values, so the known fields still
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing keys are checked in field order after endObject. A payload lacking both
        // totalPages and profession reports only totalPages, because the first throw ends the
        // call.
        return ProfessionResponseContainer(
            totalPages =
                totalPages ?: throw Util.missingProperty(
                    "totalPages",
                    "totalPages",
                    reader,
                ),
            recordsTotal =
                recordsTotal ?: throw Util.missingProperty(
                    "recordsTotal",
                    "recordsTotal",
                    reader,
                ),
            profession =
                profession ?: throw Util.missingProperty(
                    "profession",
                    "profession",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: ProfessionResponseContainer?,
    ) {
        // A null container is rejected; wrapping with nullSafe() is the way to write null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("totalPages")
        intAdapter.toJson(
            writer,
            value.totalPages,
        )
        writer.name("recordsTotal")
        intAdapter.toJson(
            writer,
            value.recordsTotal,
        )
        // The list is written through the same element adapter used for reading, so each
        // ProfessionResponse takes the form that adapter produces.
        writer.name("profession")
        listOfProfessionResponseAdapter.toJson(
            writer,
            value.profession,
        )
        writer.endObject()
    }

    /**
     * A debugging label only; 49 just presizes the builder.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(")
            append("ProfessionResponseContainer")
            append(')')
        }
}
