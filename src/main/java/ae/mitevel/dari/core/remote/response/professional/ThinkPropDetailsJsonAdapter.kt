/*
 * Converts ThinkPropDetails to and from JSON with Moshi. The one string adapter serves all four
 * text properties, and the one Date adapter serves both dates, so Date parsing depends on the
 * adapter the Moshi instance supplies for Date. fromJson records which of the six names appeared
 * as cleared bits in mask0. That mask decides whether the object is built directly or through a
 * cached reflective defaults constructor. toJson writes the six properties in the same order as
 * options.
 */
package ae.mitevel.dari.core.remote.response.professional

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

@Suppress("unused")
class ThinkPropDetailsJsonAdapter
    (
    moshi: Moshi,
) : JsonAdapter<ThinkPropDetails>() {

    // Indexes follow this order: certificateNumber is 0 and certificateValidity is 5. The bit
    // cleared for index n is 1 shifted left by n.
    private val options: JsonReader.Options = JsonReader.Options.of(
        "certificateNumber",
            "startDate",
            "endDate",
            "certificateType",
            "eID",
            "certificateValidity")

    @Suppress("unused")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "certificateNumber"
    )

    // The property name passed here only labels the adapter; endDate is read through this same
    // instance.
    @Suppress("unused")
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(), "startDate"
    )

    // Caches the defaults constructor, which takes eight arguments: the six values, the mask and a
    // marker passed as null.
    @Suppress("unused")
    @Volatile
    private var constructorRef: Constructor<ThinkPropDetails>? = null

    override fun fromJson(reader: JsonReader): ThinkPropDetails? {
        var certificateNumber: String? = null
        var startDate: java.util.Date? = null
        var endDate: java.util.Date? = null
        var certificateType: String? = null
        var eID: String? = null
        var certificateValidity: String? = null
        // A cleared bit means the name was seen, even if its value was JSON null; a set bit leaves
        // that parameter to its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    certificateNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x1.inv()
                }
                1 -> {
                    startDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x2.inv()
                }
                2 -> {
                    endDate = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0x4.inv()
                }
                3 -> {
                    certificateType = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x8.inv()
                }
                4 -> {
                    eID = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0x10.inv()
                }
                5 -> {
                    certificateValidity = nullableStringAdapter.fromJson(reader)
                    // 0x20 is the sixth and last bit, so clearing all six leaves ~0x3F, which is
                    // -64.
                    mask0 = mask0 and 0x20.inv()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping only the name would leave its value, including any nested object or
                    // array, in front of the next hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All fields present: use the primary constructor, otherwise the defaults constructor with the mask.
        return if (mask0 == -64 ) {
            ThinkPropDetails(
                certificateNumber = certificateNumber,
                startDate = startDate,
                endDate = endDate,
                certificateType = certificateType,
                eID = eID,
                certificateValidity = certificateValidity
            )
        } else {
            // Example: a body holding only certificateNumber and eID gives -1 and ~0x1 and ~0x10 =
            // -18, so the four missing properties take their null defaults. The cached constructor
            // is looked up on the first such call only.
            val localConstructor: Constructor<ThinkPropDetails> = this.constructorRef ?:
             ThinkPropDetails::class.java.getDeclaredConstructor(String::class.java,Date::class.java,Date::class.java,String::class.java,String::class.java,String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {this.constructorRef = it }
            localConstructor.newInstance(
                certificateNumber,
                startDate,
                endDate,
                certificateType,
                eID,
                certificateValidity,
                mask0,
                null
            )
        }
    }

    // A null value throws rather than writing JSON null. A null property is passed to its adapter
    // as null, and the writer's own settings decide what is emitted for it.
    override fun toJson(writer: JsonWriter, value_: ThinkPropDetails?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("certificateNumber")
        nullableStringAdapter.toJson(writer, value_.certificateNumber)
        writer.name("startDate")
        nullableDateAdapter.toJson(writer, value_.startDate)
        writer.name("endDate")
        nullableDateAdapter.toJson(writer, value_.endDate)
        writer.name("certificateType")
        nullableStringAdapter.toJson(writer, value_.certificateType)
        writer.name("eID")
        nullableStringAdapter.toJson(writer, value_.eID)
        writer.name("certificateValidity")
        nullableStringAdapter.toJson(writer, value_.certificateValidity)
        writer.endObject()
    }

    // A capacity of 38 is the exact length: 21 characters of prefix, 16 of the class name and 1
    // for the parenthesis.
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ThinkPropDetails").append(')') }
}
