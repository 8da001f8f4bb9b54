/*
 * Reads and writes AddPOAApplicationResponse as JSON. Three of its properties use other JSON
 * names: poaDetailDTO fills poaDetails, poaPartyResponseDTO fills partiesList and notesList fills
 * notes. The constructor resolves one Moshi adapter per field type up front, and both fromJson and
 * toJson delegate each value to those adapters, so nested types parse however Moshi's adapters for
 * them do. Unknown keys are skipped, and absent keys leave their property null instead of failing.
 */
package ae.mitevel.dari.core.remote.response.poa

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddPOAApplicationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddPOAApplicationResponse>() {
    /**
     * These are JSON names, not property names. Their order fixes the selectName indexes 0 to 5
     * used in fromJson, so adding or reordering a name requires matching when branches.
     */
    val options: JsonReader.Options = JsonReader.Options.of("applicationId",
            "poaDetailDTO", "poaPartyResponseDTO", "notesList", "applicationDetails",
            "propertyServiceDetail")

    /**
     * Long::class.javaObjectType is the boxed Long, so a JSON null yields null instead of failing
     * the way a primitive long read would.
     */
    val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(Long::class.javaObjectType,
            emptySet(), "applicationId")

    val nullablePOADetailResponseAdapter: JsonAdapter<POADetailResponse?> =
            moshi.adapter<POADetailResponse?>(POADetailResponse::class.java, emptySet(),
            "poaDetails")

    val nullablePOAPartiesListResponseAdapter: JsonAdapter<POAPartiesListResponse?> =
            moshi.adapter<POAPartiesListResponse?>(POAPartiesListResponse::class.java, emptySet(),
            "partiesList")

    /**
     * Types.newParameterizedType keeps the Note element type, which erasure would otherwise lose
     * from List.
     */
    val nullableListOfNoteAdapter: JsonAdapter<List<Note>?> =
            moshi.adapter<List<Note>?>(Types.newParameterizedType(List::class.java,
            Note::class.java), emptySet(), "notes")

    val nullablePOAApplicationDetailResponseAdapter: JsonAdapter<POAApplicationDetailResponse?> =
            moshi.adapter<POAApplicationDetailResponse?>(POAApplicationDetailResponse::class.java,
            emptySet(), "applicationDetails")

    val nullablePropertyServiceDetailAdapter: JsonAdapter<PropertyServiceDetail?> =
            moshi.adapter<PropertyServiceDetail?>(PropertyServiceDetail::class.java, emptySet(),
            "propertyServiceDetail")

    override fun fromJson(reader: JsonReader): AddPOAApplicationResponse {
        // Each local starts null and is set only when its key is seen. A response that lacks, for
        // example, notesList still builds, with notes null.
        var applicationId: Long? = null
        var poaDetails: POADetailResponse? = null
        var partiesList: POAPartiesListResponse? = null
        var notes: List<Note>? = null
        var applicationDetails: POAApplicationDetailResponse? = null
        var propertyServiceDetail: PropertyServiceDetail? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index -1 means the name matched none of the options. Skipping both the name and its
            // value keeps the reader positioned on the next key.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> applicationId = nullableLongAdapter.fromJson(reader)
                1 -> poaDetails = nullablePOADetailResponseAdapter.fromJson(reader)
                2 -> partiesList = nullablePOAPartiesListResponseAdapter.fromJson(reader)
                3 -> notes = nullableListOfNoteAdapter.fromJson(reader)
                4 -> applicationDetails = nullablePOAApplicationDetailResponseAdapter.fromJson(reader)
                5 -> propertyServiceDetail = nullablePropertyServiceDetailAdapter.fromJson(reader)
            }
        }
        // endObject checks that the closing brace follows, so it must run only after the loop has
        // consumed every key.
        reader.endObject()
        return AddPOAApplicationResponse(
                applicationId = applicationId,
                poaDetails = poaDetails,
                partiesList = partiesList,
                notes = notes,
                applicationDetails = applicationDetails,
                propertyServiceDetail = propertyServiceDetail
        )
    }

    override fun toJson(writer: JsonWriter, value_: AddPOAApplicationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all six keys in a fixed order under their JSON names, so the output uses the same
        // keys that fromJson expects.
        writer.beginObject()
        writer.name("applicationId")
        nullableLongAdapter.toJson(writer, value_.applicationId)
        writer.name("poaDetailDTO")
        nullablePOADetailResponseAdapter.toJson(writer, value_.poaDetails)
        writer.name("poaPartyResponseDTO")
        nullablePOAPartiesListResponseAdapter.toJson(writer, value_.partiesList)
        writer.name("notesList")
        nullableListOfNoteAdapter.toJson(writer, value_.notes)
        writer.name("applicationDetails")
        nullablePOAApplicationDetailResponseAdapter.toJson(writer, value_.applicationDetails)
        writer.name("propertyServiceDetail")
        nullablePropertyServiceDetailAdapter.toJson(writer, value_.propertyServiceDetail)
        writer.endObject()
    }

    /**
     * The capacity 47 is the exact output length: 21 characters for the prefix, 25 for
     * "AddPOAApplicationResponse" and 1 for ")".
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("AddPOAApplicationResponse").append(')')
    }
}
