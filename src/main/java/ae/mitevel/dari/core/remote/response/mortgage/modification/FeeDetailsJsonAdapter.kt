/*
 * Reads and writes FeeDetails as a JSON object with the keys "paidBy", "charges" and
 * "dariCharges", handing each value to a String or ChargeItem adapter taken from the given Moshi.
 * fromJson keeps a bit mask of the keys it read. If all keys were read it calls the FeeDetails
 * constructor directly; otherwise it calls a constructor found by reflection that fills the unread
 * ones from their defaults. That constructor is cached in constructorRef after the first lookup.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class FeeDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<FeeDetails>() {
    private val options = JsonReader.Options.of("paidBy", "charges", "dariCharges")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "paidBy")
    private val nullableChargeItemAdapter = moshi.adapter<ChargeItem?>(ChargeItem::class.java, emptySet(), "charges")

    /**
     * Volatile so a constructor cached by one thread is seen by others; a race between threads
     * only repeats the lookup.
     */
    @Volatile private var constructorRef: Constructor<FeeDetails>? = null

    override fun fromJson(reader: JsonReader): FeeDetails {
        var paidBy: String? = null
        var charges: ChargeItem? = null
        var dariCharges: ChargeItem? = null
        // Starts with every bit set. A key's bit is cleared once the key is read, even when its
        // value is null, so an explicit null is kept rather than replaced by a default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> { reader.skipName(); reader.skipValue() }
                0 -> { paidBy = nullableStringAdapter.fromJson(reader); mask = mask and 0x1.inv() }
                1 -> { charges = nullableChargeItemAdapter.fromJson(reader); mask = mask and 0x2.inv() }
                2 -> { dariCharges = nullableChargeItemAdapter.fromJson(reader); mask = mask and 0x4.inv() }
                else -> {}
            }
        }
        reader.endObject()

        // -8 is ~7, meaning all three low bits are cleared. Example: reading only paidBy and
        // charges leaves -4, with bit 2 still set, so dariCharges comes from its default.
        if (mask == -8) {
            return FeeDetails(paidBy = paidBy, charges = charges, dariCharges = dariCharges)
        }
        val ctor = constructorRef ?: FeeDetails::class.java.getDeclaredConstructor(
            String::class.java, ChargeItem::class.java, ChargeItem::class.java,
            Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER,
        ).also { constructorRef = it }
        return ctor.newInstance(paidBy, charges, dariCharges, mask, null)
    }

    override fun toJson(writer: JsonWriter, value_: FeeDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paidBy"); nullableStringAdapter.toJson(writer, value_.paidBy)
        writer.name("charges"); nullableChargeItemAdapter.toJson(writer, value_.charges)
        writer.name("dariCharges"); nullableChargeItemAdapter.toJson(writer, value_.dariCharges)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(FeeDetails)"
}
