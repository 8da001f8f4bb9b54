/*
 * Converts LeaseApplicationReject objects to and from JSON objects with Moshi, covering six
 * optional fields. When reading, each key is matched against a fixed options table and its value
 * is passed to a per-type delegate adapter that is built once from the Moshi instance; the object
 * is built after the closing brace. When writing, the same six keys are emitted in the same order.
 * Keys that are missing stay null, and unknown keys are skipped.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class LeaseApplicationRejectJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LeaseApplicationReject>() {
    /**
     * selectName returns an index into this list, and fromJson's when branches depend on those
     * indexes, so adding or reordering a key means changing both.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creationTimestamp",
            "updateTimestamp",
            "id",
            "notes",
            "noteType",
            "actionedUserId")

    /**
     * One Date delegate serves both timestamp fields; the Moshi instance must be able to supply an
     * adapter for Date, otherwise building this adapter fails.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "creationTimestamp")

    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "notes")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "actionedUserId")

    override fun toString(): String = "GeneratedJsonAdapter(LeaseApplicationReject)"

    override fun fromJson(reader: JsonReader): LeaseApplicationReject {
        var creationTimestamp: Date? = null
        var updateTimestamp: Date? = null
        var id: Long? = null
        var notes: String? = null
        var noteType: String? = null
        var actionedUserId: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any key that is not in options.
            when (reader.selectName(options)) {
                0 -> creationTimestamp = nullableDateAdapter.fromJson(reader)
                1 -> updateTimestamp = nullableDateAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> notes = nullableStringAdapter.fromJson(reader)
                4 -> noteType = nullableStringAdapter.fromJson(reader)
                5 -> actionedUserId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key needs both skips to drop its name and its value, so
                    // {"extra":5} is ignored and reading carries on with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, so {} yields an object with all six
        // fields null; a repeated key keeps the last value read.
        return LeaseApplicationReject(
            creationTimestamp = creationTimestamp,
            updateTimestamp = updateTimestamp,
            id = id,
            notes = notes,
            noteType = noteType,
            actionedUserId = actionedUserId
        )
    }

    /**
     * Every field is written, including null ones, which are handed to the delegates as null, and
     * keys come out in the same order as options.
     */
    override fun toJson(writer: JsonWriter, value: LeaseApplicationReject?) {
        // A null top-level value is rejected rather than written as JSON null, so callers who need
        // that must wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("creationTimestamp")
        nullableDateAdapter.toJson(writer, value.creationTimestamp)
        writer.name("updateTimestamp")
        nullableDateAdapter.toJson(writer, value.updateTimestamp)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("noteType")
        nullableStringAdapter.toJson(writer, value.noteType)
        writer.name("actionedUserId")
        nullableIntAdapter.toJson(writer, value.actionedUserId)
        writer.endObject()
    }
}
