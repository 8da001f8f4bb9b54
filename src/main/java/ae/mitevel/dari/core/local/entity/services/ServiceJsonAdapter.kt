/*
 * Converts Service to and from a JSON object with nine keys, reading each value through one of
 * four Moshi adapters made in the constructor. fromJson records in a bit mask which optional keys
 * arrived. If all of them did, it calls the Service constructor directly; otherwise it calls
 * Kotlin's default-argument constructor by reflection and caches it in constructorRef. toJson
 * writes the same keys in the same order.
 */
package ae.mitevel.dari.core.local.entity.services

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ServiceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Service>() {
    /**
     * A key's position here is the number selectName returns in fromJson, so inserting or
     * reordering keys means renumbering the when branches; any other key gives -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "serviceNameEn",
        "serviceNameAr",
        "serviceDescEn",
        "serviceDescAr",
        "serviceDescResName",
        "isMobileEnabled",
        "serviceIDBE",
        "parentServiceId"
    )

    /**
     * Reads the two required fields; a null it yields is rejected by the checks in fromJson.
     */
    val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "id"
    )

    val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "serviceNameAr"
    )

    val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isMobileEnabled")

    val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "serviceIDBE")

    @Volatile
    var constructorRef: Constructor<Service>? = null

    override fun fromJson(reader: JsonReader): Service {
       var id: String? = null
        var serviceNameEn: String? = null
        var serviceNameAr: String? = null
        var serviceDescEn: String? = null
        var serviceDescAr: String? = null
        var serviceDescArResName: String? = null
        var isMobileEnabled: Boolean? = null
        var serviceIDBE: Long? = null
        var parentServiceId: String? = null
        // All bits set means use the default for every parameter. Each optional key found clears
        // its bit, bits 3 to 8 for constructor parameters 3 to 8 counted from zero. A key present
        // with JSON null still clears its bit, so the null replaces the default.
        var mask: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName(); reader.skipValue()
                }

                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // A present null id fails here, while an absent id fails later as a missing
                    // property; a repeated key keeps its last value.
                    if (id == null) throw Util.unexpectedNull("id", "id", reader)
                }

                1 -> {
                    serviceNameEn = stringAdapter.fromJson(reader)
                    if (serviceNameEn == null) throw Util.unexpectedNull(
                        "serviceNameEn",
                        "serviceNameEn",
                        reader
                    )
                }

                // Clears no mask bit, so this key never affects which constructor is used.
                2 -> serviceNameAr = nullableStringAdapter.fromJson(reader)
                3 -> {
                    serviceDescEn = nullableStringAdapter.fromJson(reader);
                    mask = mask and -9
                }

                4 -> {
                    serviceDescAr = nullableStringAdapter.fromJson(reader);
                    mask = mask and -17
                }

                5 -> {
                    serviceDescArResName = nullableStringAdapter.fromJson(reader);
                    mask = mask and -33
                }

                6 -> {
                    isMobileEnabled = nullableBooleanAdapter.fromJson(reader);
                    mask = mask and -65
                }

                7 -> {
                    serviceIDBE = nullableLongAdapter.fromJson(reader);
                    mask = mask and -129
                }

                8 -> {
                    parentServiceId = nullableStringAdapter.fromJson(reader);
                    mask = mask and -257
                }
            }
        }
        reader.endObject()
        // -505 is -1 with bits 3 to 8 cleared (8+16+32+64+128+256 = 504), meaning all six optional
        // keys were present. Example: JSON lacking only isMobileEnabled leaves -1 - 440 = -441, so
        // the reflective path runs with bit 6 still set.
        return if (mask == -505) {
            Service(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                serviceNameEn = serviceNameEn ?: throw Util.missingProperty(
                    "serviceNameEn", "serviceNameEn", reader
                ),
                serviceNameAr = serviceNameAr,
                serviceDescEn = serviceDescEn,
                serviceDescAr = serviceDescAr,
                serviceDescResName = serviceDescArResName,
                isMobileEnabled = isMobileEnabled,
                serviceIDBE = serviceIDBE,
                parentServiceId = parentServiceId
            )
        } else {
            // The nine property types plus the Int mask and DefaultConstructorMarker form Kotlin's
            // synthetic default-argument constructor. This list must follow any change to
            // Service's constructor, or the lookup throws NoSuchMethodException.
            val localConstructor: Constructor<Service> = this.constructorRef ?: Service::class.java.getDeclaredConstructor(
                String::class.java, String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, Boolean::class.javaObjectType, Long::class.javaObjectType,
                String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
            // Each parameter that has a default and whose mask bit is set gets that default
            // instead of the passed value; the trailing null fills the marker slot.
            localConstructor.newInstance(
               id ?: throw Util.missingProperty("id", "id", reader),
               serviceNameEn ?: throw Util.missingProperty(
                    "serviceNameEn", "serviceNameEn", reader
                ),
                serviceNameAr,
                serviceDescEn,
                serviceDescAr,
                serviceDescArResName,
                isMobileEnabled,
                serviceIDBE,
                parentServiceId,
                mask, null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: Service?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All nine keys are written every time; whether null values appear in the output depends
        // on the writer's serializeNulls setting.
        writer.name("id"); stringAdapter.toJson(writer, value_.id)
        writer.name("serviceNameEn"); stringAdapter.toJson(writer, value_.serviceNameEn)
        writer.name("serviceNameAr"); nullableStringAdapter.toJson(writer, value_.serviceNameAr)
        writer.name("serviceDescEn"); nullableStringAdapter.toJson(writer, value_.serviceDescEn)
        writer.name("serviceDescAr"); nullableStringAdapter.toJson(writer, value_.serviceDescAr)
        writer.name("serviceDescResName")
        nullableStringAdapter.toJson(writer, value_.serviceDescResName)
        writer.name("isMobileEnabled"); nullableBooleanAdapter.toJson(writer, value_.isMobileEnabled)
        writer.name("serviceIDBE"); nullableLongAdapter.toJson(writer, value_.serviceIDBE)
        writer.name("parentServiceId"); nullableStringAdapter.toJson(writer, value_.parentServiceId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(Service)"
    }
}
