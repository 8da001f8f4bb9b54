/*
 * Converts paged dispute-case JSON to and from DisputeCasesResponse, using the same key names as
 * the properties. All three keys are required: an explicit null fails while its value is read, and
 * an absent key fails after the object is closed. Each element of cases is handled by whatever
 * adapter Moshi resolves for DisputeCaseResponse.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DisputeCasesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeCasesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "totalPages",
        "recordsTotal",
        "cases",
    )

    /**
     * This primitive int adapter is used for both totalPages and recordsTotal.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "totalPages")

    /**
     * Parameterized as List<DisputeCaseResponse> so that Moshi builds a list adapter around the
     * element adapter.
     */
    private val listOfDisputeCaseResponseAdapter: JsonAdapter<List<DisputeCaseResponse>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DisputeCaseResponse::class.java),
            emptySet(),
            "cases",
        )

    override fun fromJson(reader: JsonReader): DisputeCasesResponse {
        // These stay nullable so that a key never seen can be detected after the loop; a repeated
        // key overwrites the earlier value.
        var totalPages: Int? = null
        var recordsTotal: Int? = null
        var cases: List<DisputeCaseResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    totalPages = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalPages", "totalPages", reader)
                }
                1 -> {
                    recordsTotal = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recordsTotal", "recordsTotal", reader)
                }
                2 -> {
                    cases = listOfDisputeCaseResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cases", "cases", reader)
                }
            }
        }
        reader.endObject()

        // Only the first missing property is reported, checked in argument order: totalPages, then
        // recordsTotal, then cases.
        return DisputeCasesResponse(
            totalPages = totalPages ?: throw Util.missingProperty("totalPages", "totalPages", reader),
            recordsTotal = recordsTotal ?: throw Util.missingProperty("recordsTotal", "recordsTotal", reader),
            cases = cases ?: throw Util.missingProperty("cases", "cases", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: DisputeCasesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order they are read, so the output parses back with this
        // adapter.
        writer.beginObject()
        writer.name("totalPages")
        intAdapter.toJson(writer, value.totalPages)

        writer.name("recordsTotal")
        intAdapter.toJson(writer, value.recordsTotal)

        writer.name("cases")
        listOfDisputeCaseResponseAdapter.toJson(writer, value.cases)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisputeCasesResponse)"
}
