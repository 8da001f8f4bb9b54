/*
 * Converts the JSON object for a single dispute case to and from DisputeCaseResponse. It maps
 * application_number, case_date, initiator_name and initiator_name_ar onto id, submitDate,
 * initiatorName and initiatorNameAr. fromJson collects the four values into locals and records in
 * a bit mask which of the defaulted ones appeared. It then picks either the plain constructor or a
 * default-aware constructor found by reflection and cached. toJson writes the same four keys back
 * in the same order.
 */
package ae.mitevel.dari.core.remote.response.drc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

class DisputeCaseResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DisputeCaseResponse>() {

    /**
     * Each name's position in this list is the index selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "application_number",
        "case_date",
        "initiator_name",
        "initiator_name_ar",
    )

    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

    private val nullableDateAdapter: JsonAdapter<Date?> =
        moshi.adapter(Date::class.java, emptySet(), "submitDate")

    /**
     * One adapter is shared by both name fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "initiatorName")

    /**
     * The constructor is cached after the first lookup. Two threads may race and both look it up,
     * each storing an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DisputeCaseResponse>? = null

    override fun fromJson(reader: JsonReader): DisputeCaseResponse {
        // Each cleared bit marks a defaulted parameter that was present in the JSON
        var bitMask = -1
        var id: Long? = null
        var submitDate: Date? = null
        var initiatorName: String? = null
        var initiatorNameAr: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // Reading id clears no bit, so its presence never affects which constructor is
                // used.
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> {
                    submitDate = nullableDateAdapter.fromJson(reader)
                    bitMask = bitMask and 2.inv()
                }
                2 -> {
                    initiatorName = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 4.inv()
                }
                3 -> {
                    initiatorNameAr = nullableStringAdapter.fromJson(reader)
                    bitMask = bitMask and 8.inv()
                }
            }
        }
        reader.endObject()

        // Starting from -1 and clearing bits 2, 4 and 8 gives -15, so this holds only when all
        // three keys were read. If only initiator_name is missing, the mask stays at -11 and the
        // reflective path is taken.
        return if (bitMask == -15) {
            DisputeCaseResponse(id, submitDate, initiatorName, initiatorNameAr)
        } else {
            // Missing values fall back to the synthetic constructor's defaults
            @Suppress("UNCHECKED_CAST")
            val constructor = constructorRef ?: DisputeCaseResponse::class.java
                .getDeclaredConstructor(
                    Long::class.javaObjectType,
                    Date::class.java,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { constructorRef = it }
            // The mask tells the constructor which arguments to replace with their defaults, and
            // the trailing null fills the marker parameter.
            constructor.newInstance(id, submitDate, initiatorName, initiatorNameAr, bitMask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: DisputeCaseResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys with null values are kept or dropped according to the writer's serializeNulls
        // setting.
        writer.beginObject()
        writer.name("application_number")
        nullableLongAdapter.toJson(writer, value.id)

        writer.name("case_date")
        nullableDateAdapter.toJson(writer, value.submitDate)

        writer.name("initiator_name")
        nullableStringAdapter.toJson(writer, value.initiatorName)

        writer.name("initiator_name_ar")
        nullableStringAdapter.toJson(writer, value.initiatorNameAr)

        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DisputeCaseResponse)"
}
