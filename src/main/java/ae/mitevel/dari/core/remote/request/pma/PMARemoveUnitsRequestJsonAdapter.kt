/*
 * Converts PMARemoveUnitsRequest to and from JSON; applicationId and plotIds are required and
 * deleteAll is optional. fromJson records in a bit mask which defaulted parameters were absent. It
 * then uses the ordinary constructor when deleteAll was present. Otherwise it uses the Kotlin
 * synthetic default constructor, which fills in the default and is found by reflection once and
 * then cached. toJson always writes all three keys.
 */
package ae.mitevel.dari.core.remote.request.pma

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

import java.lang.reflect.Constructor

public class PMARemoveUnitsRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PMARemoveUnitsRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("applicationId", "plotIds", "deleteAll")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.javaPrimitiveType, emptySet(), "applicationId"
    )

    private val listOfLongAdapter: JsonAdapter<List<Long>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, Long::class.javaObjectType),
        emptySet(), "plotIds"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType, emptySet(), "deleteAll"
    )

    @Volatile
    private var constructorRef: Constructor<PMARemoveUnitsRequest>? = null

    public override fun fromJson(reader: JsonReader): PMARemoveUnitsRequest {
        // Starts as false so that the synthetic constructor path still receives a non-null
        // Boolean; that path ignores this argument while bit 0x4 is set.
        var deleteAll: Boolean? = false
        reader.beginObject()
        // Bits left set mark parameters that keep their default value
        var mask = -1
        var applicationId: Long? = null
        var plotIds: List<Long>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    applicationId = longAdapter.fromJson(reader)
                    if (applicationId == null) {
                        throw unexpectedNull(
                            "applicationId", "applicationId", reader
                        )
                    }
                }
                1 -> {
                    plotIds = listOfLongAdapter.fromJson(reader)
                    if (plotIds == null) {
                        throw unexpectedNull("plotIds", "plotIds", reader)
                    }
                }
                2 -> {
                    deleteAll = booleanAdapter.fromJson(reader)
                    if (deleteAll == null) {
                        throw unexpectedNull("deleteAll", "deleteAll", reader)
                    }
                    // Bit 2 corresponds to parameter index 2, deleteAll. Clearing it turns -1 into
                    // -5, which marks that parameter as supplied.
                    mask = mask and 0x4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -5 means every defaulted parameter was given, so the primary constructor runs. Any other
        // value, here only -1, means deleteAll was absent.
        if (mask == -5) {
            return PMARemoveUnitsRequest(
                applicationId = applicationId ?: throw missingProperty(
                    "applicationId", "applicationId", reader
                ),
                plotIds = plotIds ?: throw missingProperty("plotIds", "plotIds", reader),
                deleteAll = deleteAll!!
            )
        } else {
            val localConstructor = this.constructorRef
            // Parameter types mirror the Kotlin default constructor: the three properties, then
            // the int mask, then the marker type. The lookup fails if the data class parameters
            // change without this list being updated.
            val constructor = localConstructor ?: PMARemoveUnitsRequest::class.java.getDeclaredConstructor(
                Long::class.javaPrimitiveType, List::class.java, Boolean::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also {
                this.constructorRef = it
            }
            // Required properties are still checked here, so {"plotIds": [1]} throws
            // missingProperty for applicationId on this path too. Mask -1 makes the constructor
            // use false for deleteAll, and the null marker fills the last slot.
            return constructor.newInstance(
                applicationId
                    ?: throw missingProperty("applicationId", "applicationId", reader),
                plotIds
                    ?: throw missingProperty("plotIds", "plotIds", reader),
                deleteAll,
                mask,
                null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value: PMARemoveUnitsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationId")
        longAdapter.toJson(writer, value.applicationId)
        writer.name("plotIds")
        listOfLongAdapter.toJson(writer, value.plotIds)
        writer.name("deleteAll")
        booleanAdapter.toJson(writer, value.deleteAll)
        writer.endObject()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(PMARemoveUnitsRequest)"
}
