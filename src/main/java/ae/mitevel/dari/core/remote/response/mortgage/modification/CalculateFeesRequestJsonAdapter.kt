/*
 * Converts CalculateFeesRequest to and from JSON with Moshi, and hands the single modifyMortgage
 * value to an adapter taken from the same Moshi instance. fromJson reads the object and records in
 * mask0 whether modifyMortgage was present. If it was, fromJson calls the plain constructor. If it
 * was not, it calls the Kotlin defaults constructor, which it finds by reflection once and then
 * caches. toJson writes the one field back under the same name.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class CalculateFeesRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CalculateFeesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("modifyMortgage")

    private val nullableModifyMortgageCalculateRequestAdapter: JsonAdapter<ModifyMortgageCalculateRequest?> =
        moshi.adapter<ModifyMortgageCalculateRequest?>(
            ModifyMortgageCalculateRequest::class.java,
            emptySet(),
            "modifyMortgage",
        )

    @Volatile
    private var constructorRef: Constructor<CalculateFeesRequest>? = null

    override fun fromJson(reader: JsonReader): CalculateFeesRequest {
        var modifyMortgage: ModifyMortgageCalculateRequest? = null
        // Starts with every bit set, and a bit still set later tells the defaults constructor to
        // use that parameter's default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    modifyMortgage = nullableModifyMortgageCalculateRequestAdapter.fromJson(reader)
                    // Clears bit 0 even when the JSON value is null, so an explicit null counts as
                    // present and -1 becomes 0xfffffffe.
                    mask0 = mask0 and 0x01.inv()
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        if (mask0 == 0xfffffffe.toInt()) {
            return CalculateFeesRequest(
                modifyMortgage = modifyMortgage,
            )
        } else {
            // Reached only when the key was absent. The constructor takes the field, the mask and
            // a marker argument, and is looked up once and kept in constructorRef for later calls.
            val localConstructor: Constructor<CalculateFeesRequest> =
                this.constructorRef ?: CalculateFeesRequest::class.java.getDeclaredConstructor(
                    ModifyMortgageCalculateRequest::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            return localConstructor.newInstance(
                modifyMortgage,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: CalculateFeesRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("modifyMortgage")
        // A null modifyMortgage goes to the writer as a JSON null, and the writer's serializeNulls
        // setting then decides whether it is emitted.
        nullableModifyMortgageCalculateRequestAdapter.toJson(writer, value_.modifyMortgage)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CalculateFeesRequest").append(')')
    }
}
