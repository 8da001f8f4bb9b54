/*
 * Converts ChargeItem to and from JSON with Moshi, and all six fields share one nullable Double
 * adapter. fromJson stores each field it meets in a local and clears that field's bit in mask0,
 * with bits 0x01 to 0x20 following the constructor's parameter order. When all six fields were
 * present it calls the plain constructor. Otherwise the Kotlin defaults constructor, found by
 * reflection and cached, fills in the missing ones. toJson writes all six names in the same order.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ChargeItemJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<ChargeItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("amount", "vatPercentage",
            "vatAmount", "fixedAmount", "percentage", "itemTotal")

    /**
     * Looked up with the boxed Double type, so a JSON null reads as null instead of failing.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter<Double?>(Double::class.javaObjectType,
            emptySet(), "amount")

    /**
     * Volatile so that a constructor stored by one thread is seen by others; it stays null until
     * the first object with a missing field is read.
     */
    @Volatile
    private var constructorRef: Constructor<ChargeItem>? = null

    override fun fromJson(reader: JsonReader): ChargeItem {
        var amount: Double? = null
        var vatPercentage: Double? = null
        var vatAmount: Double? = null
        var fixedAmount: Double? = null
        var percentage: Double? = null
        var itemTotal: Double? = null
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
          // A repeated name overwrites the earlier value, and its bit is simply cleared again.
          when (reader.selectName(options)) {
            0 -> {
                amount = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x01.inv()
            }
            1 -> {
                vatPercentage = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x02.inv()
            }
            2 -> {
                vatAmount = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x04.inv()
            }
            3 -> {
                fixedAmount = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x08.inv()
            }
            4 -> {
                percentage = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x10.inv()
            }
            5 -> {
                itemTotal = nullableDoubleAdapter.fromJson(reader)
                mask0 = mask0 and 0x20.inv()
            }
            -1 -> {
              reader.skipName()
              reader.skipValue()
            }
          }
        }
        reader.endObject()
        // 0xffffffc0 is -1 with the low six bits (0x3f) cleared, which is the state once every
        // field was seen, even if some of them were null.
        if (mask0 == 0xffffffc0.toInt()) {
            return ChargeItem(
                amount = amount,
                vatPercentage = vatPercentage,
                vatAmount = vatAmount,
                fixedAmount = fixedAmount,
                percentage = percentage,
                itemTotal = itemTotal,
            )
        } else {
            // For example, JSON holding only amount and itemTotal leaves mask0 at 0xffffffde. Bits
            // 0x02, 0x04, 0x08 and 0x10 stay set, so those four parameters take their null
            // defaults.
            val localConstructor: Constructor<ChargeItem> = this.constructorRef ?:
                    ChargeItem::class.java.getDeclaredConstructor(Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Double::class.javaObjectType, Double::class.javaObjectType,
                    Double::class.javaObjectType, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                    this.constructorRef = it
                    }
            // The trailing null fills the marker parameter, which keeps this constructor's
            // signature distinct from the plain one.
            return localConstructor.newInstance(
                amount,
                vatPercentage,
                vatAmount,
                fixedAmount,
                percentage,
                itemTotal,
                mask0,
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ChargeItem?) {
        if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount")
        nullableDoubleAdapter.toJson(writer, value_.amount)
        writer.name("vatPercentage")
        nullableDoubleAdapter.toJson(writer, value_.vatPercentage)
        writer.name("vatAmount")
        nullableDoubleAdapter.toJson(writer, value_.vatAmount)
        writer.name("fixedAmount")
        nullableDoubleAdapter.toJson(writer, value_.fixedAmount)
        writer.name("percentage")
        nullableDoubleAdapter.toJson(writer, value_.percentage)
        writer.name("itemTotal")
        nullableDoubleAdapter.toJson(writer, value_.itemTotal)
        writer.endObject()
    }

    /**
     * Capacity 32 is the exact length of the text, 21 + 10 + 1 characters.
     */
    override fun toString(): String = buildString(32) {
      append("GeneratedJsonAdapter(").append("ChargeItem").append(')')
    }
}
