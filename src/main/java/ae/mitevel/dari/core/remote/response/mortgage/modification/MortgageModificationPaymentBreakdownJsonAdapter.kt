/*
 * Reads and writes MortgageModificationPaymentBreakdown as JSON for Moshi, and every property is
 * optional and nullable. fromJson records in a bit mask which of the three keys appeared. When all
 * three keys appeared it calls the ordinary constructor; otherwise it calls the default-argument
 * constructor through reflection, so absent properties get their declared defaults. That
 * constructor is looked up once and kept in constructorRef for later reads. toJson always writes
 * all three names, whatever their values.
 */
package ae.mitevel.dari.core.remote.response.mortgage.modification

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class MortgageModificationPaymentBreakdownJsonAdapter(moshi: Moshi) :
    JsonAdapter<MortgageModificationPaymentBreakdown>() {
    private val options: JsonReader.Options = JsonReader.Options.of("chargesList", "total", "miscInfo")

    private val nullableListOfChargeDetailsAdapter: JsonAdapter<List<ChargeDetails>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, ChargeDetails::class.java),
            setOf(), "chargesList"
        )

    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType, setOf(),
        "total"
    )

    private val nullableMiscInfoAdapter: JsonAdapter<MiscInfo?> = moshi.adapter(
        MiscInfo::class.java, setOf(),
        "miscInfo"
    )

    /**
     * Caches the reflective lookup; concurrent first reads may each do the lookup, and whichever
     * result gets stored is reused afterwards.
     */
    @Volatile
    private var constructorRef: Constructor<MortgageModificationPaymentBreakdown>? = null
    override fun fromJson(reader: JsonReader): MortgageModificationPaymentBreakdown {
        var chargesList: List<ChargeDetails>? = null
        var total: Double? = null
        var miscInfo: MiscInfo? = null
        // Each property read clears its bit; bits still set mark properties that take their default value
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // Whatever the adapter returns, null included, is stored, and the bit is
                    // cleared either way.
                    chargesList = nullableListOfChargeDetailsAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }

                1 -> {
                    total = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 2.inv()
                }

                2 -> {
                    miscInfo = nullableMiscInfoAdapter.fromJson(reader)
                    mask0 = mask0 and 4.inv()
                }
            }
        }
        reader.endObject()
        // -8 is -1 with bits 0, 1 and 2 cleared, so all three keys were present, no defaults are
        // needed and the plain constructor is enough.
        if (mask0 == -8) {
            return MortgageModificationPaymentBreakdown(
                chargesList = chargesList,
                total = total,
                miscInfo = miscInfo
            )
        }
        // With a key absent, for example when only total is present, mask0 is -1 and not 2, which
        // is -3; bits 0 and 2 stay set and tell this constructor to use the defaults for
        // chargesList and miscInfo.
        val localConstructor: Constructor<MortgageModificationPaymentBreakdown> =
            this.constructorRef ?: MortgageModificationPaymentBreakdown::class.java.getDeclaredConstructor(
                List::class.java,
                Double::class.javaObjectType, MiscInfo::class.java, Int::class.javaPrimitiveType,
                Util.DEFAULT_CONSTRUCTOR_MARKER
            ).also { this.constructorRef = it }
        // The trailing null fills the marker parameter, and the values passed for properties whose
        // bit is still set are replaced by their defaults.
        return localConstructor.newInstance(chargesList, total, miscInfo, mask0, null)
    }

    override fun toJson(writer: JsonWriter, value_: MortgageModificationPaymentBreakdown?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("chargesList")
        nullableListOfChargeDetailsAdapter.toJson(writer, value_.chargesList)
        writer.name("total")
        nullableDoubleAdapter.toJson(writer, value_.total)
        writer.name("miscInfo")
        nullableMiscInfoAdapter.toJson(writer, value_.miscInfo)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(MortgageModificationPaymentBreakdown)"
    }
}
