/*
 * Reads and writes DRCRejectionReason JSON through Moshi, using one nullable String adapter for
 * the four text fields and one nullable Long adapter for the two ids. fromJson records in a bit
 * mask which keys appeared. When all six keys appear it calls the ordinary constructor; otherwise
 * it calls Kotlin's default-argument constructor through reflection, so absent fields take their
 * declared defaults. toJson writes the six fields in a fixed key order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class DRCRejectionReasonJsonAdapter(moshi: Moshi) : JsonAdapter<DRCRejectionReason>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "creationTimestamp", "updateTimestamp",
            "notes", "noteType", "actionedUserId", "id"
        )


    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "creationTimestamp"
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
        "actionedUserId"
    )


    /**
     * Caches the reflective constructor. Volatile makes a value stored by one thread visible to
     * other threads, and a race between threads only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DRCRejectionReason>? = null

    override fun fromJson(reader: JsonReader): DRCRejectionReason {
        var creationTimestamp: String? = null
        var updateTimestamp: String? = null
        var notes: String? = null

        var noteType: String? = null
        var actionedUserId: Long? = null
        var id: Long? = null

        reader.beginObject()
        // All bits start set, and each key found clears its own bit (1, 2, 4, 8, 16, 32 in options
        // order). A key whose value is JSON null still counts as present.
        var mask = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    creationTimestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 1.inv()
                }
                1 -> {
                    updateTimestamp = nullableStringAdapter.fromJson(reader)
                    mask = mask and 2.inv()
                }
                2 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 4.inv()
                }
                3 -> {
                    noteType = nullableStringAdapter.fromJson(reader)
                    mask = mask and 8.inv()
                }
                4 -> {
                    actionedUserId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 16.inv()
                }
                5 -> {
                    id = nullableLongAdapter.fromJson(reader)
                    mask = mask and 32.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -64 is -1 with the low six bits cleared, which means every key appeared. For example, if
        // only notes and id are present, the mask is -1 & ~4 & ~32 = -37, so the reflective path
        // runs with bits 1, 2, 8 and 16 still set.
        return if (mask == -64) {
            DRCRejectionReason(
                creationTimestamp,
                updateTimestamp, notes,
                noteType, actionedUserId, id
            )
        } else {
            // The parameter list mirrors the six properties, followed by the int mask and the
            // default-constructor marker that Kotlin adds. Each set mask bit makes its parameter
            // take the declared default, which is null for every field here.
            val localConstructor = constructorRef ?:
            DRCRejectionReason::class.java.getDeclaredConstructor(String::class.java,
                String::class.java, String::class.java, String::class.java,
                Long::class.javaObjectType, Long::class.javaObjectType, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { constructorRef = it }

            // The trailing null fills the marker slot.
            localConstructor.newInstance(
                creationTimestamp,
                updateTimestamp, notes,
                noteType, actionedUserId, id, mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DRCRejectionReason?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        with(writer) {
            name("creationTimestamp")
            nullableStringAdapter.toJson(this, value.creationTimestamp)
            name("updateTimestamp")
            nullableStringAdapter.toJson(this, value.updateTimestamp)
            name("notes")
            nullableStringAdapter.toJson(this, value.notes)
            name("noteType")
            nullableStringAdapter.toJson(this, value.noteType)
            name("actionedUserId")
            nullableLongAdapter.toJson(this, value.actionedUserId)
            name("id")
            nullableLongAdapter.toJson(this, value.id)
        }
        writer.endObject()
    }

    /**
     * The capacity 40 equals the length of the finished text, 21 + 18 + 1.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("DRCRejectionReason")
            append(')')
        }
    }
}
