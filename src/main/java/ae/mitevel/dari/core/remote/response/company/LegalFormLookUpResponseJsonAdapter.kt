/*
 * Reads and writes LegalFormLookUpResponse as a JSON object with a single legalForms key. The
 * array itself goes to a List<LegalForm> adapter from Moshi, which uses the LegalForm adapter for
 * each element.
 */
package ae.mitevel.dari.core.remote.response.company

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class LegalFormLookUpResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LegalFormLookUpResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("legalForms")

    private val nullableListOfLegalFormAdapter: JsonAdapter<List<LegalForm>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, LegalForm::class.java), emptySet(), "legalForms")

    override fun fromJson(reader: JsonReader): LegalFormLookUpResponse {
        var legalForms: List<LegalForm>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null and an absent key both leave legalForms null, while an
                // empty array gives an empty list.
                0 -> legalForms = nullableListOfLegalFormAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LegalFormLookUpResponse(legalForms = legalForms)
    }

    override fun toJson(writer: JsonWriter, value_: LegalFormLookUpResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("legalForms")
        nullableListOfLegalFormAdapter.toJson(writer, value_.legalForms)
        writer.endObject()
    }

    /**
     * The capacity of 45 is the exact length: 21 for the prefix with its opening parenthesis, 23
     * for the class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("LegalFormLookUpResponse").append(')')
    }
}
