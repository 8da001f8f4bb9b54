/*
 * Reads and writes CertificateRejectionReason, whose three properties are all required and
 * non-null. fromJson tells two failures apart: a key present with JSON null throws at once through
 * Util.unexpectedNull, while a key never seen throws only after the object ends, through
 * Util.missingProperty. Both errors give the Kotlin property name and its JSON key, which differ
 * for rejectedApplication and "application". toJson writes the three keys in a fixed order, and
 * the nested object goes through the RejectedApplication adapter.
 */
package ae.mitevel.dari.core.remote.response.valuationCertificate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CertificateRejectionReasonJsonAdapter(moshi: Moshi) :
    JsonAdapter<CertificateRejectionReason>() {

    private val options: JsonReader.Options = JsonReader.Options.of("noteType", "notes", "application")

    /**
     * One adapter serves both noteType and notes, since both are plain strings.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "noteType")

    private val rejectedApplicationAdapter: JsonAdapter<RejectedApplication> =
        moshi.adapter(RejectedApplication::class.java, emptySet(), "rejectedApplication")

    override fun toString(): String = "GeneratedJsonAdapter(CertificateRejectionReason)"

    override fun fromJson(reader: JsonReader): CertificateRejectionReason {
        var noteType: String? = null
        var notes: String? = null
        var rejectedApplication: RejectedApplication? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key repeats, the later value wins; a null in any occurrence throws at that
                // point.
                0 -> noteType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noteType", "noteType", reader)
                1 -> notes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes", "notes", reader)
                2 -> rejectedApplication = rejectedApplicationAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("rejectedApplication", "application", reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields from the server
                    // do not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Runs only after endObject, so a missing key is reported only once the whole object has
        // been consumed.
        return CertificateRejectionReason(
            noteType = noteType ?: throw Util.missingProperty("noteType", "noteType", reader),
            notes = notes ?: throw Util.missingProperty("notes", "notes", reader),
            rejectedApplication = rejectedApplication ?: throw Util.missingProperty("rejectedApplication", "application", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CertificateRejectionReason?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("noteType")
        stringAdapter.toJson(writer, value.noteType)
        writer.name("notes")
        stringAdapter.toJson(writer, value.notes)
        // The Kotlin property rejectedApplication goes out under "application", the key that
        // option index 2 reads back.
        writer.name("application")
        rejectedApplicationAdapter.toJson(writer, value.rejectedApplication)
        writer.endObject()
    }
}
