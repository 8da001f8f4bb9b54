/*
 * Serializes AddPoaDetailsRequest, sending poaInfo under the JSON key "poaDetailDTO" while
 * applicationId keeps its own name. The nested object is passed entirely to whichever adapter
 * Moshi resolves for PoaRequestInfo. fromJson collects both values and rejects a JSON null for
 * either one. It then throws missingProperty if either key never appeared.
 */
package ae.mitevel.dari.core.remote.request

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddPoaDetailsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AddPoaDetailsRequest>() {
    /**
     * Index 1 maps to "poaDetailDTO", which feeds the poaInfo property; renaming either side
     * breaks the match.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "applicationId",
            "poaDetailDTO",
        )
    /**
     * Uses the primitive long type because applicationId is a non-null Long in the data class.
     */
    private val longAdapter: JsonAdapter<Long> =
        moshi.adapter(
            Long::class.javaPrimitiveType!!,
            emptySet(),
            "applicationId",
        )
    /**
     * Delegates the whole nested object, so the rules for PoaRequestInfo's own fields live in its
     * adapter, not here.
     */
    private val poaRequestInfoAdapter: JsonAdapter<PoaRequestInfo> =
        moshi.adapter(
            PoaRequestInfo::class.java,
            emptySet(),
            "poaInfo",
        )

    override fun fromJson(reader: JsonReader): AddPoaDetailsRequest {
        reader.beginObject()
        var applicationId: Long? = null
        var poaInfo: PoaRequestInfo? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationId =
                        longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "applicationId",
                                "applicationId",
                                reader,
                            )
                }

                1 -> {
                    // A JSON null for "poaDetailDTO" fails at this point instead of producing a
                    // request without details.
                    poaInfo =
                        poaRequestInfoAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "poaInfo",
                                "poaDetailDTO",
                                reader,
                            )
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"applicationId": 5} alone parses the loop but then fails here for poaInfo,
        // reported under the key "poaDetailDTO".
        return AddPoaDetailsRequest(
            applicationId = applicationId ?: throw Util.missingProperty("applicationId", "applicationId", reader),
            poaInfo = poaInfo ?: throw Util.missingProperty("poaInfo", "poaDetailDTO", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: AddPoaDetailsRequest?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)

        // The same renamed key is used for output, so a written request reads back through
        // fromJson unchanged.
        writer.name("poaDetailDTO")
        poaRequestInfoAdapter.toJson(writer, value.poaInfo)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AddPoaDetailsRequest)"
}
