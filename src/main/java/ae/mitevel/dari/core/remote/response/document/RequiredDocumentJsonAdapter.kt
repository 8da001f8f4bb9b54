/*
 * Converts RequiredDocument to and from JSON by streaming its four keys through delegate adapters
 * built from the Moshi instance. fromJson fills nullable locals while scanning keys in any order,
 * then constructs the document. Required values are therefore checked twice: an explicit null
 * fails inside the loop, and an absent key fails after endObject. toJson writes the keys in a
 * fixed order that matches the options list.
 */
package ae.mitevel.dari.core.remote.response.document

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequiredDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<RequiredDocument>() {
    /**
     * Positions here are what selectName returns: documentType is 0, labelEn 1, labelAr 2 and
     * mandatory 3; reordering them breaks the when mapping in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("documentType", "labelEn", "labelAr", "mandatory")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "documentType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "labelEn")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "isMandatory")

    override fun fromJson(reader: JsonReader): RequiredDocument {
        var documentType: String? = null
        var labelEn: String? = null
        var labelAr: String? = null
        // The flag is boxed so that null can mean the mandatory key was not seen; a JSON false
        // still counts as present.
        var isMandatory: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> documentType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("documentType", "documentType", reader)

                1 -> labelEn = nullableStringAdapter.fromJson(reader)
                2 -> labelAr = nullableStringAdapter.fromJson(reader)
                // For example, {"documentType":"X","mandatory":null} fails here, while leaving out
                // mandatory entirely fails later as a missing property.
                3 -> isMandatory = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isMandatory", "mandatory", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The labels pass through unchecked, so a missing or null label simply becomes null.
        return RequiredDocument(
            documentType = documentType ?: throw Util.missingProperty("documentType",
                "documentType", reader),
            labelEn = labelEn,
            labelAr = labelAr,
            isMandatory = isMandatory ?: throw Util.missingProperty("isMandatory", "mandatory",
                reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RequiredDocument?) {
        if (value_ == null) throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )
        writer.beginObject()
        writer.name("documentType")
        stringAdapter.toJson(writer, value_.documentType)
        writer.name("labelEn")
        nullableStringAdapter.toJson(writer, value_.labelEn)
        writer.name("labelAr")
        nullableStringAdapter.toJson(writer, value_.labelAr)
        writer.name("mandatory")
        booleanAdapter.toJson(writer, value_.isMandatory)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RequiredDocument)"
}
