/*
 * Reads and writes RejectionReason as a JSON object with seven optional keys, each routed to the
 * Moshi adapter for its field's type. fromJson fills one local per key, skips keys it does not
 * know, and builds the object only after the closing brace is consumed. An absent key and a JSON
 * null both leave the field null, so no input key is required. toJson emits the seven names in the
 * same fixed order the options list declares.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class RejectionReasonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RejectionReason>() {
    /**
     * The position in this list is the index selectName returns, and the when branches in fromJson
     * depend on that order; for example, "notes" yields 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("creationTimestamp",
        "updateTimestamp", "id", "notes", "rejectionReason", "rejectionType", "actionedUserId")
    /**
     * Both timestamp keys share this adapter, so the Date format they accept is whatever the
     * supplied Moshi instance provides for Date.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet<Annotation>(), "creationTimestamp")
    /**
     * The boxed Long type is requested so that a JSON null can come back as null rather than
     * failing as a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet<Annotation>(), "id")
    /**
     * Shared by notes, rejectionReason and rejectionType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "notes")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "actionedUserId")

    override fun fromJson(reader: JsonReader): RejectionReason {
        reader.beginObject()
        var creationTimestamp: Date? = null
        var updateTimestamp: Date? = null
        var id: Long? = null
        var notes: String? = null
        var rejectionReason: String? = null
        var rejectionType: String? = null
        var actionedUserId: Int? = null
        // Keys may arrive in any order, and a repeated key overwrites the value read earlier.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> creationTimestamp = nullableDateAdapter.fromJson(reader)
                1 -> updateTimestamp = nullableDateAdapter.fromJson(reader)
                2 -> id = nullableLongAdapter.fromJson(reader)
                3 -> notes = nullableStringAdapter.fromJson(reader)
                4 -> rejectionReason = nullableStringAdapter.fromJson(reader)
                5 -> rejectionType = nullableStringAdapter.fromJson(reader)
                6 -> actionedUserId = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, the name is consumed and then its whole value is
                    // skipped, including any nested object or array, so the loop stays aligned.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RejectionReason(
            creationTimestamp = creationTimestamp, updateTimestamp = updateTimestamp, id = id, notes = notes,
            rejectionReason = rejectionReason, rejectionType = rejectionType, actionedUserId = actionedUserId
        )
    }

    override fun toJson(writer: JsonWriter, value_: RejectionReason?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("creationTimestamp")
        nullableDateAdapter.toJson(writer, value_.creationTimestamp)
        writer.name("updateTimestamp")
        nullableDateAdapter.toJson(writer, value_.updateTimestamp)
        writer.name("id")
        nullableLongAdapter.toJson(writer, value_.id)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value_.notes)
        writer.name("rejectionReason")
        nullableStringAdapter.toJson(writer, value_.rejectionReason)
        writer.name("rejectionType")
        nullableStringAdapter.toJson(writer, value_.rejectionType)
        writer.name("actionedUserId")
        nullableIntAdapter.toJson(writer, value_.actionedUserId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RejectionReason)"
}
