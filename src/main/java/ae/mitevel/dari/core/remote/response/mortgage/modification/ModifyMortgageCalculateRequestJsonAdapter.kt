/*
 * Converts ModifyMortgageCalculateRequest to and from a JSON object with five optional keys, each
 * handled by a nullable Double, String, Long or Boolean adapter from Moshi; one String adapter
 * serves both dates. fromJson sets aside a mask bit for each key. It calls the constructor
 * directly when every key was present, and otherwise calls the defaults constructor by reflection,
 * cached in constructorRef. toJson writes all five keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("AUTOBOXING", "UNCHECKED_CAST", "USELESS_CAST")
class ModifyMortgageCalculateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ModifyMortgageCalculateRequest>() {
    /**
     * Option indices 0 to 4 match mask bits 0x01 to 0x10 and the constructor's argument order, so
     * reordering one means reordering the others.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "mortgageAmount",
        "endDate",
        "mortgageTypeId",
        "changeTerms",
        "startDate",
    )
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(
        Double::class.javaObjectType,
        emptySet(),
        "mortgageAmount",
    )
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "endDate",
    )
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter<Long?>(
        Long::class.javaObjectType,
        emptySet(),
        "mortgageTypeId",
    )
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(
        Boolean::class.javaObjectType,
        emptySet(),
        "changeTerms",
    )
    /**
     * Set on the first fromJson call that lacks a key; volatile so other threads see the cached
     * constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ModifyMortgageCalculateRequest>? = null

    override fun fromJson(reader: JsonReader): ModifyMortgageCalculateRequest {
        var mortgageAmount: Double? = null
        var endDate: String? = null
        var mortgageTypeId: Long? = null
        var changeTerms: Boolean? = null
        var startDate: String? = null
        // Only the low five bits matter, and each key read clears its bit whether its value is
        // null or not.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    mortgageAmount = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x01.inv()
                }

                1 -> {
                    endDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x02.inv()
                }

                2 -> {
                    mortgageTypeId = nullableLongAdapter.fromJson(reader)
                    mask = mask and 0x04.inv()
                }

                3 -> {
                    changeTerms = nullableBooleanAdapter.fromJson(reader)
                    mask = mask and 0x08.inv()
                }

                4 -> {
                    startDate = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x10.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffe0 is -32, the mask with the five low bits cleared. Example: reading only
        // mortgageAmount and startDate leaves 0xffffffee, so endDate, mortgageTypeId and
        // changeTerms come from their defaults, which are null in the data class.
        return if (mask == 0xffffffe0.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            ModifyMortgageCalculateRequest(
                mortgageAmount = mortgageAmount,
                endDate = endDate,
                mortgageTypeId = mortgageTypeId,
                changeTerms = changeTerms,
                startDate = startDate,
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("UNCHECKED_CAST")
            val localConstructor: Constructor<ModifyMortgageCalculateRequest> = this.constructorRef ?:
                ModifyMortgageCalculateRequest::class.java.getDeclaredConstructor(
                    java.lang.Double::class.java,
                    String::class.java,
                    java.lang.Long::class.java,
                    java.lang.Boolean::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).apply {
                    // Stores the looked-up constructor, so later calls that lack a key skip the
                    // reflective lookup.
                    this@ModifyMortgageCalculateRequestJsonAdapter.constructorRef = this
                }
            // The int mask tells the defaults constructor which arguments to replace with
            // defaults, and the trailing null fills its marker parameter.
            localConstructor.newInstance(
                mortgageAmount,
                endDate,
                mortgageTypeId,
                changeTerms,
                startDate,
                mask,
                null,
            )
        }
    }

    /**
     * Throws on a null request instead of writing JSON null. Null fields are still passed to their
     * adapters, and whether they appear in the output depends on the writer's serializeNulls
     * setting.
     */
    override fun toJson(writer: JsonWriter, value_: ModifyMortgageCalculateRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mortgageAmount")
        nullableDoubleAdapter.toJson(writer, value_.mortgageAmount)
        writer.name("endDate")
        nullableStringAdapter.toJson(writer, value_.endDate)
        writer.name("mortgageTypeId")
        nullableLongAdapter.toJson(writer, value_.mortgageTypeId)
        writer.name("changeTerms")
        nullableBooleanAdapter.toJson(writer, value_.changeTerms)
        writer.name("startDate")
        nullableStringAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(ModifyMortgageCalculateRequest)"
}
