/*
 * Reads and writes ProfessionalRejectionReason as a JSON object with Moshi. Keys are matched by
 * index against a name table, and each present property clears one bit of a mask. A full read uses
 * the primary constructor, while a partial one goes through the cached Kotlin defaults
 * constructor. toJson writes all six names in table order.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ProfessionalRejectionReasonJsonAdapter(moshi: Moshi) :
    JsonAdapter<ProfessionalRejectionReason>() {
    /**
     * Indices 0 to 5 here are the branch numbers in fromJson, so the order must match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "creationTimestamp",
        "updateTimestamp",
        "notes",
        "noteType",
        "actionedUserId",
        "id"
    )

    /**
     * Shared by the four string properties, including both timestamps, which stay as raw strings
     * with no date parsing here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "creationTimestamp")

    /**
     * Boxed Long so null can be held; serves both actionedUserId and id.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "actionedUserId")

    /**
     * Cached after the first partial read; volatile publishes it to other threads.
     */
    @Volatile
    private var constructorRef: Constructor<ProfessionalRejectionReason>? = null

    override fun fromJson(reader: JsonReader): ProfessionalRejectionReason {
        reader.beginObject()
        var creationTimestamp: String? = null
        var updateTimestamp: String? = null
        var notes: String? = null
        var noteType: String? = null
        var actionedUserId: Long? = null
        var id: Long? = null
        // Bits 0 to 5 track the six properties; a key read twice just clears the same bit again,
        // and the later value wins.
        var mask = -1

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys and their values, nested or not, are skipped rather than
                    // failing the read.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    creationTimestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }

                1 -> {
                    updateTimestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }

                2 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }

                3 -> {
                    noteType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }

                4 -> {
                    actionedUserId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }

                5 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()

        // All properties read: use the primary constructor; otherwise let the defaults constructor fill the rest.
        return if (mask == 0xFFFFFFC0.toInt()) {
            // Reached only when all six bits are cleared: -1 with 0x3F removed is 0xFFFFFFC0.
            ProfessionalRejectionReason(
                creationTimestamp,
                updateTimestamp,
                notes,
                noteType,
                actionedUserId,
                id
            )
        } else {
            // A body with only notes and id clears 0x4 and 0x20, leaving 0xFFFFFFDB, so this path
            // runs; the defaults constructor takes the six properties, the int mask and a marker,
            // and defaults each property whose bit is set.
            val constructor = constructorRef ?: ProfessionalRejectionReason::class.java.getDeclaredConstructor(
                String::class.java,
                String::class.java,
                String::class.java,
                String::class.java,
                java.lang.Long::class.java,
                java.lang.Long::class.java,
                Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { constructorRef = it }

            constructor.newInstance(
                creationTimestamp,
                updateTimestamp,
                notes,
                noteType,
                actionedUserId,
                id,
                mask,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: ProfessionalRejectionReason?) {
        // A null value throws; callers that need a JSON null wrap the adapter with nullSafe.
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("creationTimestamp")
        nullableStringAdapter.toJson(writer, value.creationTimestamp)
        writer.name("updateTimestamp")
        nullableStringAdapter.toJson(writer, value.updateTimestamp)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("noteType")
        nullableStringAdapter.toJson(writer, value.noteType)
        writer.name("actionedUserId")
        nullableLongAdapter.toJson(writer, value.actionedUserId)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ProfessionalRejectionReason)"
    }
}
