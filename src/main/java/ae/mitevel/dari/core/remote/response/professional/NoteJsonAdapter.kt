/*
 * Converts Note to and from a JSON object with Moshi, using a primitive Long adapter and a String
 * adapter. fromJson collects both values and builds a Note only if each appeared and was non-null;
 * toJson writes both names in order.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NoteJsonAdapter(
	moshi: Moshi,
) : JsonAdapter<Note>() {
	private val options: JsonReader.Options = JsonReader.Options.of("applicationId", "notes")

	private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
			emptySet(), "applicationId")

	private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
			"notes")

	override fun fromJson(reader: JsonReader): Note {
		var applicationId: Long? = null
		var notes: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				0 -> {
					// A JSON null here raises an unexpected-null error, which is different from
					// the missing-property error raised after the loop when the name never
					// appears.
					applicationId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
							"applicationId", "applicationId", reader)
				}
				1 -> {
					notes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("notes",
							"notes", reader)
				}
				-1 -> {
					reader.skipName()
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		// These checks run after endObject, so an absent applicationId is reported before an
		// absent notes.
		return Note(applicationId = applicationId ?: throw Util.missingProperty("applicationId",
				"applicationId", reader), notes = notes ?: throw Util.missingProperty("notes",
				"notes", reader))
	}

	override fun toJson(writer: JsonWriter, `value_`: Note?) {
		if (`value_` == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("applicationId")
		longAdapter.toJson(writer, value_.applicationId)
		writer.name("notes")
		stringAdapter.toJson(writer, value_.notes)
		writer.endObject()
	}

	/**
	 * 26 is 21 + 4 + 1, the number of characters in GeneratedJsonAdapter(Note).
	 */
	override fun toString(): String = buildString(26) {
		append("GeneratedJsonAdapter(").append("Note").append(')')
	}
}
