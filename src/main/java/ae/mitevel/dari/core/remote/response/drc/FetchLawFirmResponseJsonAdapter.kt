/*
 * Converts FetchLawFirmResponse to and from a JSON object. One string adapter serves all three
 * text fields, and the nested representative goes to whatever adapter Moshi supplies for
 * FetchedRepresentativeResponse. fromJson reads keys in any order into locals and builds the
 * result at the end. No key is required, so missing keys produce null fields rather than errors.
 * toJson writes the four keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FetchLawFirmResponseJsonAdapter(moshi: Moshi) : JsonAdapter<FetchLawFirmResponse>() {
    val options: JsonReader.Options = JsonReader.Options.of(
        "poaDocumentNumber",
        "representativeType",
        "partyType",
        "representative"
    )

    /**
     * The same nullable string adapter is reused for poaDocumentNumber, representativeType and
     * partyType, so a change in string handling affects all three.
     */
    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "poaDocumentNumber")

    /**
     * Parsing the nested object, including its date fields, happens inside this delegated adapter,
     * so errors inside representative surface from there.
     */
    val nullableFetchedRepresentativeResponseAdapter: JsonAdapter<FetchedRepresentativeResponse?> = moshi.adapter(FetchedRepresentativeResponse::class.java, emptySet(), "representative")

    override fun fromJson(reader: JsonReader): FetchLawFirmResponse {
        var poaDocumentNumber: String? = null
        var representativeType: String? = null
        var partyType: String? = null
        var representative: FetchedRepresentativeResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> poaDocumentNumber = nullableStringAdapter.fromJson(reader)
                1 -> representativeType = nullableStringAdapter.fromJson(reader)
                2 -> partyType = nullableStringAdapter.fromJson(reader)
                // A JSON null for representative leaves it null, and an object is parsed in full
                // before the loop goes on to the next key.
                3 -> representative = nullableFetchedRepresentativeResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognized keys are skipped together with their values; a repeated known
                    // key keeps only its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because no field is required, an empty object {} yields a response whose four fields are
        // all null.
        return FetchLawFirmResponse(
            poaDocumentNumber = poaDocumentNumber,
            representativeType = representativeType,
            partyType = partyType,
            representative = representative
        )
    }

    override fun toJson(writer: JsonWriter, value_: FetchLawFirmResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this fixed order whatever order they were read in, so a read
        // followed by a write can reorder the keys of a payload.
        writer.name("poaDocumentNumber")
        nullableStringAdapter.toJson(writer, value_.poaDocumentNumber)
        writer.name("representativeType")
        nullableStringAdapter.toJson(writer, value_.representativeType)
        writer.name("partyType")
        nullableStringAdapter.toJson(writer, value_.partyType)
        writer.name("representative")
        nullableFetchedRepresentativeResponseAdapter.toJson(writer, value_.representative)
        writer.endObject()
    }

    override fun toString(): String = buildString {
        append("GeneratedJsonAdapter(")
        append("FetchLawFirmResponse")
        append(')')
    }
}
