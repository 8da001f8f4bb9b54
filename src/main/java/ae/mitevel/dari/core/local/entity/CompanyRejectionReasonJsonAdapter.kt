/*
 * Reads and writes CompanyRejectionReason as a JSON object with the keys notes and noteType, both
 * handled by one nullable String adapter. fromJson matches each name by its index in options, and
 * toJson always writes both keys, even when they are null.
 */
package ae.mitevel.dari.core.local.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CompanyRejectionReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CompanyRejectionReason>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is notes and 1 is noteType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("notes", "noteType")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java, emptySet(), "notes"
    )

    override fun fromJson(reader: JsonReader): CompanyRejectionReason? {
        // A missing key leaves its field null, so {} yields a reason with both fields null.
        var notes: String? = null
        var noteType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> notes = nullableStringAdapter.fromJson(reader)
                1 -> noteType = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields don't fail
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CompanyRejectionReason(
            notes = notes,
            noteType = noteType
        )
    }

    override fun toJson(writer: JsonWriter, value: CompanyRejectionReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)

        writer.name("noteType")
        nullableStringAdapter.toJson(writer, value.noteType)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(CompanyRejectionReason)"
}
