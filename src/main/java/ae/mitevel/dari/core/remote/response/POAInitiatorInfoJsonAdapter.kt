/*
 * Reads and writes POAInitiatorInfo as a JSON object with Moshi, with all four fields nullable.
 * fromJson walks the object's names and matches each against options by index to pick a delegate
 * adapter. A repeated name keeps the last value read. toJson writes the four names in a fixed
 * order. The delegate adapters are built once, from the Moshi instance given to the constructor.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class POAInitiatorInfoJsonAdapter(moshi: Moshi) : JsonAdapter<POAInitiatorInfo>() {

    /**
     * Index order here must match the when branches in fromJson: 0 identifier, 1 isOwnerPresent, 2
     * ownerId, 3 isCompany.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "isOwnerPresent", "ownerId", "isCompany")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "identifier")
    /**
     * javaObjectType gives the boxed Boolean, so null is accepted. This one adapter serves both
     * isOwnerPresent and isCompany.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOwnerPresent")
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "ownerId")

    override fun fromJson(reader: JsonReader): POAInitiatorInfo {
        var identifier: String? = null
        var isOwnerPresent: Boolean? = null
        var ownerId: Long? = null
        var isCompany: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> identifier = nullableStringAdapter.fromJson(reader)
                1 -> isOwnerPresent = nullableBooleanAdapter.fromJson(reader)
                2 -> ownerId = nullableLongAdapter.fromJson(reader)
                3 -> isCompany = nullableBooleanAdapter.fromJson(reader)
                else -> {
                    // An unmatched name is skipped with its value, so extra keys are ignored
                    // rather than failing the parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return POAInitiatorInfo(
            identifier = identifier,
            isOwnerPresent = isOwnerPresent,
            ownerId = ownerId,
            isCompany = isCompany,
        )
    }

    override fun toJson(writer: JsonWriter, value: POAInitiatorInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("identifier")
        nullableStringAdapter.toJson(writer, value.identifier)

        writer.name("isOwnerPresent")
        nullableBooleanAdapter.toJson(writer, value.isOwnerPresent)

        writer.name("ownerId")
        nullableLongAdapter.toJson(writer, value.ownerId)

        writer.name("isCompany")
        nullableBooleanAdapter.toJson(writer, value.isCompany)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(POAInitiatorInfo)"
    }
}
