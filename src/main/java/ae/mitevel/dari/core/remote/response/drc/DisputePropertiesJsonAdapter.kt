/*
 * Reads and writes DisputeProperties as a JSON object whose keys plotIds, manualProperties and
 * properties each hold a list that may be null. fromJson passes each known key to one of three
 * list adapters built once from the given Moshi, skips unknown keys, and records the keys it saw
 * in a bit mask. When all three keys appear, the plain constructor is called. Otherwise it uses a
 * constructor that also takes the mask, found by reflection and cached in constructorRef. toJson
 * always writes the three keys in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.drc

import ae.mitevel.dari.core.remote.response.DRCPropertyResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
class DisputePropertiesJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DisputeProperties>() {
    /**
     * The position of each name here is the index that selectName returns, so the when branches
     * below depend on this order.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("plotIds", "manualProperties", "properties")

    private val nullableListOfLongAdapter: JsonAdapter<List<Long>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
        Long::class.javaObjectType),
        emptySet(), "plotIds")

    private val nullableListOfDRCManuallyAddedPropertyResponseAdapter:
            JsonAdapter<List<DRCManuallyAddedPropertyResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            DRCManuallyAddedPropertyResponse::class.java),
        emptySet(), "manualProperties")

    private val nullableListOfDRCPropertyResponseAdapter: JsonAdapter<List<DRCPropertyResponse>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java,
                DRCPropertyResponse::class.java),
            emptySet(), "properties")

    /**
     * Filled on the first read that lacks a key and reused after that. Two threads reading at once
     * may both look it up and store an equal constructor.
     */
    @Volatile
    private var constructorRef: Constructor<DisputeProperties>? = null

    override fun toString(): String = "GeneratedJsonAdapter(DisputeProperties)"

    override fun fromJson(reader: JsonReader): DisputeProperties {
        var plotIds: List<Long>? = null
        var manualProperties: List<DRCManuallyAddedPropertyResponse>? = null
        var properties: List<DRCPropertyResponse>? = null
        // Bits left set mark properties missing from the JSON; those take their default values
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key gives -1 and is skipped along with its value. A repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A key present with an explicit null still clears its bit, so null is passed
                    // instead of the default.
                    plotIds = nullableListOfLongAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    manualProperties = nullableListOfDRCManuallyAddedPropertyResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    properties = nullableListOfDRCPropertyResponseAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        // 0xfffffff8 is -1 with bits 0 to 2 cleared, meaning all three keys were seen. For JSON
        // holding only plotIds, the mask ends at 0xfffffffe and the else branch runs.
        return if (mask0 == 0xfffffff8.toInt()) {
            DisputeProperties(
                plotIds,
                manualProperties,
                properties
            )
        } else {
            val localConstructor: Constructor<DisputeProperties> = this.constructorRef ?:
            DisputeProperties::class.java.getDeclaredConstructor(List::class.java, List::class.java, List::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
            // The trailing null fills the marker parameter. The mask tells the constructor which
            // lists to replace with their defaults.
            localConstructor.newInstance(
                plotIds,
                manualProperties,
                properties,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: DisputeProperties?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("plotIds")
        nullableListOfLongAdapter.toJson(writer, value.plotIds)
        writer.name("manualProperties")
        nullableListOfDRCManuallyAddedPropertyResponseAdapter.toJson(writer, value.manualProperties)
        writer.name("properties")
        nullableListOfDRCPropertyResponseAdapter.toJson(writer, value.properties)
        writer.endObject()
    }
}
