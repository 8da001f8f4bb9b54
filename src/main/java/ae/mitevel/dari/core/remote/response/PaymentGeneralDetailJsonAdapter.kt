/*
 * Converts PaymentGeneralDetail objects to and from JSON with six keys, four of them required.
 * fromJson reads keys in any order into local variables and uses an int bit mask to record which
 * defaulted parameters were supplied. Only paymentType has a default, and it uses bit 5. If
 * paymentType was present, fromJson calls the data class constructor directly; otherwise it calls
 * Kotlin's default-argument constructor through reflection and passes the mask, so the class fills
 * in its own default. The reflective constructor lookup is stored in constructorRef and reused,
 * and toJson writes all six keys in declaration order.
 */
package ae.mitevel.dari.core.remote.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class PaymentGeneralDetailJsonAdapter(moshi: Moshi) :
    JsonAdapter<PaymentGeneralDetail>() {
    /**
     * Each name's index is its when branch in fromJson, and index 5 also matches mask bit 0x20.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "applicationTypeForPayment",
        "targetType",
        "type",
        "amount",
        "name",
        "paymentType",
    )
    /**
     * Shared by both nullable string properties, applicationTypeForPayment and paymentType.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "applicationTypeForPayment",
    )
    /**
     * Shared by the three required strings, targetType, type and name, and each caller turns a
     * null result into an exception.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "targetType",
    )
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "amount",
    )

    /**
     * Marked volatile so that a constructor stored by one thread is visible to the others;
     * concurrent first calls may each perform the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<PaymentGeneralDetail>? = null

    override fun fromJson(reader: JsonReader): PaymentGeneralDetail {
        var applicationTypeForPayment: String? = null
        var targetType: String? = null
        var type: String? = null
        var amount: Double? = null
        var name: String? = null
        var paymentType: String? = null
        // The value -1 sets every bit, so every defaulted parameter counts as missing until its
        // key clears its bit.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> applicationTypeForPayment = nullableStringAdapter.fromJson(reader)
                1 -> targetType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "targetType",
                    "targetType",
                    reader,
                )

                2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type",
                    "type",
                    reader,
                )

                3 -> {
                    amount = doubleAdapter.fromJson(reader)
                    if (amount == null) {
                        throw Util.unexpectedNull("amount", "amount", reader)
                    }
                }

                4 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "name",
                    "name",
                    reader,
                )

                5 -> {
                    paymentType = nullableStringAdapter.fromJson(reader)
                    // Bit 5 (0x20) is cleared even when the value is a JSON null, so an explicit
                    // null counts as supplied and bypasses the default.
                    mask = mask and 0x20.inv()
                }
            }
        }
        reader.endObject()
        // 0xffffffdf is -1 with only bit 5 cleared, which is the value the mask holds once
        // paymentType has been read. For example, input without paymentType leaves the mask at -1
        // and takes the reflective branch.
        if (mask == 0xffffffdf.toInt()) {
            // All parameters with defaults are provided, so we don't need reflection.
            @Suppress("UNCHECKED_CAST")
            return PaymentGeneralDetail(
                applicationTypeForPayment = applicationTypeForPayment,
                targetType = targetType ?: throw Util.missingProperty(
                    "targetType",
                    "targetType",
                    reader,
                ),
                type = type ?: throw Util.missingProperty("type", "type", reader),
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                paymentType = paymentType,
            )
        } else {
            // The parameter types mirror the constructor: five String slots and a primitive double
            // for amount, followed by the int mask and the marker class from Util.
            val localConstructor: Constructor<PaymentGeneralDetail> =
                this.constructorRef ?: PaymentGeneralDetail::class.java.getDeclaredConstructor(
                    String::class.java,
                    String::class.java,
                    String::class.java,
                    Double::class.javaPrimitiveType,
                    String::class.java,
                    String::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER,
                ).also { this.constructorRef = it }
            // Required fields are still checked before the call, and because bit 5 of the mask is
            // set, the constructor ignores the passed paymentType and applies its default.
            return localConstructor.newInstance(
                applicationTypeForPayment,
                targetType ?: throw Util.missingProperty(
                    "targetType",
                    "targetType",
                    reader,
                ),
                type ?: throw Util.missingProperty("type", "type", reader),
                amount ?: throw Util.missingProperty("amount", "amount", reader),
                name ?: throw Util.missingProperty("name", "name", reader),
                paymentType,
                mask,
                /* DefaultConstructorMarker */
                null,
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: PaymentGeneralDetail?) {
        // Null is rejected, so callers writing nullable values must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("applicationTypeForPayment")
        nullableStringAdapter.toJson(writer, value.applicationTypeForPayment)
        writer.name("targetType")
        stringAdapter.toJson(writer, value.targetType)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("paymentType")
        nullableStringAdapter.toJson(writer, value.paymentType)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(")
        append("PaymentGeneralDetail")
        append(')')
    }
}
