/*
 * Converts PermissionStepResponseItem to and from JSON with Moshi, mapping the Kotlin property
 * names to the stepNameA and stepNameE keys. fromJson reads fields in any order into locals and
 * uses a bit mask to record whether isSelected was present. If it was, fromJson calls the primary
 * constructor directly. If it was not, it calls the synthetic defaults constructor, which it finds
 * by reflection and caches in constructorRef. toJson writes all four properties in a fixed order.
 */
package ae.mitevel.dari.core.remote.response.employee

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class PermissionStepResponseItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PermissionStepResponseItem>() {
    /**
     * selectName returns the index of a name in this list, so the order must match the when
     * branches in fromJson: 0 is stepId and 3 is isSelected.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("stepId",
        "stepNameA", "stepNameE", "isSelected")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType, emptySet(),
        "stepId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "stepNameAr")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "stepNameEn")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "isSelected")

    /**
     * Caches the synthetic constructor, and Volatile makes a lookup done by one thread visible to
     * others; if two threads race, the reflective lookup just runs twice.
     */
    @Volatile
    private var constructorRef: Constructor<PermissionStepResponseItem>? = null

    override fun fromJson(reader: JsonReader): PermissionStepResponseItem? {
        var stepId: Long? = null

        var stepNameAr: String? = null

        var stepNameEn: String? = null

        var isSelected: Boolean = false

        // A set bit means that parameter takes its default value; every bit starts set, and only
        // the isSelected branch clears bit 3, which leaves 0xfffffff7.
        var mask0 = -1

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stepId = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stepId", "stepId", reader)
                1 -> stepNameAr = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "stepNameAr", "stepNameA", reader)
                2 -> stepNameEn = nullableStringAdapter.fromJson(reader)
                3 -> {
                    isSelected = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isSelected", "isSelected", reader)
                    // Clear the default-value bit of isSelected (bit 3)
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                -1 -> {
                    // Skips an unknown key together with its value, so extra fields do not make
                    // parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // The mask equals this value only when isSelected appeared in the JSON, so no default is
        // needed and the ordinary constructor is enough.
        if (mask0 == 0xfffffff7.toInt()) {
            @Suppress("UNCHECKED_CAST")
            return PermissionStepResponseItem(
                stepId = stepId ?: throw Util.missingProperty("stepId", "stepId", reader),
                stepNameAr = stepNameAr ?: throw Util.missingProperty("stepNameAr", "stepNameA", reader),
                stepNameEn = stepNameEn,
                isSelected = isSelected,
            )
        } else {
            // The parameter list is the four properties, followed by the int mask and the marker
            // that Kotlin's defaults constructor takes.
            val localConstructor = this.constructorRef ?:
            PermissionStepResponseItem::class.java.getDeclaredConstructor(java.lang.Long.TYPE,
                String::class.java, String::class.java, java.lang.Boolean.TYPE, Integer.TYPE,
                Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            return localConstructor.newInstance(
                stepId ?: throw Util.missingProperty("stepId", "stepId", reader),
                stepNameAr ?: throw Util.missingProperty("stepNameAr", "stepNameA", reader),
                stepNameEn,
                isSelected,
                mask0,
                null
            )
        }
    }


    /**
     * Writes isSelected as well, so a selection toggled locally is serialized under the isSelected
     * key.
     */
    override fun toJson(writer: JsonWriter, value: PermissionStepResponseItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("stepId")
        longAdapter.toJson(writer, value.stepId)
        writer.name("stepNameA")
        stringAdapter.toJson(writer, value.stepNameAr)
        writer.name("stepNameE")
        nullableStringAdapter.toJson(writer, value.stepNameEn)
        writer.name("isSelected")
        booleanAdapter.toJson(writer, value.isSelected)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(48) {
            append("GeneratedJsonAdapter(").append("PermissionStepResponseItem").append(')')
        }
    }
}
